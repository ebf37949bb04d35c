package net.cyvotia.sportmateclub.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.utils.RowDrawable;
import net.cyvotia.sportmateclub.vo.LeagueTableObject;

import unnamed.LeagueTableViewHolder;

/**
 * Custom class implementation of ArrayAdapter.
 * Used for displaying league table rows for a particular league.
 */
public class LeagueTableListAdapter extends ArrayAdapter {

	/** Array of LeagueTableObject items. */
	public LeagueTableObject[] data;
	/** Boolean representing whether table row backgrounds should alternate / be zebra-striped. */
	private final boolean alternateRows;
	
	/**
	 * Constructor for ArrayAdapter.
	 * @param context
	 * @param resource
	 * @param itemData
	 */
	public LeagueTableListAdapter(Context context, int resource, LeagueTableObject[] itemData) {
		// The same array is handed to the superclass and kept in data, so getCount and getView
		// index this array directly rather than the superclass list.
		super(context, resource, itemData);
		this.data = itemData;
		alternateRows = false;
	}
	
	/**
	 * Overloaded constructor for ArrayAdapter.
	 * @param context
	 * @param resource
	 * @param itemData
	 * @param alternateRows
	 */
	public LeagueTableListAdapter(Context context, int resource, LeagueTableObject[] itemData, boolean alternateRows) {
		super(context, resource, itemData);
		this.data = itemData;
		this.alternateRows = alternateRows;
	}
	
	/* (non-Javadoc)
	 * @see android.widget.ArrayAdapter#getCount()
	 */
	@Override
	public int getCount() {
		// A null array passed to the constructor throws here; an empty array gives zero rows.
		return data.length;
	}

	/* (non-Javadoc)
	 * @see android.widget.ArrayAdapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		// Row ids come from the team id, so two rows for the same team would share an id.
		return data[position].getTeamId();
	}
	
	/** 
	 * {@inheritDoc} 
	 * Uses custom row view.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		int pos = position;
		// Get data row
		LeagueTableObject item = data[pos];
		// View object holder
		LeagueTableViewHolder viewHolder;
			
		// Set up view holder if necessary
		if (rowView == null) {
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Passing parent with attachToRoot false lets the layout params from the row layout
			// apply without adding the row to the list twice.
			rowView = inflater.inflate(R.layout.row_league_table, parent, false);

			// Get view object references and save to holder
			viewHolder = new LeagueTableViewHolder();
			viewHolder.positionView = (TextView) rowView.findViewById(R.id.league_list_position_txt);
			viewHolder.teamNameView = (TextView) rowView.findViewById(R.id.league_list_team_txt);
			viewHolder.playedView = (TextView) rowView.findViewById(R.id.league_list_played_txt);
			viewHolder.goalsView = (TextView) rowView.findViewById(R.id.league_list_goals_txt);
			viewHolder.pointsView = (TextView) rowView.findViewById(R.id.league_list_points_txt);
			viewHolder.goalsForView = (TextView) rowView.findViewById(R.id.league_list_goals_for_txt);
			viewHolder.goalsAgainstView = (TextView) rowView.findViewById(R.id.league_list_goals_against_txt);
			viewHolder.winView = (TextView) rowView.findViewById(R.id.league_list_win_txt);
			viewHolder.drawView = (TextView) rowView.findViewById(R.id.league_list_draw_txt);
			viewHolder.upArrowView = (ImageView) rowView.findViewById(R.id.league_list_pos_up_img);
			viewHolder.downArrowView = (ImageView) rowView.findViewById(R.id.league_list_pos_down_img);
			viewHolder.lossView = (TextView) rowView.findViewById(R.id.league_list_loss_txt);
			// Cache view holder in tag object
			rowView.setTag(viewHolder);
		} else {
			// Get the view holder
			viewHolder = (LeagueTableViewHolder) rowView.getTag();
		}
		
		// A null entry leaves a recycled row showing whatever the previous item set, since no
		// field is cleared.
		if (item != null) {
			View backgroundView = rowView.findViewById(R.id.league_list_row);
			// Set row background drawable
			if (!alternateRows) {
				// Background choice depends on both the row index and the total count, so rows
				// change look when the table grows or shrinks.
				backgroundView.setBackgroundDrawable(getContext().getResources().getDrawable(RowDrawable.getListRowSquare(pos, getCount())));
			}
			// Or set alternating transparent/grey striped bg
			else {
				// Striping starts after the first row: row 0 is transparent, odd rows are grey,
				// even rows transparent. With five rows, rows 1 and 3 are grey.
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
			
			// Set position change arrow icon
			if (item.posChange == 0) {
				// Both arrows are set on every branch because a recycled row may still show the
				// arrow of an earlier item.
				viewHolder.upArrowView.setVisibility(View.GONE);
				viewHolder.downArrowView.setVisibility(View.GONE);
			} else if (item.posChange < 0) {
				viewHolder.upArrowView.setVisibility(View.GONE);
				viewHolder.downArrowView.setVisibility(View.VISIBLE);
			} else if (item.posChange > 0) {
				viewHolder.upArrowView.setVisibility(View.VISIBLE);
				viewHolder.downArrowView.setVisibility(View.GONE);
			}
			
			// Set table position view
			viewHolder.positionView.setText(String.valueOf(item.position));
			
			// Set primary team name text
			viewHolder.teamNameView.setText(item.teamName);
			// Set played games value
			viewHolder.playedView.setText(String.valueOf(item.played));
			// Set goals value
			viewHolder.goalsView.setText(String.valueOf(item.goals));
			// Set points value
			viewHolder.pointsView.setText(String.valueOf(item.points));
			// Set goals for value
			viewHolder.goalsForView.setText(String.valueOf(item.goalsFor));
			// Set goals against value
			viewHolder.goalsAgainstView.setText(String.valueOf(item.goalsAgainst));
			// Set win count value
			viewHolder.winView.setText(String.valueOf(item.win));
			// Set draw count value
			viewHolder.drawView.setText(String.valueOf(item.draw));
			// Set loss count value
			viewHolder.lossView.setText(String.valueOf(item.loss));
		}
		
		return rowView;
	}

}
