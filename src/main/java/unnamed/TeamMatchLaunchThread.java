package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Starts a prepared team match intent on a separate thread; the listener field is unused here.
 */
class TeamMatchLaunchThread extends Thread {
	
	final TeamMatchClickListener2 listener;
	private final Context context;
	private final Intent intent;
	
	TeamMatchLaunchThread(TeamMatchClickListener2 listener, Context context, Intent intent) {
		this.listener = listener;
		this.context = context;
		this.intent = intent;
		
	}
	
	@Override
	public void run() {
		
		context.startActivity(intent);
	}
	
}
