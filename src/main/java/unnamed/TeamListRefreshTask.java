/*
 * Runnable that tells the team list adapter that its data changed, so the call can be posted to
 * the UI thread.
 */
package unnamed;

import net.cyvotia.sportmateclub.pages.TeamListPage;

public class TeamListRefreshTask implements Runnable {
    final TeamListPage listPage;

    public TeamListRefreshTask(TeamListPage listPage) {
        this.listPage = listPage;
    }

    public void run() {
        TeamListPage.getTeamsAdapter(listPage).notifyDataSetChanged();
    }
}
