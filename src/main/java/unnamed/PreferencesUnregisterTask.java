/*
 * Clears the stored registration id, unregisters the sender id through C2DMUtilities, then posts a
 * refresh of the preferences page to the UI thread.
 */
package unnamed;

import net.cyvotia.sportmateclub.pages.SMPreferencesPage;
import net.cyvotia.sportmateclub.utils.C2DMUtilities;

public class PreferencesUnregisterTask implements Runnable {
    final SMPreferencesPage preferencesPage;
    private final String senderId;

    public PreferencesUnregisterTask(SMPreferencesPage preferencesPage, String senderId) {
        this.preferencesPage = preferencesPage;
        this.senderId = senderId;
    }

    public void run() {
        // Clearing comes before unregister; PreferencesUnregisterOnlyTask calls unregister without
        // this step.
        C2DMUtilities.clearRegistrationId(preferencesPage);
        C2DMUtilities.unregister(preferencesPage, senderId);
        preferencesPage.runOnUiThread(new PreferencesUnregisterCallback(this));
    }
}
