/*
 * Applies one progress report for a team request to the team list page. While the request is in
 * progress it shows loading. On completion it passes a TeamObject array to the page and hides
 * loading. On failure it hides loading and shows a data error toast.
 */
package unnamed;

import android.widget.Toast;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.pages.TeamListPage;
import net.cyvotia.sportmateclub.vo.TeamObject;
import net.cyvotia.sportmateclub.vo.data.DataState;

public class TeamListDataHandler implements Runnable {
    final TeamListPage listPage;
    private final DataState dataState;

    public TeamListDataHandler(TeamListPage listPage, DataState ds) {
        this.listPage = listPage;
        this.dataState = ds;
    }

    public void run() {
        if (dataState.requestType == DataState.REQ_TEAMS) {
            if (dataState.currentState == DataState.STATE_IN_PROGRESS) {
                listPage.showLoading();
            } else if (dataState.currentState == DataState.STATE_COMPLETED) {

                // A completed object of any other type, null included, is dropped without a
                // message, unlike the failure branch.
                if (dataState.requestObject instanceof TeamObject[]) {

                    TeamListPage.setTeams(listPage, ((TeamObject[]) dataState.requestObject));
                }
                listPage.hideLoading();
            } else if (dataState.currentState == DataState.STATE_FAILED) {
                listPage.hideLoading();
                Toast.makeText(listPage, listPage.getResources().getText(R.string.dataError), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
