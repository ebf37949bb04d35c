/*
 * Ends a setup page on click, returning the page's own setup page number as the result code and
 * finishing it.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.pages.SetupActivity;

public class SetupFinishClick implements View.OnClickListener {
    final SetupActivity setupActivity;

    public SetupFinishClick(SetupActivity sa) {
        setupActivity = sa;
    }

    public void onClick(View v) {

        setupActivity.setResult(SetupActivity.getSetupPage(setupActivity));
        setupActivity.finish();

    }
}
