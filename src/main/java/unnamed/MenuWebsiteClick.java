/*
 * Opens the club's mobile website in whichever app handles ACTION_VIEW, after registering the menu
 * page with SelMgr.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.SportMateMenuPage;

public class MenuWebsiteClick implements View.OnClickListener {
    final SportMateMenuPage menuPage;

    public MenuWebsiteClick(SportMateMenuPage menuPage) {
        this.menuPage = menuPage;
    }

    public void onClick(View v) {

        // Each click adds the page to actStatLnrs again, and nothing here removes it.
        SelMgr.getInstance().actStatLnrs.add(menuPage);
        Intent myIntent = new Intent(android.content.Intent.ACTION_VIEW,
            Uri.parse("http://m.clubsite.example"));
        menuPage.startActivity(myIntent);
    }
}
