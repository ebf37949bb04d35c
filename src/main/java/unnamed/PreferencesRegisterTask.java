/*
 * Registers through C2DMUtilities with the stored sender id, then posts a refresh of the
 * preferences page to the UI thread.
 */
package unnamed;

import net.cyvotia.sportmateclub.pages.SMPreferencesPage;
import net.cyvotia.sportmateclub.utils.C2DMUtilities;

public class PreferencesRegisterTask implements Runnable {
    final SMPreferencesPage preferencesPage;
    private final String senderId;

    public PreferencesRegisterTask(SMPreferencesPage preferencesPage, String senderId) {
        this.preferencesPage = preferencesPage;
        this.senderId = senderId;
    }

    public void run() {

        C2DMUtilities.register(preferencesPage, senderId);
        // The refresh goes through runOnUiThread because this task may run off the UI thread, and
        // it starts only after register has returned.
        preferencesPage.runOnUiThread(new PreferencesRegisterCallback(this));
    }
}
