/*
 * Holds a match row's home, away and score views; the score view is package-private.
 */
package unnamed;

import android.widget.TextView;

public class MatchRowViewHolder
{
	public TextView homeView;
	public TextView awayView;
	TextView scoreView;
}
