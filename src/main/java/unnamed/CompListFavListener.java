/*
 * Toggles the favourite flag of one league in the competition list, swaps the favourite button's
 * image to match, and posts the new state.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.adapters.CompListAdapter;
import net.cyvotia.sportmateclub.pages.popups.QABuilder;
import net.cyvotia.sportmateclub.vo.LgOdds;

public class CompListFavListener implements View.OnClickListener {
    final CompListAdapter adapter;
    private final int groupIndex;
    private final int childIndex;
    private final Resources resources;

    public CompListFavListener(final CompListAdapter compListAdapter, final int groupPosition,
                               final int childPosition, final Resources resources) {
        this.adapter = compListAdapter;
        this.groupIndex = groupPosition;
        this.childIndex = childPosition;
        this.resources = resources;
    }

    @Override
    public void onClick(final View v) {
        // The league is looked up by group and child index at click time, so it reflects the
        // adapter's current arrays. The button is found inside the tapped view by id.
        final LgOdds lg = this.adapter.leagues[this.groupIndex][this.childIndex];
        final Button btnFav = (Button) v.findViewById(R.id.fav_icon);
        if (lg.isFv) {
            lg.isFv = false;
            btnFav.setBackgroundDrawable(this.resources.getDrawable(R.drawable.favoff_icon));
        } else {
            lg.isFv = true;
            btnFav.setBackgroundDrawable(this.resources.getDrawable(R.drawable.favon_icon));
        }
        // A fresh league object is posted carrying the id, name, new favourite flag, watch flag
        // and category id, with both other booleans passed as false. The adapter's own league
        // object keeps its other fields.
        QABuilder.postFavouriteUpdate(
                new LgOdds(lg.lgId, lg.lgN, false, false, lg.isFv, lg.watching, lg.catId),
                CompListAdapter.getContext(this.adapter));
    }
}
