/*
 * Keeps a CompListPage's link to its CategoryLeaguesService in step with the binding: on connect
 * it stores the service taken from the binder and marks the page bound, and on disconnect it
 * clears both.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import net.cyvotia.sportmateclub.pages.CompListPage;
import net.cyvotia.sportmateclub.services.CategoryLeaguesService;

public class CategoryLeaguesServiceConnection implements ServiceConnection {

    final CompListPage page;
    
    public CategoryLeaguesServiceConnection(CompListPage compListPage) {
        this.page = compListPage;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast only succeeds when the bound service returns a CategoryLeaguesServiceBinder.
        CompListPage.setCategoryLeaguesService(page, ((CategoryLeaguesService.CategoryLeaguesServiceBinder) service).getService());
        CompListPage.setCategoryLeaguesBound(page, true);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        CompListPage.setCategoryLeaguesService(page, null);
        CompListPage.setCategoryLeaguesBound(page, false);
    }

}
