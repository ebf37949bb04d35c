/*
 * Renders an array of CommentObject rows in a list. getView reuses a row view through a
 * CommentViewHolder, then fills in the minute, event icon, title and team from the comment. It
 * picks a background for the row and attaches a CommentActionListener built from this adapter and
 * that row's comment. The quickAction field is held here but is read and set only through the
 * static accessors.
 */
package net.cyvotia.sportmateclub.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.pages.popups.QuickAction;
import net.cyvotia.sportmateclub.utils.RowDrawable;
import net.cyvotia.sportmateclub.vo.CommentObject;

import unnamed.CommentActionListener;
import unnamed.CommentViewHolder;

/**
 * Commentary rows: minute, event icon, the player (or the phase's text) and the team; a row
 * opens its quick actions.
 */
public class CommentaryListAdapter extends ArrayAdapter {

	/**
	 * getCount and getView read this array rather than the superclass's list, so assigning a new
	 * array here changes the rows shown without touching the superclass's copy.
	 */
	public CommentObject[] data = new CommentObject[0];
	private final int resource;
	/**
	 * False gives each row the square from RowDrawable that depends on its position; true stripes
	 * the odd rows grey and leaves the even rows transparent.
	 */
	private final boolean alternateRows;
	private QuickAction quickAction;

	public CommentaryListAdapter(Context context, int resource, CommentObject[] data, boolean alternateRows) {
		super(context, resource, data);
		this.data = data;
		this.resource = resource;
		this.alternateRows = alternateRows;
	}

	public static QuickAction getQuickAction(CommentaryListAdapter adapter) {
		return adapter.quickAction;
	}

	public static void setQuickAction(CommentaryListAdapter adapter, QuickAction quickAction) {
		adapter.quickAction = quickAction;
	}

	@Override
	public int getCount() {
		return data.length;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder;
		// A reused row carries its holder as its tag, so findViewById runs only once for each
		// inflated view.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
			holder = new CommentViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.comment_title);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.comment_team);
			holder.timeView = (TextView) convertView.findViewById(R.id.comment_time);
			holder.iconView = (ImageView) convertView.findViewById(R.id.comment_icon);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		CommentObject comment = data[position];
		Resources res = getContext().getResources();
		// Phases have a text of their own; player events show the player.
		Integer text = (Integer) CommentObject.textMap.get(comment.event);
		holder.titleView.setText(text != null ? res.getString(text) : comment.playerName);
		// Match-level entries (TYPE_MATCH) set an empty team line, which also clears any team left
		// over from the view's previous row.
		holder.subtitleView.setText(comment.type == CommentObject.TYPE_MATCH ? "" : comment.teamName);
		holder.timeView.setText(comment.minute + "'");
		holder.iconView.setImageResource((Integer) CommentObject.iconMap.get(comment.event));
		if (!alternateRows) {
			convertView.setBackgroundDrawable(res.getDrawable(RowDrawable.getListRowSquare(position, getCount())));
		} else if (position % 2 != 0) {
			convertView.setBackgroundDrawable(res.getDrawable(R.drawable.list_selector_grey_mdpi));
		} else {
			convertView.setBackgroundResource(android.R.color.transparent);
		}
		// A new listener is set on each bind, so a reused view acts on its current comment and not
		// on the one it was first built for.
		convertView.setOnClickListener(new CommentActionListener(this, comment));
		return convertView;
	}
}
