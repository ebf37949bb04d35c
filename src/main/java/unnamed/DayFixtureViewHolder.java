package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the views of a day-fixture row so they are looked up once and reused.
 */
public class DayFixtureViewHolder
{
	public LinearLayout container;
	public TextView subtitleView;
	public TextView titleView;
}
