/*
 * Plain holder for one list row's label, icon image and three check boxes.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public class CheckBoxViewHolder {
    public TextView labelView;
    public ImageView iconView;
    public CheckBox firstCheck;
    public CheckBox secondCheck;
    public CheckBox thirdCheck;
}
