/*
 * Holds the title, subtitle and time text views of one list row.
 */
package unnamed;

import android.widget.TextView;

public class ListRowViewHolder
{
	public TextView titleView;
	public TextView subtitleView;
	public TextView timeView;
}
