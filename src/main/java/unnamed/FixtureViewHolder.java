/*
 * Holds one fixture row's name text, two buttons and a logo image.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class FixtureViewHolder {
    public TextView nameView;
    public Button firstButton;
    public Button secondButton;
    public ImageView logoView;
}
