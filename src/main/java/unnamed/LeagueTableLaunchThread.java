/*
 * Thread that builds an intent for LeagueTableView, puts the country id in it under "COUNTRYID"
 * and starts it through the given context. LeagueClickListener starts this thread after setting
 * the selected league.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import net.cyvotia.sportmateclub.pages.LeagueTableView;

class LeagueTableLaunchThread extends Thread {
	
	final LeagueClickListener listener;
	private final Context context;
	private final int countryId;
	
	LeagueTableLaunchThread(LeagueClickListener listener, Context context, int countryId) {
		this.listener = listener;
		this.context = context;
		this.countryId = countryId;
	}
	
	@Override
	public void run() {
		Intent intent = new Intent(context,LeagueTableView.class);
		intent.putExtra("COUNTRYID",countryId);
		context.startActivity(intent);
	}
}
