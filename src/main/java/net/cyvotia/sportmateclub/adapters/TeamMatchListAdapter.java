/*
 * Shows one fixture per row from HistoryObject entries, each pairing a fixture with its league.
 * Rows are reused through a view holder. One constructor flag picks between two layouts. The
 * compact layout has striped rows, a single score text and a click on the whole row. The full
 * layout has a status or time box, separate scores and per-part menu listeners. In HISTORY mode
 * the name of the team matching teamId is made bold. In both layouts the name of the side with
 * more goals is shown in orange.
 */
package net.cyvotia.sportmateclub.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.popups.QuickAction;
import net.cyvotia.sportmateclub.utils.RowDrawable;
import net.cyvotia.sportmateclub.vo.FxOdds;
import net.cyvotia.sportmateclub.vo.HistoryObject;
import net.cyvotia.sportmateclub.vo.LgOdds;

import unnamed.AwayTeamMenuListener;
import unnamed.HomeTeamMenuListener;
import unnamed.MatchClickListener;
import unnamed.TeamMatchMenuListener;
import unnamed.TeamMatchViewHolder;

/**
 * TeamMatchListAdapter class is used to link a List View of fixtures to the row
 * layout/views.
 * 
 */
public class TeamMatchListAdapter extends ArrayAdapter {

  /**
   * Only HISTORY is checked in getView; any other mode, such as HEAD, leaves the bold and normal
   * styles as they are.
   */
  public static final int HEAD = 2;
  public static final int HISTORY = 1;

  /** Height of row dimensions **/
  private static final float ROW_HEIGHT_DP = 60;


  /**
   * Day, abbreviated month name, four-digit year and 24-hour time; month names follow the device's
   * default locale.
   */
  private static final String DATE_PATTERN = "dd MMM yyyy HH:mm";
  private LayoutInflater inflater;
  private QuickAction quickAction;

  /**
   * The constructors replace this empty default with the given array, which getCount and getView
   * read.
   */
  public HistoryObject[] data = new HistoryObject[0];

  private int highlightMode = HISTORY;
  private int teamId = 0;
  /**
   * Fixed at construction: true selects the compact striped layout, false the full status layout.
   */
  private final boolean alternateRows;

  /**
   * @param context
   * @param layoutFilter
   * @param dataList
   */
  public TeamMatchListAdapter(final Context context, final int layoutFilter, final HistoryObject[] dataList, 
      final int matchesMode, final int teamId) {
    // Same as the other constructor with alternateRows set to false.
    super(context, layoutFilter, dataList);
    this.data = dataList;

    inflater = LayoutInflater.from(getContext());

    this.highlightMode = matchesMode;
    this.teamId = teamId;
    this.alternateRows  = false;
  }
  
  /**
   * @param context
   * @param layoutFilter
   * @param dataList
   */
  public TeamMatchListAdapter(final Context context, final int layoutFilter, final HistoryObject[] dataList, 
                              final int matchesMode, final int teamId, final boolean altRows) {
    super(context, layoutFilter, dataList);
    this.data = dataList;

    inflater = LayoutInflater.from(getContext());
    
    this.highlightMode = matchesMode;
    this.teamId = teamId;
    this.alternateRows =  altRows;
  }

  /**
   * @return the quickAction
   */
  public static QuickAction getQuickAction(final TeamMatchListAdapter adapter) {
    return adapter.quickAction;
  }

  /**
   * @param quickAction the quickAction to set
   */
  public static void setQuickAction(final TeamMatchListAdapter adapter, final QuickAction quickAction) {
    adapter.quickAction = quickAction;
  }

  @Override
  public int getCount() {
    return data.length;
  }

