/*
 * Public view references, each null until assigned: the position, team name and count texts, plus
 * an up arrow and a down arrow image.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of a league table row.
 */
public class LeagueTableViewHolder {
    public TextView positionView;
    public TextView teamNameView;
    public TextView playedView;
    public TextView goalsView;
    public TextView pointsView;
    public TextView goalsForView;
    public TextView goalsAgainstView;
    public TextView winView;
    public TextView drawView;
    public TextView lossView;
    public ImageView upArrowView;
    public ImageView downArrowView;
}
