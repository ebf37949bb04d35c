/*
 * Takes the same two steps as TickerClickListener, but for SportMateMenuPage: it adds the page to
 * actStatLnrs and views its public tickerLink. That field is read on each click, so a value set
 * after this listener was built is the one opened.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.SportMateMenuPage;

/**
 * Opens the ticker's link (http or market) from the MySM menu page.
 */
public class TickerLinkClick implements View.OnClickListener {
    final SportMateMenuPage menuPage;

    public TickerLinkClick(SportMateMenuPage menuPage) {
        this.menuPage = menuPage;
    }

    public void onClick(View v) {
        SelMgr.getInstance().actStatLnrs.add(menuPage);
        menuPage.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(menuPage.tickerLink)));
    }
}
