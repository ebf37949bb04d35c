/*
 * Binds leagues as expandable groups and their fixtures as child rows, reading
 * fixtures[groupPosition][childPosition], so the two arrays must stay parallel by index. Child
 * rows are inflated once and reused through a view holder. Each bind resets the status, kick-off
 * time and score views from the fixture's status. It then reloads favourite and watch icons
 * through FavouriteUtils and WatchUtils, and attaches click listeners that are handed this
 * adapter. The static accessors give those listener classes the context, preferences, popup, date
 * range and selected league held here.
 */
package net.cyvotia.sportmateclub.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.controller.Constants;
import net.cyvotia.sportmateclub.pages.popups.QuickAction;
import net.cyvotia.sportmateclub.utils.FavouriteUtils;
import net.cyvotia.sportmateclub.utils.RowDrawable;
import net.cyvotia.sportmateclub.utils.WatchUtils;
import net.cyvotia.sportmateclub.vo.Alert;
import net.cyvotia.sportmateclub.vo.AlertNote;
import net.cyvotia.sportmateclub.vo.FxOdds;
import net.cyvotia.sportmateclub.vo.LgOdds;

import unnamed.QuickViewClickListener;
import unnamed.QuickViewFixtureAwayMenuClickListener;
import unnamed.QuickViewFixtureMenuClickListener;
import unnamed.QuickViewFixtureViewHolder;
import unnamed.QuickViewGroupToggleListener;
import unnamed.QuickViewMatchMenuClickListener;

/**
 * Class is used to link a List View to the Quick Update Page search results.
 * 
 * 
 */
public class QuickViewListAdapter extends BaseExpandableListAdapter {


  /** Height of row dimensions **/
  private static final float ROW_HEIGHT_DP = 45;


  /** Start and end dates **/
  private List alerts = new ArrayList();
  /**
   * Both stay zero until setDates is called; the adapter itself only hands them back through
   * getStartDate and getEndDate.
   */
  private long startDate = 0;
  private long endDate = 0;
  /**
   * Written only by setSelectedLeagueId and read back by both selectedLeagueIdOf and
   * getSelectedLeagueId.
   */
  private int selectedLeagueId = 0;



  private Context context;
  private SharedPreferences prefs;
  private LayoutInflater inflater;
  /**
   * Row i holds the fixtures shown under leagues[i]; a null row is counted as a group with no
   * children by getChildrenCount.
   */
  public FxOdds[][] fixtures;
  public LgOdds[] leagues;

  /**
   * Never used by the adapter itself; it is only stored and read through the static setQuickAction
   * and getQuickAction.
   */
  private QuickAction quickAction;



  /**
   * Constructor for the QuickViewListAdapter object
   * 
   * @param context Application Context
   * @param parentItems Data items to be displayed, that represent the parent group items
   * @param childItems Data items, that represent the children items
   * @param activity Calling activity
   */
  public QuickViewListAdapter(Context context, LgOdds[] parentItems, FxOdds[][] childItems, Activity activity) {
    this.context = context;
    leagues = parentItems;
    fixtures = childItems;
    inflater = LayoutInflater.from(context);
    // Uses the app-wide default preferences file, exposed to other classes through getPrefs.
    prefs = PreferenceManager.getDefaultSharedPreferences(context);
  }

  /**
   * @param adapter
   * @return the adapter's context
   */
  public static Context getContext(QuickViewListAdapter adapter) {
    // These static accessors take the adapter as an argument and read or write its private fields
    // directly.
    return adapter.context;
  }

  /**
   * @param adapter
   * @param quickAction the quickAction to set
   */
  public static void setQuickAction(QuickViewListAdapter adapter, QuickAction quickAction) {
    adapter.quickAction = quickAction;
  }

  /**
   * @param adapter
   * @return the quickAction
   */
  public static QuickAction getQuickAction(QuickViewListAdapter adapter) {
    return adapter.quickAction;
  }

  /**
   * @param adapter
   * @return start date
   */
  public static long getStartDate(QuickViewListAdapter adapter) {
    return adapter.startDate;
  }

  /**
   * @param adapter
   * @return end date
   */
  public static long getEndDate(QuickViewListAdapter adapter) {
    return adapter.endDate;
  }

