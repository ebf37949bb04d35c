/*
 * Handles a tap on a help menu row: it reads that row's item from the adapter, records its id on
 * the help menu page and opens the matching info menu.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import net.cyvotia.sportmateclub.pages.SportMateHelpMenuPage;
import net.cyvotia.sportmateclub.vo.BaseObject;

public class HelpMenuItemClickListener implements AdapterView.OnItemClickListener {
    final SportMateHelpMenuPage helpMenuPage;

    public HelpMenuItemClickListener(SportMateHelpMenuPage helpMenuPage) {
        this.helpMenuPage = helpMenuPage;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every adapter item must be a BaseObject; any other type throws ClassCastException here.
        BaseObject o = (BaseObject) parent.getAdapter().getItem(position);

        // menuIndex is set before the call, so the page holds the chosen id, and the same field is
        // then passed on.
        helpMenuPage.menuIndex = o.getId();

        SportMateHelpMenuPage.openInfoMenu(helpMenuPage, helpMenuPage.menuIndex);
    }
}
