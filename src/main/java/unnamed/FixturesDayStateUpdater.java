/*
 * Applies a fixtures DataState to a FixturesViewDay; only REQ_FIXTURES is handled. In progress
 * shows loading. Completion restores and redraws the fixtures and then stops the service. Failure
 * hides loading, stops the service and shows a long data error toast.
 */
package unnamed;

import android.widget.Toast;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.pages.FixturesViewDay;
import net.cyvotia.sportmateclub.vo.data.DataState;

public class FixturesDayStateUpdater implements Runnable {

    final FixturesViewDay day;
    private final DataState state;

    public FixturesDayStateUpdater(FixturesViewDay fixturesViewDay, DataState st) {
        this.day = fixturesViewDay;
        this.state = st;
    }

    @Override
    public void run() {
        if(this.state.requestType == DataState.REQ_FIXTURES) {
            if(this.state.currentState == DataState.STATE_IN_PROGRESS) {
                day.showLoading();
            }
            else if(this.state.currentState == DataState.STATE_COMPLETED) {
                // Fixtures are restored before updateView so that the redraw uses the restored
                // data.
                FixturesViewDay.restoreFixtures(day);
                FixturesViewDay.updateView(day);
                // stopServiceIfNotRefreshing runs last on both the completed and the failed path.
                FixturesViewDay.stopServiceIfNotRefreshing(day);
            }
            else if(this.state.currentState == DataState.STATE_FAILED) {
                day.hideLoading();
                FixturesViewDay.stopServiceIfNotRefreshing(day);
                Toast.makeText(day, day.getResources().getText(R.string.dataError),
                        Toast.LENGTH_LONG).show();
            }
        }
    }

}
