/*
 * Opens the help menu page from the main menu, passing infoType 5 under the same key the info menu
 * listeners use.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import net.cyvotia.sportmateclub.pages.SportMateHelpMenuPage;
import net.cyvotia.sportmateclub.pages.SportMateMenuPage;

public class MenuHelpClick implements View.OnClickListener {
    final SportMateMenuPage menuPage;

    public MenuHelpClick(SportMateMenuPage menuPage) {
        this.menuPage = menuPage;
    }

    public void onClick(View v) {
        Intent i = new Intent(menuPage, SportMateHelpMenuPage.class);

        // The target is SportMateHelpMenuPage, not InfoMenu, even though the extra key is shared.
        i.putExtra("infoType", 5);
        menuPage.startActivity(i);
    }
}
