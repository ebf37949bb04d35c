/*
 * Ends the preferences page as a setup step, returning SETUP_PAGE_ACTIVITY_PREFERENCES as the
 * result code to the activity that started it for a result.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.controller.SetupController;
import net.cyvotia.sportmateclub.pages.SMPreferencesPage;

public class PreferencesNextClick implements View.OnClickListener {
    final SMPreferencesPage preferencesPage;

    public PreferencesNextClick(SMPreferencesPage preferencesPage) {
        this.preferencesPage = preferencesPage;
    }

    public void onClick(View v) {
        // The result must be set before finish so that it reaches the caller.
        preferencesPage.setResult(SetupController.SETUP_PAGE_ACTIVITY_PREFERENCES);
        preferencesPage.finish();
    }
}
