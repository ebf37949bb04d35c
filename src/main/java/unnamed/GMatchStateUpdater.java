/*
 * Routes one DataState for a match page to the matching GMatchPage update. Six request types are
 * handled: head fixture, team players, commentary, stats, league table and team match history.
 * Each follows one pattern: in progress shows loading, completed applies a result of the expected
 * type and hides loading, and failed hides loading and shows a toast. Other request types, and
 * states other than those three, are ignored.
 */
package unnamed;

import android.widget.Toast;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.pages.GMatchPage;
import net.cyvotia.sportmateclub.vo.CommentObject;
import net.cyvotia.sportmateclub.vo.GFixturesObject;
import net.cyvotia.sportmateclub.vo.HistoryObject;
import net.cyvotia.sportmateclub.vo.LeagueTableObject;
import net.cyvotia.sportmateclub.vo.MatchStat;
import net.cyvotia.sportmateclub.vo.TeamObject;
import net.cyvotia.sportmateclub.vo.data.DataState;

public class GMatchStateUpdater implements Runnable {

    private final DataState state;
    final GMatchPage page;

    public GMatchStateUpdater(GMatchPage gMatchPage, DataState dataState) {
        this.page = gMatchPage;
        this.state = dataState;
    }
    
    @Override
    public void run() {
        // Head data: a result that is not a GFixturesObject, including null, is skipped without a
        // message, and loading is still hidden.
        if(this.state.requestType == DataState.REQ_GMATCH_HEAD) {
            if(this.state.currentState == DataState.STATE_IN_PROGRESS) {
                page.showLoading();
            }
            else if(this.state.currentState == DataState.STATE_COMPLETED) {
                if(this.state.requestObject instanceof GFixturesObject) {
                    GMatchPage.applyFixture(page, (GFixturesObject)state.requestObject);
                }
                
                page.hideLoading();
            }
            else if(this.state.currentState == DataState.STATE_FAILED) {
                page.hideLoading();
                // Failures here use the conError text, while the wrong-type case in the team
                // history branch uses dataError.
                Toast.makeText(page, page.getResources().getText(R.string.conError), Toast.LENGTH_SHORT).show();
            }
        }
        else if(this.state.requestType == DataState.REQ_GMATCH_PLAYERS) {
            if(this.state.currentState == DataState.STATE_IN_PROGRESS) {
                page.showLoading();
            }
            else if(this.state.currentState == DataState.STATE_COMPLETED) {
                if(this.state.requestObject instanceof TeamObject[]) {
                    GMatchPage.applyTeams(page, (TeamObject[])state.requestObject);
                }
                
                page.hideLoading();
            }
            else if(this.state.currentState == DataState.STATE_FAILED) {
                page.hideLoading();
                Toast.makeText(page, page.getResources().getText(R.string.conError), Toast.LENGTH_SHORT).show();
            }
        }
        else if(this.state.requestType == DataState.REQ_COMMENTARY) {
            if(this.state.requestType == DataState.REQ_COMMENTARY) {
                if(this.state.currentState == DataState.STATE_IN_PROGRESS) {
                    page.showLoading();
                }
                else if(this.state.currentState == DataState.STATE_COMPLETED) {
                    if(this.state.requestObject instanceof CommentObject[]) {
                        GMatchPage.applyComments(page, (CommentObject[])state.requestObject);
                    }
                    
                    // Loading is hidden even when the result is not a CommentObject[].
                    page.hideLoading();
                }
                else if(this.state.currentState == DataState.STATE_FAILED) {
                    Toast.makeText(page, page.getResources().getText(
                            R.string.dataError), Toast.LENGTH_SHORT).show();
                    page.hideLoading();
                }
            }
        }
        else if(this.state.requestType == DataState.REQ_STATS) {
            if(this.state.currentState == DataState.STATE_IN_PROGRESS) {
                page.showLoading();
            }
            else if(this.state.currentState == DataState.STATE_COMPLETED) {
                GMatchPage.applyStats(page, (MatchStat[])this.state.requestObject);
                page.hideLoading();
            }
            else if(this.state.currentState == DataState.STATE_FAILED) {
                page.hideLoading();
                Toast.makeText(page, page.getResources().getText(R.string.conError), Toast.LENGTH_SHORT).show();
            }
        }
        else if(this.state.requestType == DataState.REQ_LEAGUETABLE) {
            if(this.state.currentState == DataState.STATE_IN_PROGRESS) {
                page.showLoading();
            }
            else if(this.state.currentState == DataState.STATE_COMPLETED) {
                if(this.state.requestObject instanceof LeagueTableObject[]) {
                    GMatchPage.applyTable(page, (LeagueTableObject[])this.state.requestObject);
                }
                
                page.hideLoading();
            }
            else if(this.state.currentState == DataState.STATE_FAILED) {
                page.hideLoading();
                // This uses the long toast duration, as the team history failure does.
                Toast.makeText(page, page.getResources().getText(R.string.conError), Toast.LENGTH_LONG).show();
            }
        }
        else if(this.state.requestType == DataState.REQ_TEAMMATCHES) {
            if(this.state.currentState == DataState.STATE_IN_PROGRESS) {
                page.showLoading();
            }
            else if(this.state.currentState == DataState.STATE_COMPLETED) {
                if(this.state.requestObject instanceof HistoryObject[]) {
                    GMatchPage.applyHistory(page, (HistoryObject[])this.state.requestObject);
                }
                else {
                    Toast.makeText(page, page.getResources().getText(R.string.dataError), Toast.LENGTH_SHORT).show();
                }
                
                page.hideLoading();
            }
            else if(this.state.currentState == DataState.STATE_FAILED) {
                page.hideLoading();
                Toast.makeText(page, page.getResources().getText(R.string.conError), Toast.LENGTH_LONG).show();
            }
        }
    }

}
