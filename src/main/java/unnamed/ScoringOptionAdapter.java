/*
 * ArrayAdapter that lists ScoringOption labels in the league row layout. It keeps each row's label
 * view in a ScoringOptionHolder in the row's tag, so recycled rows skip the lookup.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import net.cyvotia.sportmateclub.R;

public class ScoringOptionAdapter extends ArrayAdapter {
	
	private LayoutInflater inflater;
	private static final int rowLayout = R.layout.leaguesmallrow;
	
	public ScoringOptionAdapter(Context context, ScoringOption[] items) {
		super(context, rowLayout, items);
		
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ScoringOptionHolder holder;
		View row;
		
		if(convertView == null) {
			row = inflater.inflate(rowLayout,null);
			holder = new ScoringOptionHolder();
			// Only the name label of the shared layout is filled; its flag image view is left as
			// the layout defines it.
			holder.labelView = (TextView)row.findViewById(R.id.leagueNameLabel);
			row.setTag(holder);
		} else {
			row = convertView;
			holder = (ScoringOptionHolder)row.getTag();
		}
		
		// The backing array must hold ScoringOption items, because each one is cast to that type
		// here.
		ScoringOption option = (ScoringOption)getItem(position);
		holder.labelView.setText(option.label);
		
		return row;
	}
}
