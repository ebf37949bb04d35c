/*
 * Opens the competition list page from the main menu, with the SOURCE_LINK extra set to 1.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import net.cyvotia.sportmateclub.pages.CompListPage;
import net.cyvotia.sportmateclub.pages.SportMateMenuPage;

public class MenuCompetitionListClick implements View.OnClickListener {
    final SportMateMenuPage menuPage;

    public MenuCompetitionListClick(SportMateMenuPage menuPage) {
        this.menuPage = menuPage;
    }

    public void onClick(View v) {

        // setClass on an empty intent gives the same explicit intent as the two-argument
        // constructor the other listeners use.
        Intent intent = new Intent();
        intent.setClass(menuPage, CompListPage.class);
        // MenuPreferencesClick sends the same SOURCE_LINK value, 1.
        intent.putExtra("SOURCE_LINK", 1);
        menuPage.startActivity(intent);
    }
}
