/*
 * Opens the preferences page from the main menu with infoType 28 and SOURCE_LINK 1.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import net.cyvotia.sportmateclub.pages.SMPreferencesPage;
import net.cyvotia.sportmateclub.pages.SportMateMenuPage;

public class MenuPreferencesClick implements View.OnClickListener {
    final SportMateMenuPage menuPage;

    public MenuPreferencesClick(SportMateMenuPage menuPage) {
        this.menuPage = menuPage;
    }

    public void onClick(View v) {
        Intent i = new Intent(menuPage, SMPreferencesPage.class);

        // It starts with startActivity, so no result comes back to the menu, unlike the setup
        // launch, which uses startActivityForResult.
        i.putExtra("infoType", 28);
        i.putExtra("SOURCE_LINK", 1);
        menuPage.startActivity(i);
    }
}
