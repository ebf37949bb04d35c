/*
 * Holds one favourites row's icon, label and two buttons, plus a checked flag kept with the row.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class FavouriteViewHolder {
    public ImageView iconView;
    public TextView labelView;
    public Button firstButton;
    public Button secondButton;
    public boolean checked;
}
