/*
 * Plain holder for one row's label view and three buttons.
 */
package unnamed;

import android.widget.Button;
import android.widget.TextView;

public class ButtonRowViewHolder {
    public TextView labelView;
    public Button firstButton;
    public Button secondButton;
    public Button thirdButton;
}
