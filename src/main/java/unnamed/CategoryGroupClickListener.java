/*
 * Handles a tap on a category header in the competition list. It records the category as selected
 * and swaps in that category's leagues as the temp set when the selection changes. It then
 * collapses the group, expands it, or reports the category to the adapter's listener. Expanding
 * one group collapses every other group, so only one stays open. Afterwards the favourites bar
 * inside the tapped view is shown only when the collapse flag, the adapter's selectable-favourites
 * mode and its favourites flag are all true.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.adapters.CompListAdapter;

public class CategoryGroupClickListener implements View.OnClickListener {
    final CompListAdapter adapter;
    private final int groupIndex;
    private final boolean showFavesOnly;
    private final boolean collapseFlag;
    private final ExpandableListView listView;

    public CategoryGroupClickListener(final CompListAdapter compListAdapter,
                                      final int groupPosition, final boolean showFavesOnly,
                                      final boolean collapseFlag, final ExpandableListView listView) {
        this.adapter = compListAdapter;
        this.groupIndex = groupPosition;
        this.showFavesOnly = showFavesOnly;
        this.collapseFlag = collapseFlag;
        this.listView = listView;
    }

    @Override
    public void onClick(final View v) {
        if (this.adapter.categories != null && this.adapter.categories.length >= this.groupIndex) {
            this.adapter.showingLeagueFavesOnly = !this.showFavesOnly;
            // Temp leagues are replaced when none are cached yet, or when a different category was
            // selected before. Tapping the same category again keeps the current temp set. This
            // comparison must run before the category id is overwritten below.
            if (this.adapter.tempLeagues == null) {
                this.adapter.tempLeagues = this.adapter.leagues[this.groupIndex];
            } else if (this.adapter.categoryId != this.adapter.categories[this.groupIndex].id) {
                this.adapter.tempLeagues = this.adapter.leagues[this.groupIndex];
            }
            this.adapter.categoryId = this.adapter.categories[this.groupIndex].id;
            // With the collapse flag set, the group is only collapsed. Otherwise a category with a
            // null or empty league array goes straight to the listener, and one with leagues is
            // expanded.
            if (this.collapseFlag) {
                this.listView.collapseGroup(this.groupIndex);
            } else if (this.adapter.leagues[this.groupIndex] == null
                    || this.adapter.leagues[this.groupIndex].length == 0) {
                CompListAdapter.getListener(this.adapter).onCategorySelected(this.adapter.categoryId);
            } else {
                if (this.adapter.leagues[this.groupIndex] != null
                        && this.adapter.leagues[this.groupIndex].length > 0) {
                    this.listView.expandGroup(this.groupIndex);
                }
                // Only one category stays expanded at a time
                for (int catCount = 0; catCount < this.adapter.categories.length; ++catCount) {
                    if (catCount != this.groupIndex) {
                        this.listView.collapseGroup(catCount);
                    }
                }
            }
        }
        if (this.collapseFlag && CompListAdapter.isSelectableFavourites(this.adapter)
                && this.adapter.isFavourites) {
            v.findViewById(R.id.favbar).setVisibility(View.VISIBLE);
        } else {
            v.findViewById(R.id.favbar).setVisibility(View.GONE);
        }
    }
}
