/*
 * UI-thread follow-up to PreferencesUnregisterTask: once unregistering returns, it refreshes the
 * preferences page held by that task.
 */
package unnamed;

import net.cyvotia.sportmateclub.pages.SMPreferencesPage;

class PreferencesUnregisterCallback implements Runnable {
    final PreferencesUnregisterTask unregisterTask;

    PreferencesUnregisterCallback(PreferencesUnregisterTask unregisterTask) {
        this.unregisterTask = unregisterTask;
    }

    public void run() {
        SMPreferencesPage.refreshPreferences(unregisterTask.preferencesPage);
    }
}
