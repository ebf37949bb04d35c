package net.cyvotia.sportmateclub.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.utils.FavouriteUtils;
import net.cyvotia.sportmateclub.utils.RowDrawable;
import net.cyvotia.sportmateclub.utils.WatchUtils;
import net.cyvotia.sportmateclub.vo.TeamObject;

import unnamed.FavouriteTeamClickListener;
import unnamed.TeamWatchClickListener;
import unnamed.TeamRowViewHolder;

/**
 * Custom class implementation of ArrayAdapter.
 * Used for displaying teams in results for league.
 */
public class LeagueTeamsListAdapter extends ArrayAdapter {

	/** Array of TeamObject items. */
	public TeamObject[] data;
	/** Activity context. */
	private Context context;
	/** Row height in dp units. */
	private static final float ROW_HEIGHT_DP = 42.0F;
	
	/** 
	 * Get activity context of the given adapter. 
	 * @param adapter
	 * @return
	 */
	public static Context getAdapterContext(LeagueTeamsListAdapter adapter) {
		return adapter.context;
	}
	
	/**
	 * Constructor for ArrayLayout.
	 * @param context
	 * @param resource
	 * @param itemData
	 */
	public LeagueTeamsListAdapter(Context context, int resource, TeamObject[] itemData) {
		// The text view id lets the superclass find the label if its own view code is used, though
		// getView here fills it directly.
		super(context, resource, R.id.toggle_text_1, itemData);
		this.data = itemData;
		this.context = context;
	}
	
	/** Set data to be represented. */
	public void setData(TeamObject[] newData) {
		// Replacing the array does not notify the list; callers must ask for a refresh, and the
		// superclass keeps the old items.
		data = newData;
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
		// Ids use uniqueTeamId so the favourite and watch lookups and the list id agree for one
		// team.
		return data[position].uniqueTeamId;
	}
	
	/** 
	 * {@inheritDoc} 
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		// Get row data
		TeamObject item = data[position];
		// View holder pattern
		TeamRowViewHolder viewHolder;
		
		// Set up view holder if necessary
		if (rowView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated without a parent, so the row height is set explicitly further down.
			rowView = inflater.inflate(R.layout.row_team, null, true);

			// Get view object references and save to holder
			viewHolder = new TeamRowViewHolder();
			viewHolder.iconView = (ImageView) rowView.findViewById(R.id.row_team_icon);
			viewHolder.labelView = (TextView) rowView.findViewById(R.id.toggle_text_1);
			viewHolder.primaryButton = (Button) rowView.findViewById(R.id.row_team_fav_btn);
			viewHolder.secondaryButton = (Button) rowView.findViewById(R.id.row_team_watch_btn);
			
			rowView.setTag(viewHolder);
		}
		
		// Fetch resources
		Resources res = context.getResources();
		
		if (item != null) {
			// The holder is read from the tag on both fresh and recycled rows, which relies on
			// every row having been built by this method.
			viewHolder = (TeamRowViewHolder) rowView.getTag();
			// Set team name label text
			viewHolder.labelView.setText(item.teamName);
			
			// Check for team in favourites collection
			boolean teamInFaves = FavouriteUtils.validateTeamFave(context, item.uniqueTeamId);
			// Check for team in watched collection
			boolean teamInWatched = WatchUtils.validateTeamWatch(context, item.uniqueTeamId);
			
			// Set fav icon and fav OnClickListener based on fav/!fave
			if (teamInFaves) {
				viewHolder.primaryButton.setBackgroundDrawable(res.getDrawable(R.drawable.ic_fav_on));
			} else {
				viewHolder.primaryButton.setBackgroundDrawable(res.getDrawable(R.drawable.ic_fav_off));
			}
			
			if (teamInWatched) {
				viewHolder.secondaryButton.setBackgroundDrawable(res.getDrawable(R.drawable.ic_watch_on));
			} else {
				viewHolder.secondaryButton.setBackgroundDrawable(res.getDrawable(R.drawable.ic_watch_off));
			}
			
			// Set favourite button click listener
			viewHolder.primaryButton.setOnClickListener(new FavouriteTeamClickListener(this, teamInFaves, item));
			// Set watched button click listener
			viewHolder.secondaryButton.setOnClickListener(new TeamWatchClickListener(this, teamInWatched, item));
		}
		
		// Set row background drawable
		View backgroundView = rowView.findViewById(R.id.toggle_row);
		// Background is applied even for a null item, so position styling stays consistent.
		backgroundView.setBackgroundDrawable(res.getDrawable(RowDrawable.getListRowSquare(position, getCount())));
		
		// Set explicit row height (42dp), converted to pixels and rounded
		float density = res.getDisplayMetrics().density;
		// For example, at density 1.5, 42 × 1.5 + 0.5 = 63.5, which truncates to 63 pixels; adding
		// 0.5 rounds to the nearest pixel.
		rowView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, (int) (density * ROW_HEIGHT_DP + 0.5F)));
		
		return rowView;
	}

}
