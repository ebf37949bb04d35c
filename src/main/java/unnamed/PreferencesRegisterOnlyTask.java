/*
 * Registers through C2DMUtilities with the given sender id and does not refresh the preferences
 * page afterwards.
 */
package unnamed;

import android.util.Log;

import net.cyvotia.sportmateclub.pages.SMPreferencesPage;
import net.cyvotia.sportmateclub.utils.C2DMUtilities;

public class PreferencesRegisterOnlyTask implements Runnable {
    final SMPreferencesPage preferencesPage;
    private final String senderId;

    public PreferencesRegisterOnlyTask(SMPreferencesPage preferencesPage, String senderId) {
        this.preferencesPage = preferencesPage;
        this.senderId = senderId;
    }

    public void run() {

        // Logs at error level with an empty message, serving only as a marker in the log.
        Log.e("Register", "");
        C2DMUtilities.register(preferencesPage, senderId);
    }
}
