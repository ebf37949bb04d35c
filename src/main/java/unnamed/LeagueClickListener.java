/*
 * Popup click handler for the league table. It puts the chosen league into the shared SelMgr
 * selection and dismisses the popup. It then passes the country id to LeagueTableLaunchThread,
 * which builds and starts the activity intent.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.popups.QuickAction;
import net.cyvotia.sportmateclub.vo.LgOdds;

public class LeagueClickListener implements View.OnClickListener {

	private final LgOdds odds;
	private final Context context;
	private final int countryId;
	private final QuickAction popup;
	
	public LeagueClickListener(LgOdds odds, QuickAction popup, Context context, int countryId) {

			this.odds = odds;
			this.popup = popup;
			this.context = context;
			this.countryId = countryId;
			
		}
	@Override
	public void onClick(View v) {
		// The selection is stored before the launch thread starts, so the league is set before the
		// table activity opens.
		SelMgr.getInstance().setLg(this.odds);
		popup.dismiss();
		
		(new LeagueTableLaunchThread(this, context,countryId)).start();
		
	}
}
