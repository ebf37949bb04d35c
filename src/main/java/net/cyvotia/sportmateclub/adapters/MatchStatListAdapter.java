package net.cyvotia.sportmateclub.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.utils.RowDrawable;
import net.cyvotia.sportmateclub.vo.MatchStat;

import unnamed.StatusViewHolder;

/**
 * Custom class implementation of ArrayAdapter.
 * Used for displaying sequence of match stat values, represented in progress bars.
 */
public class MatchStatListAdapter extends ArrayAdapter {

	/** Array of MatchStat objects. */
	public MatchStat[] data = new MatchStat[0];
	/** Boolean representing whether table row backgrounds should alternate / be zebra-striped. */
	private boolean alternateRows = false;
	
	/**
	 * Constructor for ArrayAdapter.
	 * @param context
	 * @param resource
	 * @param itemData
	 */
	public MatchStatListAdapter(Context context, int resource, MatchStat[] itemData) {
		// Without the alternateRows argument striping stays off and the square row backgrounds are
		// used.
		super(context, resource, itemData);
		this.data = itemData;
	}
	
	/**
	 * Overloaded constructor for ArrayAdapter.
	 * @param context
	 * @param resource
	 * @param itemData
	 * @param alternateRows
	 */
	public MatchStatListAdapter(Context context, int resource, MatchStat[] itemData, boolean alternateRows) {
		super(context, resource, itemData);
		this.data = itemData;
		this.alternateRows = alternateRows;
	}
	
	/* (non-Javadoc)
	 * @see android.widget.ArrayAdapter#getCount()
	 */
	@Override
	public int getCount() {
		return data.length;
	}

	/* (non-Javadoc)
	 * @see android.widget.ArrayAdapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		// Every row shares the match id if all stats belong to one match, so ids here do not tell
		// rows apart.
		return data[position].getMatchId();
	}
	
	/** 
	 * {@inheritDoc} 
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		int pos = position;
		// Get data row
		MatchStat item = data[pos];
		// View holder pattern
		StatusViewHolder viewHolder;
		
		if (rowView == null) {
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflater.inflate(R.layout.row_match_detail, parent, false);
			viewHolder = new StatusViewHolder();
			viewHolder.titleView = (TextView) rowView.findViewById(R.id.match_detail_title_txt);
			viewHolder.valueView = (TextView) rowView.findViewById(R.id.match_detail_home_txt);
			viewHolder.detailView = (TextView) rowView.findViewById(R.id.match_detail_away_txt);
			viewHolder.progressBar = (ProgressBar) rowView.findViewById(R.id.match_detail_progress);
			// Cache view holder in tag object
			rowView.setTag(viewHolder);
		}
			
		if (item != null) {
			viewHolder = (StatusViewHolder) rowView.getTag();
			View backgroundView = rowView.findViewById(R.id.match_detail_row);
			// Set row background drawable
			if (!alternateRows) {
				backgroundView.setBackgroundDrawable(getContext().getResources().getDrawable(RowDrawable.getListRowSquare(pos, getCount())));
			}
			// Or set alternating transparent/grey striped bg
			else {
				int mod = pos % 2;
				if (pos == 0) {
					backgroundView.setBackgroundResource(android.R.color.transparent);
				} else {
					if (mod != 0) {
						backgroundView.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.list_selector_grey_mdpi));
					} else {
						backgroundView.setBackgroundResource(android.R.color.transparent);
					}
				}
			}
			
			// Get string resource id from text map finding key by stat name
			int titleResId = (Integer) MatchStat.textMap.get(item.name);
			Resources res = getContext().getResources();
			// Set title text based on string resource from text map
			viewHolder.titleView.setText(res.getString(titleResId));
			
			// Set home team stat value
			viewHolder.valueView.setText(String.valueOf(item.homeValue));
			// Set away team stat value
			viewHolder.detailView.setText(String.valueOf(item.awayValue));
			
			// Set progress bar max value
			viewHolder.progressBar.setMax(item.total);
			
			// The primary bar is filled to the total only when either side has a value, so an
			// all-zero stat shows an empty bar rather than a full one.
			if (item.homeValue > 0 || item.awayValue > 0) {
				viewHolder.progressBar.setProgress(item.total);
			}
			
			// The secondary bar covers the home share over the full primary bar; home 3 and away 1
			// with total 4 shows three quarters home.
			viewHolder.progressBar.setSecondaryProgress(item.homeValue);
		}
		
		return rowView;
	}

}
