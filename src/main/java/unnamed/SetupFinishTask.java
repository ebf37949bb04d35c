/*
 * Runnable form of the setup finish click: it returns the setup page number as the result and
 * finishes the activity.
 */
package unnamed;

import net.cyvotia.sportmateclub.pages.SetupActivity;

public class SetupFinishTask implements Runnable {
    final SetupActivity setupActivity;

    public SetupFinishTask(SetupActivity sa) {
        setupActivity = sa;
    }

    public void run() {
        setupActivity.setResult(SetupActivity.getSetupPage(setupActivity));
        setupActivity.finish();
    }
}
