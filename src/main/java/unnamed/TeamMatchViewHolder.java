/*
 * Public view references, each null until assigned. Unlike the fixture holders, it has date,
 * league-name and simple-score texts and no watch or favourite images.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches the views of one team-match row.
 */
public class TeamMatchViewHolder {
	public TextView homeTeamView;
	public TextView awayTeamView;
	public TextView homeScoreView;
	public TextView awayScoreView;
	public TextView statusText;
	public TextView timeText;
	public TextView dateView;
	public TextView leagueNameView;
	public TextView simpleScoreView;
	public RelativeLayout leftLayout;
}
