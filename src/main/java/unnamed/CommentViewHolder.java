/*
 * Holds a comment row's title, subtitle and time texts and two images.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public class CommentViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public TextView timeView;
    public ImageView iconView;
    public ImageView flagView;
}
