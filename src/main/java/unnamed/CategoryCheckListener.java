/*
 * Responds to a category's check box by updating the competition list adapter's favourites-only
 * flag and its selected category id. It then either reports the category to the adapter's listener
 * or republishes the adapter's temp leagues as a completed categories request.
 */
package unnamed;

import android.widget.CompoundButton;

import net.cyvotia.sportmateclub.adapters.CompListAdapter;
import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.vo.data.DataState;

public class CategoryCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CompListAdapter adapter;
    private final int groupIndex;

    public CategoryCheckListener(final CompListAdapter compListAdapter, final int groupPosition) {
        this.adapter = compListAdapter;
        this.groupIndex = groupPosition;
    }

    @Override
    public void onCheckedChanged(final CompoundButton cb, final boolean checked) {
        // Checking the box turns the favourites-only league view off, and unchecking turns it on.
        this.adapter.showingLeagueFavesOnly = !checked;
        final boolean hasLeagues = this.adapter.leagues[this.groupIndex] != null
                && this.adapter.leagues[this.groupIndex].length > 0;
        // This categoryId may be overwritten just below when the box is checked. A group with no
        // leagues loaded takes its category's id.
        if (this.adapter.checkFav && hasLeagues) {
            this.adapter.categoryId = this.adapter.leagues[this.groupIndex][0].catId;
        } else {
            this.adapter.categoryId = this.adapter.categories[this.groupIndex].id;
        }
        // When checked, the category's own id is forced and passed to the listener. When unchecked
        // with leagues loaded, the temp leagues are fired as a completed categories state. When
        // unchecked with no leagues, nothing more happens.
        if (checked) {
            this.adapter.categoryId = this.adapter.categories[this.groupIndex].id;
            CompListAdapter.getListener(this.adapter).onCategorySelected(this.adapter.categoryId);
        } else if (hasLeagues) {
            final DataState ds = new DataState();
            ds.requestType = DataState.REQ_CATEGORIES;
            ds.requestObject = this.adapter.tempLeagues;
            ds.currentState = DataState.STATE_COMPLETED;
            DataStateCtr.getInstance().fireDataStateChange(ds);
        }
    }
}
