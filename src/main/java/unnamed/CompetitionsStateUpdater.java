/*
 * Applies one DataState for a category request to a CompetitionsListPage; the logic is the same as
 * CompListStateUpdater but targets the competitions page. REQ_CATEGORIES states are the only ones
 * acted on. In progress shows loading, completed hands the array to updateFromData, and failed
 * hides loading and shows the data error toast.
 */
package unnamed;

import android.widget.Toast;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.pages.CompetitionsListPage;
import net.cyvotia.sportmateclub.vo.CategoryObject;
import net.cyvotia.sportmateclub.vo.LgOdds;
import net.cyvotia.sportmateclub.vo.data.DataState;

public class CompetitionsStateUpdater implements Runnable {

    private final DataState state;
    final CompetitionsListPage page;

    public CompetitionsStateUpdater(CompetitionsListPage competitionsListPage, DataState dataState) {
        this.page = competitionsListPage;
        this.state = dataState;
    }
    
    @Override
    public void run() {
        // Other request types pass through without any change to the page.
        if(this.state.requestType == DataState.REQ_CATEGORIES) {
            if(this.state.currentState == DataState.STATE_IN_PROGRESS) {
                page.showLoading();
            }
            else if(this.state.currentState == DataState.STATE_COMPLETED) {
                // CategoryObject[] and LgOdds[] are treated alike. A null result is not an
                // instance of either, so it reaches the toast branch.
                if(this.state.requestObject instanceof CategoryObject[]) {
                    CompetitionsListPage.updateFromData(page, (Object[])this.state.requestObject);
                }
                else if(this.state.requestObject instanceof LgOdds[]) {
                    CompetitionsListPage.updateFromData(page, (Object[])this.state.requestObject);
                }
                else {
                    Toast.makeText(page, page.getResources().getText(R.string.dataError), 
                            Toast.LENGTH_SHORT).show();
                }
                
                // Runs after both the applied and the rejected case, so the indicator never stays
                // up after completion.
                page.hideLoading();
            }
            else if(this.state.currentState == DataState.STATE_FAILED) {
                page.hideLoading();
                Toast.makeText(page, page.getResources().getText(R.string.dataError), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
