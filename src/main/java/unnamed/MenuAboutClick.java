/*
 * Opens the info menu page from the main menu and tells it what to show through the integer extra
 * infoType, here 8.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import net.cyvotia.sportmateclub.pages.InfoMenu;
import net.cyvotia.sportmateclub.pages.SportMateMenuPage;

public class MenuAboutClick implements View.OnClickListener {
    final SportMateMenuPage menuPage;

    public MenuAboutClick(SportMateMenuPage menuPage) {
        this.menuPage = menuPage;
    }

    public void onClick(View v) {
        Intent i = new Intent(menuPage, InfoMenu.class);

        // The other menu listeners that open InfoMenu send this same key, with 7, 34, 26 and 27.
        i.putExtra("infoType", 8);
        menuPage.startActivity(i);
    }
}
