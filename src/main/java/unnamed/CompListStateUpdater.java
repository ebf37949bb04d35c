/*
 * Applies one DataState for a category request to a CompListPage, packaged as a Runnable. Only
 * REQ_CATEGORIES is handled. While the request is in progress the loading indicator is shown. When
 * it completes, the category or league-odds array is passed to the page's updateFromData. When it
 * fails, loading is hidden and the data error toast is shown.
 */
package unnamed;

import android.widget.Toast;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.pages.CompListPage;
import net.cyvotia.sportmateclub.vo.CategoryObject;
import net.cyvotia.sportmateclub.vo.LgOdds;
import net.cyvotia.sportmateclub.vo.data.DataState;

public class CompListStateUpdater implements Runnable {

    private final DataState state;
    final CompListPage page;

    public CompListStateUpdater(CompListPage compListPage, DataState dataState) {
        this.page = compListPage;
        this.state = dataState;
    }
    
    @Override
    public void run() {
        // States for any other request type are ignored, as are currentState values other than the
        // three tested below.
        if(this.state.requestType == DataState.REQ_CATEGORIES) {
            if(this.state.currentState == DataState.STATE_IN_PROGRESS) {
                page.showLoading();
            }
            else if(this.state.currentState == DataState.STATE_COMPLETED) {
                // Both array types go through the same updateFromData call as Object[]. A null or
                // differently typed result fails both instanceof tests and falls through to the
                // error toast.
                if(this.state.requestObject instanceof CategoryObject[]) {
                    CompListPage.updateFromData(page, (Object[])this.state.requestObject);
                }
                else if(this.state.requestObject instanceof LgOdds[]) {
                    CompListPage.updateFromData(page, (Object[])this.state.requestObject);
                }
                else {
                    Toast.makeText(page, page.getResources().getText(R.string.dataError), Toast.LENGTH_SHORT).show();
                }
                
                // Loading is hidden whether the data was applied or rejected.
                page.hideLoading();
            }
            else if(this.state.currentState == DataState.STATE_FAILED) {
                page.hideLoading();
                Toast.makeText(page, page.getResources().getText(R.string.dataError), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
