/*
 * Public view references for one row; nothing here finds or binds views, so each field stays null
 * until it is assigned. Besides the team, score, status and time texts, it keeps a watch and a
 * favourite image for each team and one watch image for the match.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the views of a fixtures day row.
 */
public class FixtureDayRowViewHolder {
    public TextView awayTeamView;
    public TextView homeTeamView;
    public TextView homeScoreView;
    public TextView awayScoreView;
    public RelativeLayout rowLayout;
    public TextView statusView;
    public TextView timeView;
    public ImageView homeWatchButton;
    public ImageView homeFaveButton;
    public ImageView awayWatchButton;
    public ImageView awayFaveButton;
    public ImageView matchWatchButton;
}
