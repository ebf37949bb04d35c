/*
 * Makes sure the device has a C2DM push registration for the commentary page. If a registration id
 * is already stored, it is posted to the app's server in the background. If not, a registration
 * request is sent to the Google services framework.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;

import net.cyvotia.sportmateclub.pages.subpages.MatchCommentaryViewPage;
import net.cyvotia.sportmateclub.utils.C2DMUtilities;

public class C2dmRegistrationTask implements Runnable {
	final MatchCommentaryViewPage page;
	
	public C2dmRegistrationTask(MatchCommentaryViewPage page) {
		this.page = page;
	}
	
	@Override
	public void run() {
		String regId = C2DMUtilities.getRegistrationId(page);
		System.out.println("In CheckAlertSettingds");
		// A non-empty id means registration was done before, so only the server needs to be told;
		// an empty id starts a fresh registration.
		if(regId.length() > 0) {
			C2DMUtilities.postRegBackground(page,regId);
		} else {
			Intent registrationIntent = new Intent("com.google.android.c2dm.intent.REGISTER");
			registrationIntent.setPackage("com.google.android.gsf");
			// Under the C2DM protocol the "app" extra carries a PendingIntent that identifies the
			// requesting application to the registration service.
			registrationIntent.putExtra("app", PendingIntent.getBroadcast(page, 0, new Intent(), 0)); 
			registrationIntent.putExtra("sender", "push.sender@mail.example");
			page.startService(registrationIntent);
		}
	}
}
