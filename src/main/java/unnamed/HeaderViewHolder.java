/*
 * Holds a header row's single text view so an adapter can reuse it.
 */
package unnamed;

import android.widget.TextView;

public class HeaderViewHolder
{
	public TextView textView;
}
