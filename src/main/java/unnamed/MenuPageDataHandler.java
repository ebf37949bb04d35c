/*
 * Applies one progress report for a menu page request; it touches views and toasts, so it must run
 * on the UI thread. While the request is in progress it shows the loading indicator. On completion
 * it applies a PageObj or shows a data error toast, and on failure it shows a retrieval error
 * toast. Both of these paths hide the indicator.
 */
package unnamed;

import android.widget.Toast;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.pages.SportMateMenuPage;
import net.cyvotia.sportmateclub.vo.data.DataState;
import net.cyvotia.sportmateclub.vo.page.PageObj;

/**
 * Applies the result of a menu page request to the menu page.
 */
public class MenuPageDataHandler implements Runnable {
    final SportMateMenuPage menuPage;
    private final DataState dataState;

    public MenuPageDataHandler(SportMateMenuPage menuPage, DataState ds) {
        this.menuPage = menuPage;
        this.dataState = ds;
    }

    public void run() {

        // Only REQ_PAGE_MENU reports change the screen, but the stopService call below runs after
        // every report, of any type or state.
        if (dataState.requestType == DataState.REQ_PAGE_MENU) {
            if (dataState.currentState == DataState.STATE_IN_PROGRESS) {
                menuPage.showLoading();

            } else if (dataState.currentState == DataState.STATE_COMPLETED) {

                // A completed object that is not a PageObj, null included, is shown as a data
                // error and is not applied.
                if (dataState.requestObject instanceof PageObj) {
                    SportMateMenuPage.applyPageObj(menuPage, dataState.requestObject);
                } else {
                    Toast.makeText(menuPage, menuPage.getResources().getText(R.string.dataError), Toast.LENGTH_SHORT)
                        .show();
                }
                menuPage.hideLoading();
            } else if (dataState.currentState == DataState.STATE_FAILED) {
                menuPage.hideLoading();
                Toast.makeText(menuPage, menuPage.getResources().getText(R.string.error_retreiving_data), Toast.LENGTH_LONG).show();
            }
        }
        // this service has completed so stop it.
        menuPage.stopService(menuPage.getServiceIntent());
    }
}