  /**
   * @param adapter
   * @return the selectedLeagueId
   */
  public static int selectedLeagueIdOf(QuickViewListAdapter adapter) {
    return adapter.selectedLeagueId;
  }

  /**
   * @param adapter
   * @param selectedLeagueId
   */
  public static void setSelectedLeagueId(QuickViewListAdapter adapter, int selectedLeagueId) {
    adapter.selectedLeagueId = selectedLeagueId;
  }

  /**
   * @param adapter
   * @return the shared preferences
   */
  public static SharedPreferences getPrefs(QuickViewListAdapter adapter) {
    return adapter.prefs;
  }



  /**
   * @param startDate
   * @param endDate
   */
  public void setDates(long startDate, long endDate) {
    this.startDate = startDate;
    this.endDate = endDate;
  }

  /** {@inheritDoc} */
  @Override
  public Object getChild(int groupPosition, int childPosition) {
    // No bounds or null check, so the indexes must come from getGroupCount and getChildrenCount.
    return fixtures[groupPosition][childPosition];
  }


  /** {@inheritDoc} */
  @Override
  public long getChildId(int groupPosition, int childPosition) {
    // The id is only the position inside the group, so the same id value repeats in every group.
    return childPosition;
  }



  /**
   * Adds an alert item
   * @param alert
   */
  public void addAlertItem(AlertNote alert) {

    for (int i = 0; i < fixtures.length; i++) {

      FxOdds[] fixturesInLeague = fixtures[i];

      for (int j = 0; j < fixturesInLeague.length; j++) {
        FxOdds fixture = fixturesInLeague[j];


        if (fixture.matchId == alert.matchId) {


        }
      }
    }

  }

  /**
   * clears an alert item
   * @param alert
   */
  public void clearAlert(Alert alert) {

    // Matching uses Alert.equals; if the alert is not in the list, the call changes nothing.
    alerts.remove(alert);

  }


