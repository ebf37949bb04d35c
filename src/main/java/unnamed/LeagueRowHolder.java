/*
 * Holds the name label and flag image of one league row, so LeagueOddsAdapter can refill a
 * recycled row without new view lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class LeagueRowHolder {
	TextView nameView;
	ImageView flagView;
}
