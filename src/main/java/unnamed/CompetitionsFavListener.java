/*
 * Toggles the favourite flag of one league in the competitions list, sets the tapped button's
 * image to match, and posts the new state the same way the competition list does.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.adapters.CompetitionsListAdapter;
import net.cyvotia.sportmateclub.pages.popups.QABuilder;
import net.cyvotia.sportmateclub.vo.LgOdds;

public class CompetitionsFavListener implements View.OnClickListener {
    final CompetitionsListAdapter adapter;
    private final int groupIndex;
    private final int childIndex;
    private final Resources resources;

    public CompetitionsFavListener(final CompetitionsListAdapter compListAdapter,
                                   final int groupPosition, final int childPosition, final Resources resources) {
        this.adapter = compListAdapter;
        this.groupIndex = groupPosition;
        this.childIndex = childPosition;
        this.resources = resources;
    }

    @Override
    public void onClick(final View v) {
        final LgOdds lg = this.adapter.leagues[this.groupIndex][this.childIndex];
        // Here the tapped view is itself the favourite button, so it is cast directly rather than
        // found by id.
        final Button btnFav = (Button) v;
        if (lg.isFv) {
            lg.isFv = false;
            btnFav.setBackgroundDrawable(this.resources.getDrawable(R.drawable.favoff_icon));
        } else {
            lg.isFv = true;
            btnFav.setBackgroundDrawable(this.resources.getDrawable(R.drawable.favon_icon));
        }
        // The posted object copies the id, name, category and watch flag, adds the new favourite
        // flag, and passes both other booleans as false.
        QABuilder.postFavouriteUpdate(
                new LgOdds(lg.lgId, lg.lgN, false, false, lg.isFv, lg.watching, lg.catId),
                CompetitionsListAdapter.getContext(this.adapter));
    }
}
