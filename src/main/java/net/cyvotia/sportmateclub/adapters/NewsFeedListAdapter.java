package net.cyvotia.sportmateclub.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.utils.RowDrawable;
import net.cyvotia.sportmateclub.vo.news.NewsItemObject;

import unnamed.NewsItemClickListener;
import unnamed.ListRowViewHolder;

/**
 * Custom class implementation of ArrayAdapter.
 * Used for displaying news item data in a list of rows.
 */
public class NewsFeedListAdapter extends ArrayAdapter {

	/** Array of NewsItemObject objects to be added to ArrayList. */
	private NewsItemObject[] items;
	/** Reference to Context. */
	private Context context;
	/** Reference to LayoutInflater. */
	private LayoutInflater inflater;
	
	/** 
	 * Get activity context of the given adapter. 
	 * @param adapter
	 * @return
	 */
	public static Context getAdapterContext(NewsFeedListAdapter adapter) {
		return adapter.context;
	}
	
	/**
	 * Constructor for ArrayAdapter.
	 * @param context
	 * @param resource
	 * @param itemData
	 */
	public NewsFeedListAdapter(Context context, int resource, NewsItemObject[] itemData) {
		super(context, resource, itemData);
		this.items = itemData;
		this.context = context;
	}
	
	/** Set data to be represented. */
	public void setData(NewsItemObject[] newData) {
		// Swapping the array does not refresh the list or the superclass items; callers must
		// request a redraw.
		items = newData;
	}
	
	/* (non-Javadoc)
	 * @see android.widget.ArrayAdapter#getCount()
	 */
	@Override
	public int getCount() {
		return items.length;
	}

	/* (non-Javadoc)
	 * @see android.widget.ArrayAdapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return items[position].id;
	}
	
	/** 
	 * {@inheritDoc} 
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Get data row
		NewsItemObject item = items[position];
		// View holder object
		ListRowViewHolder viewHolder;
		View rowView = convertView;
		
		if (rowView != null) {
			viewHolder = (ListRowViewHolder) rowView.getTag();
		} else {
			// Use LayoutInflater to inflate custom view
			inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflater.inflate(R.layout.row_news, parent, false);
			// Set up view holder pattern
			viewHolder = new ListRowViewHolder();
			viewHolder.titleView = (TextView) rowView.findViewById(R.id.news_title_txt);
			viewHolder.subtitleView = (TextView) rowView.findViewById(R.id.news_desc_txt);
			viewHolder.timeView = (TextView) rowView.findViewById(R.id.news_link_txt);
			rowView.setTag(viewHolder);
		}
		
		// Set title text for news item
		viewHolder.titleView.setText(item.title);
		// Set description text
		viewHolder.subtitleView.setText(item.desc);
		// Set source text
		viewHolder.timeView.setText(item.source);
		
		// Fetch resources
		Resources res = context.getResources();
		// Set row background drawable
		View backgroundView = rowView.findViewById(R.id.news_row);
		// Background depends on the row's position relative to the count, so it is set on every
		// bind.
		backgroundView.setBackgroundDrawable(res.getDrawable(RowDrawable.getListRowSquare(position, getCount())));
		
		// Set OnClickListener to handle opening news articles
		rowView.setOnClickListener(new NewsItemClickListener(this, item));
		
		return rowView;
	}

}
