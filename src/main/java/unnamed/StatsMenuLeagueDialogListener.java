/*
 * Handles a pick in the stats menu's league dialog. It reads the chosen LgOdds from the adapter,
 * stores its league id, name and category in the menu, and saves that selection. It then closes
 * the dialog and shows the league name and the category's flag in the menu. A category with no
 * flag gets the emptyparticipant image.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListAdapter;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.controller.Constants;
import net.cyvotia.sportmateclub.pages.stats.StatsMenu;
import net.cyvotia.sportmateclub.vo.LgOdds;

public class StatsMenuLeagueDialogListener implements DialogInterface.OnClickListener {
	final StatsMenu menu;
	private final ListAdapter adapter;
	
	public StatsMenuLeagueDialogListener(StatsMenu menu, ListAdapter adapter) {
		this.menu = menu;
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int which) {  
		
			// which is the position of the tapped item, so the adapter must hold LgOdds items.
			LgOdds c = (LgOdds)adapter.getItem(which);
			
			StatsMenu.setLeagueId(menu, c.lgId);
			StatsMenu.setLeagueName(menu, c.lgN);
			StatsMenu.setCategoryId(menu,c.catId);
			
			// saveSelection runs after all three setters, so it sees the new id, name and category
			// together.
			StatsMenu.saveSelection(menu);
			
			dialog.dismiss();
			// The label is read back from the menu, so it shows exactly the name that was stored.
			StatsMenu.getContextLeagueText(menu).setText(StatsMenu.getLeagueName(menu));
			
			// This uses the same flagMap lookup and fallback image as LeagueOddsAdapter.
			if(Constants.flagMap.containsKey(StatsMenu.getCategoryId(menu))) {
				int flag = ((Integer)Constants.flagMap.get(StatsMenu.getCategoryId(menu))).intValue(); 
				Drawable d = menu.getResources().getDrawable(flag);
				StatsMenu.getFlagImage(menu).setVisibility(View.VISIBLE);
				StatsMenu.getFlagImage(menu).setImageDrawable(d);
			} else {
				Drawable d = menu.getResources().getDrawable(R.drawable.emptyparticipant);
				StatsMenu.getFlagImage(menu).setVisibility(View.VISIBLE);
				StatsMenu.getFlagImage(menu).setImageDrawable(d);
			}
	}
}
