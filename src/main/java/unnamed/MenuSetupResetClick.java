/*
 * Click listener that resets the shared setup controller and then reloads the main menu.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.controller.SetupController;
import net.cyvotia.sportmateclub.pages.SportMateMenuPage;

public class MenuSetupResetClick implements View.OnClickListener {
    final SportMateMenuPage menuPage;

    public MenuSetupResetClick(SportMateMenuPage menuPage) {
        this.menuPage = menuPage;
    }

    public void onClick(View v) {
        // reset setup
        SetupController.getInstance().reset();

        // Runs after the reset, so the reload sees the setup controller already reset.
        SportMateMenuPage.reloadMenu(menuPage);
    }
}
