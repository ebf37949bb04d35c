package unnamed;

import android.util.Log;

import net.cyvotia.sportmateclub.pages.SMPreferencesPage;
import net.cyvotia.sportmateclub.utils.C2DMUtilities;

/**
 * Hands one alert kind switched off to unregister, which keeps a stored registration and posts the
 * chosen kinds; the stored id is not cleared and the UI is not refreshed.
 */
public class PreferencesUnregisterOnlyTask implements Runnable {
    final SMPreferencesPage preferencesPage;
    private final String senderId;

    public PreferencesUnregisterOnlyTask(SMPreferencesPage preferencesPage, String senderId) {
        this.preferencesPage = preferencesPage;
        this.senderId = senderId;
    }

    public void run() {
        Log.e("UnRegister", "");
        C2DMUtilities.unregister(preferencesPage, senderId);
    }
}
