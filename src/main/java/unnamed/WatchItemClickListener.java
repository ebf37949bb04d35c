/*
 * Toggles only the watch flag of a league in the favourites list and leaves its favourite flag
 * alone. It then copies the flag into the adapter's row at this position and redraws the list.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.adapters.FavouriteListAdapter;
import net.cyvotia.sportmateclub.vo.LgOdds;

public class WatchItemClickListener implements View.OnClickListener {
    final FavouriteListAdapter adapter;
    private final LgOdds league;
    private final int position;

    public WatchItemClickListener(final FavouriteListAdapter favouriteListAdapter, final LgOdds league,
                                  final int position) {
        this.adapter = favouriteListAdapter;
        this.league = league;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        if (this.league.watching) {
            this.league.watching = false;
        } else {
            this.league.watching = true;
        }
        // The row is found by the position captured when the listener was made, so that position
        // must still match the adapter's data.
        this.adapter.data[this.position].watching = this.league.watching;
        this.adapter.notifyDataSetChanged();
    }
}
