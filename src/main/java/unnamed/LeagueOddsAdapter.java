/*
 * ArrayAdapter that shows LgOdds items as rows with the league name and a category flag. Each row
 * is inflated once, and its child views are kept in a LeagueRowHolder in the row's tag for reuse.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.controller.Constants;
import net.cyvotia.sportmateclub.vo.LgOdds;

public class LeagueOddsAdapter extends ArrayAdapter {
	
	private Context context;
	/**
	 * Created once in the constructor and reused for every new row.
	 */
	private LayoutInflater inflater;
	private static final int rowLayout = R.layout.leaguesmallrow;
	
	public LeagueOddsAdapter(Context context, LgOdds[] items) {
		super(context, rowLayout, items);
		
		this.context = context;
		
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LeagueRowHolder holder;
		View row;
		
		// New rows are inflated and their children looked up once; recycled rows arrive as
		// convertView with the holder in their tag, so scrolling repeats no findViewById calls.
		if(convertView == null) {
			row = inflater.inflate(rowLayout,null);
			holder = new LeagueRowHolder();
			holder.nameView = (TextView)row.findViewById(R.id.leagueNameLabel);
			holder.flagView = (ImageView)row.findViewById(R.id.selElFlag);
			row.setTag(holder);
		} else {
			row = convertView;
			holder = (LeagueRowHolder)row.getTag();
		}
		
		// The backing array must hold LgOdds, because each item is cast to that type here.
		LgOdds lgOdds = (LgOdds)getItem(position);
		holder.nameView.setText(lgOdds.lgN);
		
		// The flag comes from Constants.flagMap keyed by category id, and a category missing from
		// the map shows the emptyparticipant drawable instead. The image is set visible in both
		// branches, so a recycled row always shows one.
		if(Constants.flagMap.containsKey(lgOdds.catId)) {
			// The map value is cast to Integer, so entries must hold drawable resource ids.
			int flag = ((Integer)Constants.flagMap.get(lgOdds.catId)).intValue(); 
			Drawable d = context.getResources().getDrawable(flag);
			holder.flagView.setVisibility(View.VISIBLE);
			holder.flagView.setImageDrawable(d);
		} else {
			Drawable d = context.getResources().getDrawable(R.drawable.emptyparticipant);
			holder.flagView.setVisibility(View.VISIBLE);
			holder.flagView.setImageDrawable(d);
		}
		
		return row;
	}
}
