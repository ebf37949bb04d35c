/*
 * Holds a team row's label, icon and two buttons, plus a package-private selected flag.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class TeamRowViewHolder
{
	public TextView labelView;
	public ImageView iconView;
	public Button primaryButton;
	public Button secondaryButton;
	boolean selected;
}
