/*
 * Timer job that starts a fresh CommentLoader on each run, since an AsyncTask instance can execute
 * only once.
 */
package unnamed;

import java.util.TimerTask;

import net.cyvotia.sportmateclub.handlers.CommentProcess;

public class CommentRefreshTask extends TimerTask {
    final CommentProcess process;
    public CommentRefreshTask(CommentProcess commentProcess) {
        this.process = commentProcess;
    }

	@Override
	public void run() {
		new CommentLoader(this.process, null).execute();
	}

}
