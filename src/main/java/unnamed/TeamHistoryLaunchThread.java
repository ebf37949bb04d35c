/*
 * Thread that only starts the intent built by TeamHistoryClickListener, using the context that
 * listener supplied, in the same way as FixturesLaunchThread.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

class TeamHistoryLaunchThread extends Thread {
	
	final TeamHistoryClickListener listener;
	private final Context context;
	private final Intent intent;
	
	TeamHistoryLaunchThread(TeamHistoryClickListener listener, Context context, Intent intent) {
		this.listener = listener;
		this.context = context;
		this.intent = intent;
		
	}
	
	@Override
	public void run() {
		
		context.startActivity(intent);
	}
	
}
