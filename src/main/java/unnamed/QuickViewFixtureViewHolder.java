/*
 * Has the same twelve view fields, by type and role, as FixtureDayRowViewHolder, only under other
 * names; all are public and null until assigned.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches the views of one quick-view fixture row.
 */
public class QuickViewFixtureViewHolder {
    public TextView homeTeamView;
    public TextView awayTeamView;
    public TextView homeScoreView;
    public TextView awayScoreView;
    public RelativeLayout leftLayout;
    public TextView statusText;
    public TextView timeText;
    public ImageView homeWatch;
    public ImageView homeFavourite;
    public ImageView awayWatch;
    public ImageView awayFavourite;
    public ImageView matchWatch;
}
