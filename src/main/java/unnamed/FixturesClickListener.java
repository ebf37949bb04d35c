/*
 * Popup click handler that opens the fixtures day view for a league. It stores the league in the
 * shared SelMgr selection and sets fxProc to 1. It then dismisses the popup and starts the
 * activity, carrying the country id, from a FixturesLaunchThread.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.FixturesViewDay;
import net.cyvotia.sportmateclub.pages.popups.QuickAction;
import net.cyvotia.sportmateclub.vo.LgOdds;

public class FixturesClickListener implements View.OnClickListener {
	
	private final LgOdds odds;
	private final Context context;
	private final int countryId;
	private final QuickAction popup;
	
	public FixturesClickListener(LgOdds odds, QuickAction popup, Context context, int countryId) {

			this.odds = odds;
			this.popup = popup;
			this.context = context;
			this.countryId = countryId;
			
		}

	@Override
	public void onClick(final View v) {

			// The league goes into the SelMgr singleton before the launch, so it is already in
			// place when the new activity starts.
			SelMgr.getInstance().setLg(odds);
			SelMgr.getInstance().fxProc = 1;
			popup.dismiss();
			Intent intent = new Intent(context,FixturesViewDay.class);
			intent.putExtra("COUNTRYID",countryId);
			
			(new FixturesLaunchThread(this, context, intent)).start();
			
		}

}
