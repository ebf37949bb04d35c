/*
 * On each timer tick, starts a fresh StatsFetchTask for the held StatsProcess. A new task is
 * needed each time because an AsyncTask can only execute once.
 */
package unnamed;

import java.util.TimerTask;

import net.cyvotia.sportmateclub.handlers.StatsProcess;

public class StatsRefreshTimerTask extends TimerTask {

    final StatsProcess process;
    
    public StatsRefreshTimerTask(StatsProcess statsProcess) {
        this.process = statsProcess;
    }

    @Override
    public void run() {
        new StatsFetchTask(process, null).execute(new String[0]);
    }

}
