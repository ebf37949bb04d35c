/*
 * Toggles a league in the favourites list and copies its flags into the adapter's row at this
 * position. It then asks the list to redraw.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.adapters.FavouriteListAdapter;
import net.cyvotia.sportmateclub.vo.LgOdds;

public class FavouriteItemClickListener implements View.OnClickListener {
    final FavouriteListAdapter adapter;
    private final LgOdds league;
    private final int position;

    public FavouriteItemClickListener(final FavouriteListAdapter favouriteListAdapter, final LgOdds league,
                                      final int position) {
        this.adapter = favouriteListAdapter;
        this.league = league;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        // The watch flag follows the favourite flag: turning a favourite off also stops watching,
        // and turning it on starts watching.
        if (this.league.isFv) {
            this.league.isFv = false;
            this.league.watching = false;
        } else {
            this.league.isFv = true;
            this.league.watching = true;
        }
        // Both the passed league and the adapter's row at the captured position are updated.
        this.adapter.data[this.position].isFv = this.league.isFv;
        this.adapter.data[this.position].watching = this.league.watching;
        this.adapter.notifyDataSetChanged();
    }
}
