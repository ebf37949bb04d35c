/*
 * Toggles whether one league in the competition list is watched and updates the alert button's
 * image. It then sends the change two ways: through a watch update task and through a posted watch
 * update.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.adapters.CompListAdapter;
import net.cyvotia.sportmateclub.handlers.WatchUpdateHandler;
import net.cyvotia.sportmateclub.pages.popups.QABuilder;
import net.cyvotia.sportmateclub.vo.LgOdds;

public class CompListWatchListener implements View.OnClickListener {
    final CompListAdapter adapter;
    private final int groupIndex;
    private final int childIndex;
    private final Resources resources;

    public CompListWatchListener(final CompListAdapter compListAdapter, final int groupPosition,
                                 final int childPosition, final Resources resources) {
        this.adapter = compListAdapter;
        this.groupIndex = groupPosition;
        this.childIndex = childPosition;
        this.resources = resources;
    }

    @Override
    public void onClick(final View v) {
        final LgOdds lg = this.adapter.leagues[this.groupIndex][this.childIndex];
        final Button btnWatch = (Button) v.findViewById(R.id.alert_icon);
        // The watch value is 1 when the league becomes watched and 0 when it stops. For example,
        // turning watching on for league 7 sends {0, 0, 7, 1}.
        int watchVal = 0;
        if (lg.watching) {
            lg.watching = false;
            btnWatch.setBackgroundDrawable(this.resources.getDrawable(R.drawable.notify_icon));
        } else {
            lg.watching = true;
            btnWatch.setBackgroundDrawable(this.resources.getDrawable(R.drawable.notifyon_icon));
            watchVal = 1;
        }
        final Integer[] params = {0, 0, lg.lgId, watchVal};
        new WatchUpdateHandler().execute(params);
        // Both this post and the task above carry the same new state, read from the league after
        // the toggle.
        QABuilder.postWatchUpdate(lg.lgId, 0L, "leagueid", 1, lg.watching,
                CompListAdapter.getContext(this.adapter));
    }
}
