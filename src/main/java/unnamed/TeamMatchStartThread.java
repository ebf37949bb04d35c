package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * A Thread whose run only calls startActivity with its stored context and intent. The owning
 * listener is stored but not read here.
 */
class TeamMatchStartThread extends Thread{
	
	final TeamMatchClickListener owner;
	
	private final Context context;
	
	private final Intent intent;
	
	TeamMatchStartThread(TeamMatchClickListener owner, Context context, Intent intent) {
		this.owner = owner;
		this.context = context;
		this.intent = intent;
	}

	public void run() {
		context.startActivity(intent);
	}
	
}