  @Override
  public long getItemId(int position) {
    // The id is the fixture's match id, so two entries for the same match get the same id.
    return data[position].fixturesObject.matchId;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    // A ViewHolder keeps references to children views to avoid unneccessary
    // calls
    // to findViewById() on each row.
    TeamMatchViewHolder holder = null;

    // When convertView is not null, we can reuse it directly, there is no
    // need
    // to re-inflate it. We only inflate a new View when the convertView
    // supplied
    // by ListView is null.
    if (convertView != null) {
      holder = (TeamMatchViewHolder) convertView.getTag();
    } else {
      // Inflating with no parent drops the layout root's own size parameters, which is why
      // setLayoutParams is called further down.
      convertView = inflater.inflate(R.layout.teammatcheslistitem, null);

      // Creates a ViewHolder and stores references to the row's child views
      holder = new TeamMatchViewHolder();

      holder.homeTeamView = (TextView) convertView.findViewById(R.id.h_team);
      holder.awayTeamView = (TextView) convertView.findViewById(R.id.a_team);
      holder.homeScoreView = (TextView) convertView.findViewById(R.id.h_score_view);
      holder.awayScoreView = (TextView) convertView.findViewById(R.id.a_score_view);
      holder.leftLayout = (RelativeLayout) convertView.findViewById(R.id.rlayout_left);

      holder.statusText = (TextView) convertView.findViewById(R.id.left_value_background_ft);
      holder.timeText = (TextView) convertView.findViewById(R.id.left_team_venue);

      holder.dateView = (TextView) convertView.findViewById(R.id.fixture_date);
      holder.leagueNameView = (TextView) convertView.findViewById(R.id.leagueName);
      holder.simpleScoreView = (TextView) convertView.findViewById(R.id.simple_score);

      // Attach the ViewHolder to the tag of the convertView to be recycled
      convertView.setTag(holder);

    }

    // Retrieves the item position to display from data source
    FxOdds fixture = data[position].fixturesObject;
    LgOdds fixtureLg = data[position].leagueObject;

    // matchDate is read as epoch milliseconds.
    Date date = new Date(data[position].fixturesObject.matchDate);

    holder.homeTeamView.setText(fixture.hTmN);
    holder.awayTeamView.setText(fixture.aTmN);
    holder.leagueNameView.setText(fixtureLg.lgN);
    holder.dateView.setText(formatDate(date));

    String status = "";
    String homeScore = "";
    String awayScore = "";

    Resources res = getContext().getResources();


    // The row background goes on the content view, not on the whole recycled row.
    final View rowView = convertView.findViewById(R.id.content);
    if (!this.alternateRows) {
      rowView.setBackgroundDrawable(
          res.getDrawable(RowDrawable.getListRowSquare(position, getCount())));
    } else {
      
      // With alternate rows, odd positions get the tiled drawable and even ones, including 0, are
      // transparent: position 3 gives rem 1 and the tile, position 4 gives rem 0 and none.
      int rem = position % 2;
      if (position == 0) {
        rowView.setBackgroundResource(android.R.color.transparent);
      } else if (rem != 0) {
        rowView.setBackgroundDrawable(
            res.getDrawable(R.drawable.music_rule_tile));
      } else {
        rowView.setBackgroundResource(android.R.color.transparent);
      }
    }

    // The name matching teamId is bold and the other normal; if the home id does not match, the
    // away name is made bold, even if it does not match either.
    if (highlightMode == HISTORY) {
      if (this.teamId == fixture.hTmUqId) {
        holder.homeTeamView.setTypeface(null, Typeface.BOLD);
        holder.awayTeamView.setTypeface(null, Typeface.NORMAL);
      } else {
        holder.awayTeamView.setTypeface(null, Typeface.BOLD);
        holder.homeTeamView.setTypeface(null, Typeface.NORMAL);
      }
    }

    // The side with more goals is shown in orange and the other in black; equal scores make both
    // black. For example, a 2–1 score makes the home name orange.
    if (fixture.hTmS > fixture.aTmS) {
      holder.homeTeamView.setTextColor(res.getColor(R.color.sm_orange));
      holder.awayTeamView.setTextColor(res.getColor(R.color.sm_black));
    } else if (fixture.hTmS < fixture.aTmS) {
      holder.awayTeamView.setTextColor(res.getColor(R.color.sm_orange));
      holder.homeTeamView.setTextColor(res.getColor(R.color.sm_black));
    } else {
      holder.homeTeamView.setTextColor(res.getColor(R.color.sm_black));
      holder.awayTeamView.setTextColor(res.getColor(R.color.sm_black));
    }

    // Every branch below gives the same height: at density 1.5, 60 × 1.5 + 0.5 = 90.5, which casts
    // to 90 px.
    float scale = res.getDisplayMetrics().density;
    int dps = 0;
    if (SelMgr.getInstance().odEbld) {
      if (fixture.stat == FxOdds.MATCH_NOTSTARTED) {
        dps = (int) (ROW_HEIGHT_DP * scale + 0.5f);
      } else {
        dps = (int) (ROW_HEIGHT_DP * scale + 0.5f);
      }
    } else {
      dps = (int) (ROW_HEIGHT_DP * scale + 0.5f);
    }
    convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dps));

    // The compact layout hides the status block and shows one score text, such as "2 - 1" once a
    // match is under way, at half time or finished; any other status shows its text.
    if (this.alternateRows) {
      holder.leftLayout.setVisibility(View.GONE);
      holder.simpleScoreView.setVisibility(View.VISIBLE);
      if (fixture.stat == FxOdds.MATCH_FINISHED || fixture.stat == FxOdds.MATCH_HALFTIME || fixture.stat == FxOdds.MATCH_INPROGRESS) {
        holder.simpleScoreView.setText(fixture.hTmS + " - " + fixture.aTmS);
      } else {
        holder.simpleScoreView.setText(fixture.statTx);
      }
      
   
      // In the compact layout the whole row opens the match; the full layout attaches listeners to
      // the parts of the row instead.
      convertView.setOnClickListener(new MatchClickListener(this, fixture));
    } else {
  

      holder.simpleScoreView.setVisibility(View.GONE);
      holder.leftLayout.setVisibility(View.VISIBLE);
      // The status text from the data is the fallback, shown by the last two branches for statuses
      // other than finished, half time and in progress.
      status = fixture.statTx;
      if (fixture.stat == FxOdds.MATCH_FINISHED) {
        holder.statusText.setTextColor(Color.BLACK);
        status = "FT";
        holder.statusText.setText(status);
        holder.timeText.setVisibility(View.GONE);
        holder.statusText.setVisibility(View.VISIBLE);
        holder.statusText.setBackgroundDrawable(res.getDrawable(R.drawable.bg_status_end));
      } else if (fixture.stat == FxOdds.MATCH_HALFTIME) {
        status = "HT";
        holder.statusText.setText(status);
        holder.timeText.setVisibility(View.GONE);
        holder.statusText.setVisibility(View.VISIBLE);
        holder.statusText.setBackgroundDrawable(res.getDrawable(R.drawable.bg_status_ht));
      } else if (fixture.stat == FxOdds.MATCH_INPROGRESS) {
        holder.statusText.setTextColor(Color.BLACK);
        status = fixture.minGn + "'";
        holder.statusText.setText(status);
        holder.timeText.setVisibility(View.GONE);
        holder.statusText.setVisibility(View.VISIBLE);
        holder.statusText.setBackgroundDrawable(res.getDrawable(R.drawable.bg_status_live));
      } else if (fixture.tmList) {
        holder.statusText.setVisibility(View.GONE);
        holder.timeText.setTextColor(Color.BLACK);
        holder.timeText.setText(status);
        holder.timeText.setVisibility(View.VISIBLE);
        holder.timeText.setBackgroundDrawable(res.getDrawable(R.drawable.bg_status_live_pending));
      } else {
        holder.statusText.setVisibility(View.GONE);
        holder.timeText.setVisibility(View.VISIBLE);
        holder.timeText.setTextColor(Color.WHITE);
        holder.timeText.setText(status);
        holder.timeText.setBackgroundDrawable(res.getDrawable(R.drawable.bg_status_pending));
      }

      // Scores are shown only for finished, live and half-time matches, and are hidden otherwise
      // so a recycled row loses the old numbers.
      if (fixture.stat == FxOdds.MATCH_FINISHED || fixture.stat == FxOdds.MATCH_INPROGRESS || fixture.stat == FxOdds.MATCH_HALFTIME) {
        homeScore = String.valueOf(fixture.hTmS);
        awayScore = String.valueOf(fixture.aTmS);

        holder.homeScoreView.setText(homeScore);
        holder.awayScoreView.setText(awayScore);
        holder.homeScoreView.setVisibility(View.VISIBLE);
        holder.awayScoreView.setVisibility(View.VISIBLE);
      } else {
        holder.homeScoreView.setVisibility(View.GONE);
        holder.awayScoreView.setVisibility(View.GONE);
      }

      // Each bind builds new listeners that carry the current fixture and league, replacing those
      // from the row's previous use.
      holder.leftLayout.setOnClickListener(new TeamMatchMenuListener(this, fixture, fixtureLg));
      holder.homeTeamView.setOnClickListener(new HomeTeamMenuListener(this, fixture, fixtureLg));
      holder.awayTeamView.setOnClickListener(new AwayTeamMenuListener(this, fixture, fixtureLg));
    }

    return convertView;

  }


  @Override
  public boolean hasStableIds() {
    return true;
  }

  private String formatDate(Date date) {
    // A new formatter is built on each call, using the device's default locale and time zone.
    SimpleDateFormat df = new SimpleDateFormat(DATE_PATTERN, Locale.getDefault());

    return df.format(date);
  }

}
