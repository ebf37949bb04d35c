/*
 * Thread that only starts an intent already built by FixturesClickListener, using the context that
 * listener supplied.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

class FixturesLaunchThread extends Thread {
	
	final FixturesClickListener listener;
	private final Context context;
	private final Intent intent;
	
	FixturesLaunchThread(FixturesClickListener listener, Context context, Intent intent) {
		this.listener = listener;
		this.context = context;
		this.intent = intent;
		
	}
	
	@Override
	public void run() {
		
		// The caller sets the target class and extras, so nothing is added to the intent here.
		context.startActivity(intent);
	}
	
}
