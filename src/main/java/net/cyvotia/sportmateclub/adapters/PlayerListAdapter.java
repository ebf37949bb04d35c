package net.cyvotia.sportmateclub.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.utils.RowDrawable;
import net.cyvotia.sportmateclub.vo.PlayerListObject;
import net.cyvotia.sportmateclub.vo.TeamObject;

import unnamed.PlayerGroupToggleListener;
import unnamed.MatchRowViewHolder;

/**
 * Custom class implementation of BaseExpandableListAdapter.
 * Used for displaying player lists using groups (teams)
 * and child items (players and their numbers, goalkeeper and substitute markers).
 */
public class PlayerListAdapter extends BaseExpandableListAdapter {

	/** Current context. */
	private Context context;
	/** Array of TeamObject objects. */
	public TeamObject[] teams;
	/** Array of nested PlayerListObject objects. */
	public PlayerListObject[][] players;
	/** LayoutInflater for inflating layout views. */
	private LayoutInflater inflater;
	
	/**
	 * Constructor for BaseExpandableListAdapter.
	 * @param context
	 * @param teams
	 * @param players
	 */
	public PlayerListAdapter(Context context, TeamObject[] teams, PlayerListObject[][] players) {
		super();
		this.context = context;
		this.teams = teams;
		this.players = players;
		// Get reference to LayoutInflater
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return players[groupPosition][childPosition];
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are positions only, and hasStableIds returns true, so reordering players keeps the
		// old ids.
		return childPosition;
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		MatchRowViewHolder viewHolder;
		View rowView = convertView;
		
		// Set up view holder pattern if necessary
		if (rowView != null) {
			viewHolder = (MatchRowViewHolder) rowView.getTag();
		} else {
			rowView = inflater.inflate(R.layout.row_match, parent, false);
			viewHolder = new MatchRowViewHolder();
			viewHolder.homeView = (TextView) rowView.findViewById(R.id.match_row_home_txt);
			viewHolder.awayView = (TextView) rowView.findViewById(R.id.match_row_away_txt);
			rowView.setTag(viewHolder);
		}
		
		// Fetch player data
		PlayerListObject item = (PlayerListObject) getChild(groupPosition, childPosition); 
		// Set row text data (player number)
		viewHolder.homeView.setText(String.valueOf(item.number));
		// Set player name
		String nameValue = item.playerName;
		// Add goalkeeper marker
		if (item.getPlayerPos() == 1) {
			nameValue = nameValue + " (GK)"; 
		}
		// Add substitute marker
		if (item.substitute == 1) {
			nameValue = nameValue + " (sub)";
		}
		viewHolder.awayView.setText(nameValue);
		
		// Set row background drawable
		Resources rs = context.getResources();
		View backgroundView = rowView.findViewById(R.id.match_row);
		// Background depends on the player's index within its own team group.
		backgroundView.setBackgroundDrawable(rs.getDrawable(RowDrawable.getListRowSquare(childPosition, getChildrenCount(groupPosition))));
		
		return rowView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return players[groupPosition].length;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return teams[groupPosition];
	}

	@Override
	public int getGroupCount() {
		return teams.length;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		View rowView = convertView;
		
		if (rowView == null) {
			// Use LayoutInflater to inflate custom view
			rowView = inflater.inflate(R.layout.row_header, parent, false);
		}
		
		// Fetch group data
		TeamObject item = (TeamObject) getGroup(groupPosition);
		// Set text value for view, leaving space for arrow to expand/collapse
		TextView txtView = (TextView) rowView.findViewById(R.id.toggle_text_1);
		// Left padding is raw pixels, not dp, so the gap for the expand arrow shrinks on denser
		// screens.
		txtView.setPadding(60, 0, 0, 0);
		if (item != null) {
			txtView.setText(item.teamName);
		}

		// Hide favourites heart icon button
		View favBtnView = rowView.findViewById(R.id.row_header_fav_btn);
		// Header layout is shared with other lists, so both buttons are hidden on every bind,
		// including recycled rows.
		favBtnView.setVisibility(View.GONE);
		
		// Hide watch icon button
		View watchBtnView = rowView.findViewById(R.id.row_team_watch_btn);
		watchBtnView.setVisibility(View.GONE);
		
		// Set click listener to toggle the group
		rowView.setOnClickListener(new PlayerGroupToggleListener(this, isExpanded, parent, groupPosition));
		
		return rowView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
