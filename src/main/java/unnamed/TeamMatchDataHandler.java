/*
 * Applies one progress report for a team match request to the match view. While the request is in
 * progress it shows loading. On completion with a HistoryObject array it hands the array on and
 * hides loading. A completion with anything else, or a failure, hides loading and shows a toast.
 */
package unnamed;

import android.widget.Toast;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.pages.TeamMatchView;
import net.cyvotia.sportmateclub.vo.HistoryObject;
import net.cyvotia.sportmateclub.vo.data.DataState;

public class TeamMatchDataHandler implements Runnable {
    final TeamMatchView matchView;
    private final DataState dataState;

    public TeamMatchDataHandler(TeamMatchView matchView, DataState ds) {
        this.matchView = matchView;
        this.dataState = ds;
    }

    public void run() {
        if (dataState.requestType == DataState.REQ_TEAMMATCHES) {
            if (dataState.currentState == DataState.STATE_IN_PROGRESS) {
                matchView.showLoading();
            } else if (dataState.currentState == DataState.STATE_COMPLETED) {
                if (dataState.requestObject instanceof HistoryObject[]) {

                    // setMatches receives the array first; updateMatchesView and onMatchesLoaded
                    // take only the view, so they work from what setMatches left on it.
                    TeamMatchView.setMatches(matchView, (HistoryObject[]) dataState.requestObject);
                    TeamMatchView.updateMatchesView(matchView);
                    TeamMatchView.onMatchesLoaded(matchView);
                } else {
                    // A wrong result type gets the short data error toast, while a failed request
                    // below gets the long retrieval error toast.
                    Toast.makeText(matchView, matchView.getResources().getText(R.string.dataError), Toast.LENGTH_SHORT).show();
                }
                matchView.hideLoading();
            } else if (dataState.currentState == DataState.STATE_FAILED) {
                matchView.hideLoading();
                Toast.makeText(matchView, matchView.getResources().getText(R.string.error_retreiving_data), Toast.LENGTH_LONG).show();
            }
        }
    }
}
