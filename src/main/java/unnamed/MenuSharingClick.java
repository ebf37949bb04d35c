/*
 * Opens the info menu page from the main menu with infoType 27, as a new activity above the menu.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import net.cyvotia.sportmateclub.pages.InfoMenu;
import net.cyvotia.sportmateclub.pages.SportMateMenuPage;

public class MenuSharingClick implements View.OnClickListener {
    final SportMateMenuPage menuPage;

    public MenuSharingClick(SportMateMenuPage menuPage) {
        this.menuPage = menuPage;
    }

    public void onClick(View v) {
        Intent i = new Intent(menuPage, InfoMenu.class);

        // Only this number differs from the about, contact, FAQ and latest listeners, which open
        // the same page.
        i.putExtra("infoType", 27);
        menuPage.startActivity(i);
    }
}
