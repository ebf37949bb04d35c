/*
 * UI-thread follow-up to PreferencesRegisterTask: once registration returns, it refreshes the
 * preferences page held by that task.
 */
package unnamed;

import net.cyvotia.sportmateclub.pages.SMPreferencesPage;

class PreferencesRegisterCallback implements Runnable {
    final PreferencesRegisterTask registerTask;

    PreferencesRegisterCallback(PreferencesRegisterTask registerTask) {
        this.registerTask = registerTask;
    }

    public void run() {

        SMPreferencesPage.refreshPreferences(registerTask.preferencesPage);
    }
}
