/*
 * Leaves the news item list for the news menu page.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.news.NewsItemsListPage;
import net.cyvotia.sportmateclub.pages.news.NewsMenuPage;

public class NewsItemsMenuClick implements View.OnClickListener {
    final NewsItemsListPage listPage;

    public NewsItemsMenuClick(NewsItemsListPage listPage) {
        this.listPage = listPage;
    }

    public void onClick(View v) {

        // The list page joins SelMgr's actStatLnrs before the menu starts.
        SelMgr.getInstance().actStatLnrs.add(listPage);
        Intent intent = new Intent();
        intent.setClass(listPage, NewsMenuPage.class);
        listPage.startActivity(intent);
        // Finishing the list removes it from the back stack, so pressing Back on the news menu
        // does not return to it.
        listPage.finish();
    }
}
