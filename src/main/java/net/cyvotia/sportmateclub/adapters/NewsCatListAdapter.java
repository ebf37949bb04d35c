package net.cyvotia.sportmateclub.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.utils.RowDrawable;
import net.cyvotia.sportmateclub.vo.news.NewsFeedsObject;
import net.cyvotia.sportmateclub.vo.news.NewsSourceObject;

import unnamed.HeaderViewHolder;

/**
 * Custom class implementation of BaseExpandableListAdapter.
 * Represents data via news categories (groups) and individual news sources (items).
 */
public class NewsCatListAdapter extends BaseExpandableListAdapter {

	/** Reference to Context. */
	private Context context;
	
	/** Reference to array of NewsFeedsObject objects. */
	public NewsFeedsObject[] feeds;
	
	/** Reference to array of NewsSourceObject objects. */
	public NewsSourceObject[][] sources;
	
	/** Reference to LayoutInflater. */
	private LayoutInflater inflater;
	
	/**
	 * Constructor for BaseExpandableListAdapter.
	 * @param context
	 * @param feeds
	 * @param sources
	 * @param activity
	 */
	public NewsCatListAdapter(Context context, NewsFeedsObject[] feeds, NewsSourceObject[][] sources, Activity activity) {
		super();
		this.context = context;
		this.feeds = feeds;
		this.sources = sources;
		// Get reference to LayoutInflater
		this.inflater = LayoutInflater.from(context);
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// sources is indexed by group first, so its outer length must match feeds.
		return sources[groupPosition][childPosition];
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child and group ids are positions, and hasStableIds returns true, so ids only stay
		// stable while the arrays are not reordered.
		return childPosition;
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		HeaderViewHolder viewHolder;
		View rowView = convertView;
		
		// Set up view holder pattern if necessary
		if (rowView != null) {
			viewHolder = (HeaderViewHolder) rowView.getTag();
		} else {
			rowView = inflater.inflate(R.layout.row_simple_list, parent, false);
			viewHolder = new HeaderViewHolder();
			viewHolder.textView = (TextView) rowView.findViewById(R.id.toggle_text_1);
			rowView.setTag(viewHolder);
		}
		
		// Fetch news source data
		NewsSourceObject item = sources[groupPosition][childPosition];
		
		// Set row text data
		viewHolder.textView.setText(item.name);
		
		// Set row background drawable
		Resources rs = context.getResources();
		View backgroundView = rowView.findViewById(R.id.toggle_row);
		// Background uses the child index against that group's child count, so first and last rows
		// in each group can be styled apart.
		backgroundView.setBackgroundDrawable(rs.getDrawable(RowDrawable.getListRowSquare(childPosition, getChildrenCount(groupPosition))));
		
		return rowView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return sources[groupPosition].length;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return feeds[groupPosition];
	}

	@Override
	public int getGroupCount() {
		return feeds.length;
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
		NewsFeedsObject item = feeds[groupPosition];
		// Set text value for view
		TextView txtView = (TextView) rowView.findViewById(R.id.toggle_text_1);
		// A null category clears a recycled header's earlier text.
		if (item != null) {
			txtView.setText(item.catName);
		} else {
			txtView.setText("");
		}
		
		return rowView;
	}

	@Override
	public boolean hasStableIds() {
		// True although ids are only positions; replacing the arrays with reordered data may
		// confuse expanded state.
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
