/*
 * Toggles whether one league in the competitions list is watched and sets the tapped alert
 * button's image. It then sends the new state through a watch update task and a posted watch
 * update.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.adapters.CompetitionsListAdapter;
import net.cyvotia.sportmateclub.handlers.WatchUpdateHandler;
import net.cyvotia.sportmateclub.pages.popups.QABuilder;
import net.cyvotia.sportmateclub.vo.LgOdds;

public class CompetitionsWatchListener implements View.OnClickListener {
    final CompetitionsListAdapter adapter;
    private final int groupIndex;
    private final int childIndex;
    private final Resources resources;

    public CompetitionsWatchListener(final CompetitionsListAdapter compListAdapter,
                                     final int groupPosition, final int childPosition, final Resources resources) {
        this.adapter = compListAdapter;
        this.groupIndex = groupPosition;
        this.childIndex = childPosition;
        this.resources = resources;
    }

    @Override
    public void onClick(final View v) {
        final LgOdds lg = this.adapter.leagues[this.groupIndex][this.childIndex];
        // The tapped view is the alert button itself and is cast directly.
        final Button btnWatch = (Button) v;
        // wVal is 0 after unwatching and 1 after watching. For example, watching league 7 sends
        // {0, 0, 7, 1}.
        int wVal = 0;
        if (lg.watching) {
            lg.watching = false;
            btnWatch.setBackgroundDrawable(this.resources.getDrawable(R.drawable.notify_icon));
        } else {
            lg.watching = true;
            btnWatch.setBackgroundDrawable(this.resources.getDrawable(R.drawable.notifyon_icon));
            wVal = 1;
        }
        final Integer[] params = {0, 0, lg.lgId, wVal};
        new WatchUpdateHandler().execute(params);
        // The posted state is read after the toggle, so it matches the value sent to the task.
        QABuilder.postWatchUpdate(lg.lgId, 0L, "leagueid", 1, lg.watching,
                CompetitionsListAdapter.getContext(this.adapter));
    }
}
