/*
 * Tracks a CompListPage's binding to CompListService and, on connect, starts a first data load if
 * one is needed. The connect path stores the service, marks it bound and may then call the page's
 * refreshData. Disconnect clears the service and the bound flag.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import net.cyvotia.sportmateclub.pages.CompListPage;
import net.cyvotia.sportmateclub.services.CompListService;

public class CompListServiceConnection implements ServiceConnection {

    final CompListPage page;
    
    public CompListServiceConnection(CompListPage compListPage) {
        this.page = compListPage;
    }
    
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        CompListPage.setCompListService(page, ((CompListService.CompListServiceBinder)service).getService());
        CompListPage.setCompListBound(page, true);
        
        // Refreshes only when the service is idle and the adapter has no categories, either null
        // or a zero-length array. For example, an idle service with an empty array triggers a
        // load, but a running service or three loaded categories does not.
        if(!CompListPage.getCompListService(page).isRunning && (CompListPage.getAdapter(page).categories == null || CompListPage.getAdapter(page).categories.length == 0)) {
            CompListPage.refreshData(page);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        CompListPage.setCompListService(page, null);
        CompListPage.setCompListBound(page, false);
    }

}
