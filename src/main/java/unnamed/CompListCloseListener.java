/*
 * Closes a CompListPage when the view is clicked, reporting result code 110 to the activity that
 * started it.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.pages.CompListPage;

public class CompListCloseListener implements View.OnClickListener {

    final CompListPage page;
    
    public CompListCloseListener(CompListPage compListPage) {
        this.page = compListPage;
    }

    @Override
    public void onClick(View v) {
        // The result must be set before finish() so that the caller's onActivityResult receives
        // 110.
        page.setResult(110);
        page.finish();
    }

}
