/*
 * Runnable work for push sign-up: an existing registration id is sent in the background via
 * C2DMUtilities; otherwise a registration request intent goes to the push service.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;

import net.cyvotia.sportmateclub.pages.Home;
import net.cyvotia.sportmateclub.utils.C2DMUtilities;

/**
 * Runnable that handles the push registration process via C2DM
 *
 */
public class PushRegistrationTask implements Runnable {
	final Home home;
	
	public PushRegistrationTask(final Home home) {
		this.home = home;
	}
	
	public void run() {
        
        String registeredCheck = C2DMUtilities.getRegistrationId(home);
		System.out.println("In CheckAlertSettingds" + registeredCheck);
        // getRegistrationId must return a non-null string here; an empty one means the app is not
        // yet registered.
        if(registeredCheck.length() > 0) {
        	C2DMUtilities.postRegBackground(home, registeredCheck);
        } else {
			Intent registrationIntent = new Intent("com.google.android.c2dm.intent.REGISTER");
			registrationIntent.setPackage("com.google.android.gsf");
			// The broadcast PendingIntent identifies this app to the registration service.
			registrationIntent.putExtra("app", PendingIntent.getBroadcast(home, 0, new Intent(), 0)); // boilerplate
			registrationIntent.putExtra("sender", "push-sender@app.example");
			home.startService(registrationIntent);
        }
	}
	
}
