/*
 * Applies one DataState update for the commentary request to the match commentary page. A progress
 * state shows the loading indicator. Completion hands any received comments to the page and hides
 * the indicator. Failure shows a data error toast and hides the indicator. Updates for other
 * request types are ignored.
 */
package unnamed;

import android.widget.Toast;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.pages.subpages.MatchCommentaryViewPage;
import net.cyvotia.sportmateclub.vo.CommentObject;
import net.cyvotia.sportmateclub.vo.data.DataState;

public class CommentaryStateUpdater implements Runnable {
	final MatchCommentaryViewPage page;
	private final DataState state;
	
	public CommentaryStateUpdater(MatchCommentaryViewPage page, DataState state) {
		this.page = page;
		this.state = state;
	}
	
	@Override
	public void run() {
		// states: 2 loading, 50 data received, 99 failed
		if(state.requestType == DataState.REQ_COMMENTARY) {
			if(state.currentState == DataState.STATE_IN_PROGRESS) {
				page.matchView.showLoading();
			} else if(state.currentState == DataState.STATE_COMPLETED) {
				// A null or differently typed payload fails this instanceof test, so the list
				// stays as it was, but the loading indicator is still hidden below.
				if(state.requestObject instanceof CommentObject[]) {
					final CommentObject[] comments = (CommentObject[])state.requestObject;
					MatchCommentaryViewPage.updateComments(page,comments);
				}
				page.matchView.hideLoading();
			} else if(state.currentState == DataState.STATE_FAILED) {
				Toast.makeText(page, page.getResources().getText(R.string.dataError), Toast.LENGTH_SHORT).show();
				page.matchView.hideLoading();
			}
		}		
	}
}
