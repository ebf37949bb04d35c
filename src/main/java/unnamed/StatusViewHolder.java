/*
 * Holds a status row's progress bar and its title, detail and value texts.
 */
package unnamed;

import android.widget.ProgressBar;
import android.widget.TextView;

public class StatusViewHolder
{
	public ProgressBar progressBar;
	public TextView titleView;
	public TextView detailView;
	public TextView valueView;
}
