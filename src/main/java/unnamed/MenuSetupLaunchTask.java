/*
 * Runnable that moves the setup flow on from the main menu: unless the shared setup controller
 * reports the exit page, it starts the controller's next page for a result.
 */
package unnamed;

import android.content.Intent;

import net.cyvotia.sportmateclub.controller.SetupController;
import net.cyvotia.sportmateclub.pages.SportMateMenuPage;

public class MenuSetupLaunchTask implements Runnable {
    final SportMateMenuPage menuPage;

    public MenuSetupLaunchTask(SportMateMenuPage menuPage) {
        this.menuPage = menuPage;
    }

    public void run() {
        if (SetupController.getInstance()
            .getCurrentPage() != SetupController.SETUP_PAGE_EXIT) {
            Intent intent = new Intent();
            intent.setClass(menuPage, SetupController.getInstance().getNextPage());
            intent.putExtra("net.cyvotia.sportmateclub.SETUP_PAGE",
                SetupController.getInstance().getCurrentPage());
            // The current page number serves as both the extra and the request code, so the menu's
            // result handler can tell which setup step returned.
            menuPage.startActivityForResult(intent, SetupController.getInstance().getCurrentPage());
        }

    }
}
