package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * A Thread whose run only calls startActivity with its stored context and intent. The owning
 * listener is kept but not read here.
 */
class StatsMenuStartThread extends Thread{
	
	final StatsMenuClickListener owner;
	
	private final Context context;
	
	private final Intent intent;
	
	StatsMenuStartThread(StatsMenuClickListener owner, Context context, Intent intent) {
		this.owner = owner;
		this.context = context;
		this.intent = intent;
	}

	public void run() {
		context.startActivity(intent);
	}
	
}
