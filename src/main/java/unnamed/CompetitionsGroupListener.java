/*
 * Handles a tap on a category header in the competitions list. It collapses the group, or expands
 * it when its leagues are loaded. Otherwise it marks the category as selected and starts a
 * background load of its leagues.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import net.cyvotia.sportmateclub.adapters.CompetitionsListAdapter;

public class CompetitionsGroupListener implements View.OnClickListener {
    final CompetitionsListAdapter adapter;
    private final boolean collapse;
    private final ViewGroup listView;
    private final int groupIndex;

    public CompetitionsGroupListener(final CompetitionsListAdapter compListAdapter, final boolean collapse,
                                     final ViewGroup listView, final int groupPosition) {
        this.adapter = compListAdapter;
        this.collapse = collapse;
        this.listView = listView;
        this.groupIndex = groupPosition;
    }

    @Override
    public void onClick(final View v) {
        // The collapse flag wins over the league state. When the flag is false, a null or empty
        // league array triggers a load instead of an expand.
        if (this.collapse) {
            ((ExpandableListView) this.listView).collapseGroup(this.groupIndex);
        } else if (this.adapter.leagues[this.groupIndex] == null
                || this.adapter.leagues[this.groupIndex].length == 0) {
            // Leagues of this category are not loaded yet
            CompetitionsListAdapter.setSelectedCategory(this.adapter,
                    this.adapter.categories[this.groupIndex].id);
            // The load task reads the selected category from the adapter, so the category must be
            // set before the task starts.
            new CompetitionsLoadTask(this.adapter).execute();
        } else {
            if (this.adapter.leagues[this.groupIndex] != null
                    && this.adapter.leagues[this.groupIndex].length > 0) {
                ((ExpandableListView) this.listView).expandGroup(this.groupIndex);
            }
        }
    }
}
