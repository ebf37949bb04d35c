/*
 * Lists leagues in a flat list, one button row per entry of data, each with a flag taken from the
 * league's category, a favourite star and a watch button. Clicks go to listeners that receive this
 * adapter, the league and its position. getCount and getView read data directly, so setData
 * changes what is shown once the list redraws. setValidateData decides whether watch state is
 * re-read from WatchUtils on bind or taken from the league objects as they are.
 */
package net.cyvotia.sportmateclub.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.controller.Constants;
import net.cyvotia.sportmateclub.utils.RowDrawable;
import net.cyvotia.sportmateclub.utils.WatchUtils;
import net.cyvotia.sportmateclub.vo.LgOdds;

import unnamed.FavouriteItemClickListener;
import unnamed.WatchItemClickListener;
import unnamed.FavouriteViewHolder;

public class FavouriteListAdapter extends ArrayAdapter {

	private static final float ROW_HEIGHT_DP = 42.0f;
	/**
	 * getCount, getItemId and getView all index this array rather than the superclass's list.
	 */
	public LgOdds data[] = null;
	private Context context;
	private boolean validateData=false;
	
    public FavouriteListAdapter(Context context, int resource, LgOdds[] objects) {
        super(context, resource, R.id.label, objects);


        this.data = objects;
        this.context = context;
    }
    public void setData(LgOdds[] objects){
    	this.data=objects;
    }
    public void setValidateData(boolean v){
    	this.validateData=v;
    }
    @Override
     public int getCount() {
    	 return data.length;
     }
    @Override
    public long getItemId(int position) {
        return data[position].getLgId();
    }
    
    @Override
	public View getView(int position, View convertView, ViewGroup parent) {

    	View row = null;
    	final LgOdds tempRow = data[position];
    	final int i = position;
		if (convertView != null) {
			row = convertView;
		} else {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// The row is inflated with no parent, so it gets no layout params from its root. The
			// explicit params set at the end of getView supply its width and height.
			row = inflater.inflate(R.layout.button_list_row, null, true);
			FavouriteViewHolder holder = new FavouriteViewHolder();
			holder.iconView = (ImageView) row.findViewById(R.id.buttonIcon);
			holder.labelView = (TextView) row.findViewById(R.id.label);
			holder.firstButton = (Button) row.findViewById(R.id.firstButton);
			// secondButton is bound to the thirdButton view, which serves as the watch button in
			// this list.
			holder.secondButton = (Button) row.findViewById(R.id.thirdButton);
			holder.checked = true;
			if (tempRow != null)
				Log.w("Country Name",(tempRow.getCatId())+"");
			row.setTag(holder);
		}
        Resources res = context.getResources();
        // A null entry gets no label, star, flag or listeners, yet still receives the background
        // and height below.
        if (tempRow != null) {
        	FavouriteViewHolder holder = (FavouriteViewHolder) row.getTag();
            holder.labelView.setText(tempRow.lgN);
            if(tempRow.isFv)holder.firstButton.setBackgroundDrawable(res.getDrawable(R.drawable.star_on));
            else holder.firstButton.setBackgroundDrawable(res.getDrawable(R.drawable.star_off));
		// For flag image
		Drawable img;
		if (Constants.flagMap.containsKey(tempRow.catId)) {
			img = res
					.getDrawable((Integer) Constants.flagMap.get(tempRow.catId));
		} else {
			img = res.getDrawable(R.drawable.flag_generic);
		}
		// When no drawable is found, the icon is made invisible but keeps its space in the row.
		if (img != null) {
			holder.iconView.setImageDrawable(img);
			holder.iconView.setVisibility(Button.VISIBLE);
		} else {
			holder.iconView.setVisibility(Button.INVISIBLE);
		}
		//************* WATCHING *******************************//
		
		if(validateData){
			tempRow.watching = WatchUtils.validateLeagueWatch(context, tempRow.lgId);
		}
		if(tempRow.watching){
			holder.secondButton.setBackgroundDrawable(res.getDrawable(R.drawable.watch_on));	
		}else{
			holder.secondButton.setBackgroundDrawable(res.getDrawable(R.drawable.watch_off));
		}		
		holder.firstButton.setOnClickListener(new FavouriteItemClickListener(this, tempRow, i));
		holder.secondButton.setOnClickListener(new WatchItemClickListener(this, tempRow, i));
        }           
		
        // format the row
		View jumbo = row.findViewById(R.id.jumbo);
		jumbo.setBackgroundDrawable(res.getDrawable(RowDrawable.getListRowSquare(i, getCount())));
		// Converts the fixed row height from dp to pixels with rounding: at density 2.0, 42 * 2.0
		// + 0.5 = 84.5, which the cast turns into 84 px.
		final float scale = res.getDisplayMetrics().density;
		row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, (int) (ROW_HEIGHT_DP * scale + 0.5f)));
		
        return row;
	}


    
}
