package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the views of a player row so they are looked up once and reused.
 */
public class PlayerRowViewHolder
{
	public LinearLayout container;
	public TextView subtitleView;
	public TextView titleView;
}
