/*
 * Pushes the adapter's tempLeagues array back into a CompListPage through updateFromData, logging
 * its length first.
 */
package unnamed;

import android.util.Log;

import net.cyvotia.sportmateclub.pages.CompListPage;

public class TempLeaguesUpdater implements Runnable {

    final CompListPage page;
    
    public TempLeaguesUpdater(CompListPage compListPage) {
        this.page = compListPage;
    }
    
    @Override
    public void run() {
        // Reading length requires tempLeagues to be non-null; a null array throws here before the
        // update.
        Log.w("Temp League side", new StringBuilder().append(CompListPage.getAdapter(page).tempLeagues.length).toString());
        
        CompListPage.updateFromData(page, CompListPage.getAdapter(page).tempLeagues);
    }

}
