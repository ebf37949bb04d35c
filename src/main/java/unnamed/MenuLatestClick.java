/*
 * Opens the info menu page from the main menu with infoType 26, as a new activity above the menu.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import net.cyvotia.sportmateclub.pages.InfoMenu;
import net.cyvotia.sportmateclub.pages.SportMateMenuPage;

public class MenuLatestClick implements View.OnClickListener {
    final SportMateMenuPage menuPage;

    public MenuLatestClick(SportMateMenuPage menuPage) {
        this.menuPage = menuPage;
    }

    public void onClick(View v) {
        Intent i = new Intent(menuPage, InfoMenu.class);

        // Only this number differs from the about, contact, FAQ and sharing listeners, which open
        // the same page.
        i.putExtra("infoType", 26);
        menuPage.startActivity(i);
    }
}