  /** {@inheritDoc} */
  @Override
  public View getChildView(int groupPosition, int childPosition, boolean isLastChild, 
      View convertView, ViewGroup parent) {
    // A ViewHolder keeps references to children views to avoid unneccessary calls
    // to findViewById() on each row.
    QuickViewFixtureViewHolder holder;

    // When convertView is not null, we can reuse it directly, there is no need
    // to re-inflate it. We only inflate a new View when the convertView supplied
    // by ListView is null.
    if (convertView != null) {
      // The tag is always a QuickViewFixtureViewHolder because only the inflate branch below sets
      // it on child rows.
      holder = (QuickViewFixtureViewHolder) convertView.getTag();
    } else {
      // Passing the parent with attachToRoot false lets the layout's root parameters resolve
      // against the list while leaving it to the list to add the row.
      convertView = inflater.inflate(R.layout.fixturelistitem, parent, false);

      // Creates a ViewHolder and stores references to the row's child views
      holder = new QuickViewFixtureViewHolder();
      // Each child view is looked up once here, and recycled rows then reach it through the
      // holder.
      holder.homeTeamView = (TextView) convertView.findViewById(R.id.h_team);
      holder.awayTeamView = (TextView) convertView.findViewById(R.id.a_team);
      holder.homeScoreView = (TextView) convertView.findViewById(R.id.h_score_view);
      holder.awayScoreView = (TextView) convertView.findViewById(R.id.a_score_view);
      holder.leftLayout = (RelativeLayout) convertView.findViewById(R.id.rlayout_left);

      holder.statusText = (TextView) convertView.findViewById(R.id.left_value_background_ft);

      holder.timeText = (TextView) convertView.findViewById(R.id.left_team_venue);


      holder.homeWatch = (ImageView) convertView.findViewById(R.id.fav_home_team);
      holder.homeFavourite = (ImageView) convertView.findViewById(R.id.star_home_team);
      holder.awayWatch = (ImageView) convertView.findViewById(R.id.fav_away_team);
      holder.awayFavourite = (ImageView) convertView.findViewById(R.id.star_away_team);
      holder.matchWatch = (ImageView) convertView.findViewById(R.id.star_fixture);

      // Attach the Tag
      convertView.setTag(holder);
    }

    // Retrieves the item position to display from data source
    FxOdds fixture = fixtures[groupPosition][childPosition];

    // This is the same object as leagues[groupPosition], handed on to every listener built below.
    LgOdds league = (LgOdds) getGroup(groupPosition);


    holder.homeTeamView.setText(fixture.hTmN);
    holder.awayTeamView.setText(fixture.aTmN);
    Resources res = context.getResources();


    // The row background depends on the child's position and the group's size, so it must be set
    // again on every bind, including for recycled rows.
    convertView.findViewById(R.id.content).setBackgroundDrawable(
        res.getDrawable(RowDrawable.getListRowSquare(childPosition, getChildrenCount(groupPosition))));



    // The status text from the data is the fallback text, shown only by the default branch for
    // statuses other than not-started.
    String status = fixture.statTx;
    String homeScore = "";
    String awayScore = "";
    // Rows are recycled, so each branch sets the visibility of the status box, time box, scores
    // and match-watch icon again to undo the previous fixture's state.
    switch (fixture.stat) {
      case FxOdds.MATCH_INPROGRESS:
        holder.statusText.setTextColor(Color.BLACK);

        homeScore = String.valueOf(fixture.hTmS);
        awayScore = String.valueOf(fixture.aTmS);
        // The live status shows minutes played with an apostrophe, so minGn 67 gives "67'".
        status = fixture.minGn + "'";
        holder.statusText.setText(status);
        holder.timeText.setVisibility(View.GONE);
        holder.statusText.setVisibility(View.VISIBLE);
        holder.statusText.setBackgroundDrawable(res.getDrawable(R.drawable.bg_status_live));
        holder.homeScoreView.setText(homeScore);
        holder.awayScoreView.setText(awayScore);
        holder.homeScoreView.setVisibility(View.VISIBLE);
        holder.awayScoreView.setVisibility(View.VISIBLE);
        holder.matchWatch.setVisibility(View.VISIBLE);
        break;
      case FxOdds.MATCH_HALFTIME:
        status = "HT";
        holder.statusText.setText(status);
        holder.timeText.setVisibility(View.GONE);
        holder.statusText.setVisibility(View.VISIBLE);
        holder.statusText.setBackgroundDrawable(res.getDrawable(R.drawable.bg_status_ht));
        homeScore = String.valueOf(fixture.hTmS);
        awayScore = String.valueOf(fixture.aTmS);

        holder.homeScoreView.setText(homeScore);
        holder.awayScoreView.setText(awayScore);
        holder.homeScoreView.setVisibility(View.VISIBLE);
        holder.awayScoreView.setVisibility(View.VISIBLE);
        holder.matchWatch.setVisibility(View.VISIBLE);
        break;
      case FxOdds.MATCH_FINISHED:
        status = "FT";
        holder.statusText.setTextColor(Color.BLACK);
        holder.statusText.setText(status);
        holder.timeText.setVisibility(View.GONE);
        holder.statusText.setVisibility(View.VISIBLE);
        holder.statusText.setBackgroundDrawable(res.getDrawable(R.drawable.bg_status_end));
        homeScore = String.valueOf(fixture.hTmS);
        awayScore = String.valueOf(fixture.aTmS);
        holder.homeScoreView.setText(homeScore);
        holder.awayScoreView.setText(awayScore);
        holder.homeScoreView.setVisibility(View.VISIBLE);
        holder.awayScoreView.setVisibility(View.VISIBLE);
        // Only a finished match hides the match-watch icon; every other branch shows it.
        holder.matchWatch.setVisibility(View.GONE);
        break;
      default:
        holder.statusText.setVisibility(View.GONE);
        holder.timeText.setVisibility(View.VISIBLE);
        holder.timeText.setTextColor(Color.WHITE);
        // A match that has not started shows its kick-off time; any other unlisted status shows
        // its text as it came in.
        if (fixture.stat == FxOdds.MATCH_NOTSTARTED) {
          holder.timeText.setText(formatMatchTime(fixture.matchDate));
        } else {
          holder.timeText.setText(status);
        }
        holder.timeText.setBackgroundDrawable(res.getDrawable(R.drawable.bg_status_pending));

        holder.homeScoreView.setVisibility(View.GONE);
        holder.awayScoreView.setVisibility(View.GONE);
        holder.matchWatch.setVisibility(View.VISIBLE);
        break;
    }

    // This runs after the switch and overrides its default branch for not-started fixtures with
    // tmList set: black text on the live-pending background instead of white on pending.
    if (fixture.tmList && fixture.stat == FxOdds.MATCH_NOTSTARTED) {
      // off
      holder.statusText.setVisibility(View.GONE);
      holder.timeText.setTextColor(Color.BLACK);


      holder.timeText.setText(formatMatchTime(fixture.matchDate));
      holder.timeText.setVisibility(View.VISIBLE);

      holder.timeText.setBackgroundDrawable(res.getDrawable(R.drawable.bg_status_live_pending));
    }

    float scale = res.getDisplayMetrics().density;
    // Converts dp to pixels and rounds to nearest: at density 2.0, 45 × 2.0 + 0.5 = 90.5, which
    // casts to 90 px.
    int dps = (int) (ROW_HEIGHT_DP * scale + 0.5f);



    // The star, the watch icon and the team name on each side all get listeners from the same
    // factory, and each call builds a new listener object.
    holder.homeFavourite.setOnClickListener(createHomeTeamListener(league, fixture));

    // The icon is looked up by the team's unique id on every bind, so a change elsewhere shows
    // once the row is bound again.
    if (FavouriteUtils.validateTeamFave(context, fixture.hTmUqId)) {
      holder.homeFavourite.setImageDrawable(res.getDrawable(R.drawable.action_bar_fav_on));
    } else {
      holder.homeFavourite.setImageDrawable(res.getDrawable(R.drawable.action_bar_fav_off));
    }

    holder.awayFavourite.setOnClickListener(createAwayTeamListener(league, fixture));
    if (FavouriteUtils.validateTeamFave(context, fixture.aTmUqId)) {
      holder.awayFavourite.setImageDrawable(res.getDrawable(R.drawable.action_bar_fav_on));
    } else {
      holder.awayFavourite.setImageDrawable(res.getDrawable(R.drawable.action_bar_fav_off));
    }



    // The watch flags are written into the fixture object itself, so the listeners created below,
    // which get this same object, see the current state.
    fixture.htWatching = WatchUtils.validateTeamWatch(context, fixture.hTmUqId);
    fixture.atWatching = WatchUtils.validateTeamWatch(context, fixture.aTmUqId);
    fixture.mWatching = WatchUtils.validateMatchWatch(context, fixture.matchId);

    holder.homeWatch.setOnClickListener(createHomeTeamListener(league, fixture));

    if (fixture.htWatching) {
      holder.homeWatch.setImageDrawable(res.getDrawable(R.drawable.action_bar_alert_enabled));

    } else {
      holder.homeWatch.setImageDrawable(res.getDrawable(R.drawable.action_bar_alert_disabled));
    }

    holder.awayWatch.setOnClickListener(createAwayTeamListener(league, fixture));

    if (fixture.atWatching) {
      holder.awayWatch.setImageDrawable(res.getDrawable(R.drawable.action_bar_alert_enabled));
    } else {
      holder.awayWatch.setImageDrawable(res.getDrawable(R.drawable.action_bar_alert_disabled));
    }

    if (fixture.mWatching) {
      holder.matchWatch.setImageDrawable(res.getDrawable(R.drawable.action_bar_watch_enabled));

    } else {
      holder.matchWatch.setImageDrawable(res.getDrawable(R.drawable.action_bar_watch_disabled));
    }


    // Every child row gets a fixed height of dps pixels at full width, whatever the layout file
    // says.
    convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dps));


    // The left status block opens the match listener, while the team names reuse the home and away
    // team listeners.
    holder.leftLayout.setOnClickListener(new QuickViewMatchMenuClickListener(this, league, fixture));
    holder.homeTeamView.setOnClickListener(createHomeTeamListener(league, fixture));
    holder.awayTeamView.setOnClickListener(createAwayTeamListener(league, fixture));

    return convertView;
  }



  /**
   * 
   * @param league
   * @param fixture
   * @return
   */
  private View.OnClickListener createHomeTeamListener(final LgOdds league, final FxOdds fixture) {
    return new QuickViewFixtureMenuClickListener(this, fixture, league);
  }

  /**
   * 
   * @param league
   * @param fixture
   * @return
   */
  private View.OnClickListener createAwayTeamListener(final LgOdds league, final FxOdds fixture) {
    return new QuickViewFixtureAwayMenuClickListener(this, fixture, league);
  }



  /** {@inheritDoc} */
  @Override
  public int getChildrenCount(int groupPosition) {
    // A null fixture row counts as zero children instead of failing.
    return fixtures[groupPosition] != null ? fixtures[groupPosition].length : 0;
  }


  /** {@inheritDoc} */
  @Override
  public Object getGroup(int groupPosition) {
    return leagues[groupPosition];
  }



  @Override
  public int getGroupCount() {
    // leagues must not be null; its length is the number of groups shown.
    return leagues.length;
  }



  @Override
  public long getGroupId(int groupPosition) {
    // The id is the group's position, so it follows position and not the league.
    return groupPosition;
  }



  @Override
  public View getGroupView(int position, boolean isExpanded, View convertView, ViewGroup parent) {
    // Group rows are reused without a holder, so their child views are looked up again on every
    // bind.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.quickviewgroupitem, parent, false);
    }

    LgOdds league = leagues[position];
    TextView leagueTx = (TextView) convertView.findViewById(R.id.league_name);
    ImageView flag = (ImageView) convertView.findViewById(R.id.flag_image);
    Button favStar = (Button) convertView.findViewById(R.id.leagueFavBtn);

    // Set the title view

    Integer countryId = Integer.valueOf(league.catId);

    // flagMap is keyed by the league's category id and holds a drawable resource id; categories
    // without an entry get the sm_no_flag image.
    if (Constants.flagMap.containsKey(countryId)) {
      flag.setImageDrawable(context.getResources().getDrawable(((Integer) Constants.flagMap.get(countryId)).intValue()));
    } else {
      flag.setImageDrawable(context.getResources().getDrawable(R.drawable.sm_no_flag));
    }

    flag.setVisibility(View.VISIBLE);

    if (league != null) {
      leagueTx.setText(league.lgN.toUpperCase());
    }


    // The favourite button is always hidden here, whatever state the league is in.
    favStar.setVisibility(View.GONE);
    // validateLeagueFave takes an array, so the one league is wrapped; this local name hides the
    // leagues field for the rest of the method.
    LgOdds[] leagues = {league};
    FavouriteUtils.validateLeagueFave(context, leagues);
    // The watch state is stored on the league object that the league listeners below also receive.
    league.watching = WatchUtils.validateLeagueWatch(context, league.lgId);

    leagueTx.setOnClickListener(createLeagueListener(league));
    flag.setOnClickListener(createLeagueListener(league));

    // isExpanded is captured when the row is bound, so the listener acts on the state at that
    // bind; the list rebinds group rows after it expands or collapses.
    convertView.setOnClickListener(new QuickViewGroupToggleListener(this, isExpanded, parent, position));

    return convertView;
  }



  /** {@inheritDoc} */
  @Override
  public boolean hasStableIds() {
    // Ids are positions, so reporting them as stable means a row's id is tied to its index in the
    // arrays.
    return true;
  }


  /** {@inheritDoc} */
  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    // Every fixture row can be selected, with no check on the group or child.
    return true;
  }

  /**
   * Creates a listener that will called onClick to a league set of quick view event, if they want
   * to see the details.
   * 
   * @param league league the listener acts on
   * @return the created click listener
   */
  private View.OnClickListener createLeagueListener(final LgOdds league) {
    // A new listener object is built on each call, and it is handed both this adapter and the
    // league.
    return new QuickViewClickListener(this, league);
  }


  /**
   * Format the epoch time in milliseconds
   * 
   * @param time
   * @return
   */

  private String formatMatchTime(long time) {
    // The calendar is set to the given epoch milliseconds in the London zone.
    TimeZone tz = TimeZone.getTimeZone("Europe/London");
    // Call Gregorian Calendar class instance
    Calendar london = new GregorianCalendar(tz);

    // Set date and time
    london.setTimeInMillis(time);
    Calendar now = Calendar.getInstance();
    // A Calendar holds an instant, so this copy keeps the same moment; the formatter below has no
    // zone set and so prints in the device's default zone.
    now.setTime(london.getTime());

    Date today = now.getTime();
    // "HH:mm" gives 24-hour time with two digits each, such as 19:45.
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    return timeFormat.format(today);
  }



  /**
   * @return the selectedLeagueId
   */
  public int getSelectedLeagueId() {
    // Returns the same field that the static selectedLeagueIdOf reads.
    return selectedLeagueId;
  }
}
