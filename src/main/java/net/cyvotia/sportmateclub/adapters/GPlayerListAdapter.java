/*
 * Lists a team's players, one row per PlayerListObject in data. Each row shows the shirt number as
 * its title, and the name as its subtitle with a goalkeeper or substitute tag. It also shows a row
 * of event icons for any comments stored under the player's name. comments maps a player name to a
 * list of CommentObject, and each one becomes an icon looked up in CommentObject.iconMap by its
 * event.
 */
package net.cyvotia.sportmateclub.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.vo.CommentObject;
import net.cyvotia.sportmateclub.vo.PlayerListObject;

import unnamed.PlayerRowViewHolder;

public class GPlayerListAdapter extends ArrayAdapter
{
   /**
    * Starts as an empty array, so getCount returns 0 until data is assigned.
    */
   public PlayerListObject data[] = new PlayerListObject[0];
   public Map comments = new HashMap();
   
   public GPlayerListAdapter(Context context, int layoutResourceId, PlayerListObject[] data)
   {
      super(context, layoutResourceId, data);
      this.data = data;
   }

   public GPlayerListAdapter(Context context, int layoutResourceId, PlayerListObject[] data, float scale)
   {
      super(context, layoutResourceId, data);
      this.data = data;
   }

   /**
    * This constructor passes objects only to the superclass and leaves data at its empty default,
    * so getCount stays 0 until data is set directly.
    */
   public GPlayerListAdapter(Context context, int layoutResourceId, PlayerListObject[] objects, String first, String second)
   {
      super(context, layoutResourceId, objects);
   }
   
   public void setIsHomeTeam(boolean isHome){
   }
   public int getCount() {
	 return data.length;
}
	public long getItemId(int position) {
		return data[position].getPlayerId();
	}
	public View getView(int position, View convertView, ViewGroup parent) {

		View row = null;
		final PlayerListObject pl = data[position];

		// inflate the layout for the players
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (convertView != null) {
			row = convertView;
		} else {
			row = inflater.inflate(R.layout.football_team_row, parent, false);
			PlayerRowViewHolder holder = new PlayerRowViewHolder();
			holder.titleView = (TextView) row.findViewById(R.id.title);
			holder.subtitleView = (TextView) row.findViewById(R.id.subtitle);
			holder.container = (LinearLayout) row.findViewById(R.id.imageContainer);
			row.setTag(holder);
			}
			
			PlayerRowViewHolder holder = (PlayerRowViewHolder) row.getTag();
			holder.titleView.setText(String.valueOf(pl.number));
			String p= pl.playerName;
			holder.subtitleView.setText(p);
			// A getPlayerPos() of 1 adds (GK). Otherwise, a playerPos above 1 leaves the plain
			// name, and a lower playerPos with substitute equal to 1 adds (sub).
			if (pl.getPlayerPos() == 1) {
				holder.subtitleView.setText(p+" (GK)");
			} else{
					if (pl.playerPos > 1) {
						}
					else {
						if (pl.substitute == 1) {
							holder.subtitleView.setText(p+" (sub)");
						}
					}
				}
			
			// comments
			if (comments.containsKey(p)) {
				holder.container.setVisibility(View.VISIBLE);
				// The container is cleared first so a reused row does not keep icons from the
				// player it showed before.
				holder.container.removeAllViews();
				for (Object o : ((List) comments.get(p))) {
					CommentObject co = (CommentObject) o;
					ImageView img = (ImageView) inflater.inflate(
							R.layout.message_icon, holder.container, false);
					img.setImageResource((Integer) CommentObject.iconMap
							.get(co.getEvent()));
					holder.container.addView(img);
				}
			} else {
				holder.container.setVisibility(View.GONE);
			}
			View jumbo = row
					.findViewById(R.id.playerListRow);
			// Position 0 and even positions are transparent, and odd positions get
			// transparent_square, so rows 0, 1, 2 and 3 come out transparent, square, transparent,
			// square.
			int mod = position % 2;
			if(position == 0)jumbo.setBackgroundResource(android.R.color.transparent);
			else if(mod != 0)jumbo.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.transparent_square));
			else jumbo.setBackgroundResource(android.R.color.transparent);

		return row;
	}
}
