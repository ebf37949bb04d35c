/*
 * Applies one progress report for a quick view request on the UI thread. It handles two request
 * types: the main quick view data, whose results go to QuickView.onDataResult, and the match list,
 * whose array goes to setFixturesFromArrayFor. Loading is shown while a request is in progress and
 * hidden when it completes or fails. A failed main request shows a toast whose message is chosen
 * from the error type and the network state.
 */
package unnamed;

import android.widget.Toast;

import java.util.Date;

import net.cyvotia.sportmateclub.pages.QuickView;
import net.cyvotia.sportmateclub.utils.NetworkUtils;
import net.cyvotia.sportmateclub.vo.QVDataResult;
import net.cyvotia.sportmateclub.vo.data.DataState;

public class QuickViewUpdater implements Runnable {
    final QuickView quickView;
    private final DataState dataState;

    public QuickViewUpdater(QuickView quickView, DataState ds) {
        this.quickView = quickView;
        this.dataState = ds;
    }

    public void run() {
        if (dataState.requestType == DataState.REQ_QUICKVIEW) {
            if (dataState.currentState == DataState.STATE_IN_PROGRESS) {
                quickView.showLoading();
                // Data sent while the request is still in progress is applied at once, with no
                // check on its length.
                if (dataState.requestObject != null
                        && dataState.requestObject instanceof QVDataResult) {
                    QuickView.onDataResult(quickView, (QVDataResult) dataState.requestObject);
                }

            } else if (dataState.currentState == DataState.STATE_COMPLETED) {

                // only pass the result on when it carries data
                if (dataState.requestObject != null
                        && dataState.requestObject instanceof QVDataResult) {

                    // A completed result with null or empty data is not passed on, so onDataResult
                    // is skipped.
                    if (((QVDataResult) dataState.requestObject).data != null
                            && ((QVDataResult) dataState.requestObject).data.length > 0) {
                        QuickView.onDataResult(quickView, (QVDataResult) dataState.requestObject);
                    }
                }

                // Auto refresh restarts only while the current time lies strictly inside the
                // window. For a window from 14:00 to 16:00, a completion at 15:00 restarts it and
                // one at 16:30 does not.
                if (QuickView.getWindowStart(quickView) < new Date().getTime()
                        && QuickView.getWindowEnd(quickView) > new Date().getTime()) {
                    // A refresh process already in state 10 is left as it is.
                    if (QuickView.getRefreshProcess(quickView).getCurrentState() != 10) {
                        QuickView.restartRefreshFor(quickView);
                        QuickView.setRefreshActive(quickView, true);
                    }
                }

                quickView.hideLoading();
            } else if (dataState.currentState == DataState.STATE_FAILED) {

                quickView.hideLoading();
                String errorMsg = "";
                if (dataState.requestObject != null
                        && dataState.requestObject instanceof QVDataResult) {
                    // For errorType 1 the message depends on whether a network connection is
                    // active; any other error type gives the processing message.
                    if (((QVDataResult) dataState.requestObject).errorType == 1) {
                        if (NetworkUtils.checkActiveConnection(quickView)) {
                            errorMsg = "Unable to connect to server.";
                        } else {
                            errorMsg = "Network connection not available.";
                        }
                    } else {
                        errorMsg = "Error processing response.";
                    }
                } else {
                    errorMsg = "Error ontaining data.";
                }
                Toast.makeText(quickView, errorMsg, Toast.LENGTH_SHORT).show();
            }
        } else if (dataState.requestType == DataState.REQ_QUICKVIEW_MATCHES) {
            if (dataState.currentState == DataState.STATE_IN_PROGRESS) {
                quickView.showLoading();

            } else if (dataState.currentState == DataState.STATE_COMPLETED) {
                // The request object must be an Object[] or null; any other type throws here.
                QuickView.setFixturesFromArrayFor(quickView,
                    (Object[]) dataState.requestObject);
                quickView.hideLoading();
            } else if (dataState.currentState == DataState.STATE_FAILED) {
                quickView.hideLoading();
            }
        }
    }
}
