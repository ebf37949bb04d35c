/*
 * Reacts to the favourites toggle on a CompListPage by updating the page's two favourite flags,
 * copying them into the adapter and reloading the list.
 */
package unnamed;

import android.widget.CompoundButton;

import net.cyvotia.sportmateclub.pages.CompListPage;

public class FavouritesToggleListener implements CompoundButton.OnCheckedChangeListener {

    final CompListPage page;
    
    public FavouritesToggleListener(CompListPage compListPage) {
        this.page = compListPage;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isFavourites is the inverse of the new checked state, so checking the button clears it.
        CompListPage.setIsFavourites(page, !isChecked);

        // checkFav flips on every change regardless of isChecked. For example, checked true with
        // checkFav false leaves isFavourites false and checkFav true.
        if(CompListPage.isCheckFav(page)) {
            CompListPage.setCheckFav(page, false);
        }
        else {
            CompListPage.setCheckFav(page, true);
        }

        // Both flags are copied into the adapter before refreshData so that the reload uses them.
        CompListPage.getAdapter(page).checkFav = CompListPage.isCheckFav(page);
        CompListPage.getAdapter(page).isFavourites = CompListPage.isFavourites(page);

        CompListPage.refreshData(page);
    }

}
