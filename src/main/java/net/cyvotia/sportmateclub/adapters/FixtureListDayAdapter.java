/*
 * Shows one day's fixtures, one row per FxOdds in data, with team names, a favourite star and
 * watch icon for each team, a match watch icon and a status area that depends on odds.stat. On
 * each bind, the fixture's three watch flags are refreshed from WatchUtils and stored on the
 * FxOdds, and the favourite stars are read from FavouriteUtils. The current league is read from
 * the SelMgr singleton. Taps on a team's name, star or watch icon all go to that team's menu
 * listener, and taps on the fixture layout go to FixtureMenuListener. quickAction and countryId
 * are kept here and exposed through static accessors.
 */
package net.cyvotia.sportmateclub.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.popups.QuickAction;
import net.cyvotia.sportmateclub.utils.FavouriteUtils;
import net.cyvotia.sportmateclub.utils.RowDrawable;
import net.cyvotia.sportmateclub.utils.WatchUtils;
import net.cyvotia.sportmateclub.vo.FxOdds;
import net.cyvotia.sportmateclub.vo.LgOdds;

import unnamed.FixtureMenuListener;
import unnamed.FixtureDayMenuClickListener;
import unnamed.FixtureDayAwayMenuClickListener;
import unnamed.FixtureDayRowViewHolder;

public class FixtureListDayAdapter extends ArrayAdapter {
	
	private static final float ROW_HEIGHT_DP = 45.0f;
	/**
	 * Each index is one fixture. getItemId returns its matchId, which hasStableIds reports as
	 * stable.
	 */
	public FxOdds data[] = null;
	private final Context context;
	private LayoutInflater inflater;
	private int countryId=0;
	private QuickAction quickAction;
	
	public FixtureListDayAdapter(Context context, int layoutResourceId,
			FxOdds[] data) {
		super(context, layoutResourceId, data);
		 this.data = data;
         this.context = context;
         this.inflater = LayoutInflater.from(context);
	}
	/**
	 * setData swaps only this array; getCount and getView follow it, while the superclass keeps
	 * the array given to the constructor.
	 */
	public void setData(FxOdds[] objects){
        this.data=objects;
	}
	@Override
	public int getCount() {
		return data.length;
	}
	@Override
	public long getItemId(int position) {
		return data[position].matchId;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		 View row = null;
		FixtureDayRowViewHolder  holder;
		// Reused rows carry their FixtureDayRowViewHolder as the tag, so the view lookups run once
		// per inflated row.
		if (convertView != null) {
			row = convertView;
			holder = (FixtureDayRowViewHolder) row.getTag();
		} else {
			// The row is inflated without a parent, so its size comes from the layout params set
			// near the end of getView.
			row = inflater.inflate(R.layout.football_fixture_day_row, null);
			holder = new FixtureDayRowViewHolder();
			holder.awayTeamView = (TextView) row.findViewById(R.id.awayTeam);
			holder.homeTeamView = (TextView) row.findViewById(R.id.homeTeam);
			holder.homeScoreView = (TextView) row.findViewById(R.id.homeScore);
			holder.awayScoreView = (TextView) row.findViewById(R.id.awayScore);
			holder.rowLayout = (RelativeLayout) row.findViewById(R.id.fixtureLayout);
			holder.statusView = (TextView) row.findViewById(R.id.status);
			holder.timeView = (TextView) row.findViewById(R.id.time);
			holder.homeWatchButton = (ImageView) row.findViewById(R.id.homeWatchButton);
			holder.homeFaveButton = (ImageView) row.findViewById(R.id.homeFaveButton);
			holder.awayWatchButton = (ImageView) row.findViewById(R.id.awayWatchButton);
			holder.awayFaveButton = (ImageView) row.findViewById(R.id.awayFaveButton);
			holder.matchWatchButton = (ImageView) row.findViewById(R.id.matchWatchButton);
			
			
			
			row.setTag(holder);
        }
		final FxOdds odds = data[position];
		// The league comes from the SelMgr singleton on each bind, not from the fixture, and is
		// passed to every listener in the row.
		final LgOdds tLg = SelMgr.getInstance().getLg();
      
        	holder.homeTeamView.setText(odds.hTmN);
            holder.awayTeamView.setText(odds.aTmN);
    		Resources res = context.getResources();
    		
    		// Set Home Team Button Selection
    		holder.homeFaveButton.setOnClickListener(createHomeTeamListener(tLg, odds));
    		// Favourite stars are looked up by the team's unique id on each bind and are not
    		// stored on the fixture.
    		if(FavouriteUtils.validateTeamFave(context, odds.hTmUqId)){
    			holder.homeFaveButton.setImageDrawable(res.getDrawable(R.drawable.star_on));	
    		}else{
    			holder.homeFaveButton.setImageDrawable(res.getDrawable(R.drawable.star_off));
    		}
    		
    		// Set Away Team Button Selection
    		holder.awayFaveButton.setOnClickListener(createAwayTeamListener(tLg, odds));
    		if(FavouriteUtils.validateTeamFave(context, odds.aTmUqId)){
    			holder.awayFaveButton.setImageDrawable(res.getDrawable(R.drawable.star_on));	
    		}else{
    			holder.awayFaveButton.setImageDrawable(res.getDrawable(R.drawable.star_off));
    		}
    		
    		// Set Home Team Watch Button Selection
    		odds.htWatching = WatchUtils.validateTeamWatch(context, odds.hTmUqId);
    		odds.atWatching = WatchUtils.validateTeamWatch(context, odds.aTmUqId);
    		odds.mWatching = WatchUtils.validateMatchWatch(context, odds.matchId);
    		// The home watch icon gets the same kind of home-team listener as the home star; the
    		// away pair below follows the same pattern.
    		holder.homeWatchButton.setOnClickListener(createHomeTeamListener(tLg, odds));
    		if(odds.htWatching){
    			holder.homeWatchButton.setImageDrawable(res.getDrawable(R.drawable.watch_on));	
    		}else{
    			holder.homeWatchButton.setImageDrawable(res.getDrawable(R.drawable.watch_off));
    		}		
    		holder.awayWatchButton.setOnClickListener(createAwayTeamListener(tLg, odds));
			if(odds.atWatching){
				holder.awayWatchButton.setImageDrawable(res.getDrawable(R.drawable.watch_on));	
			}else{
				holder.awayWatchButton.setImageDrawable(res.getDrawable(R.drawable.watch_off));
			}		
			if(odds.mWatching){
				holder.matchWatchButton.setImageDrawable(res.getDrawable(R.drawable.action_bar_watch_enabled));
			}else{
				holder.matchWatchButton.setImageDrawable(res.getDrawable(R.drawable.action_bar_watch_disabled));
			}
			// End watching
			// format the row
			
			View jumbo = row.findViewById(R.id.fix_list_item);
			jumbo.setBackgroundDrawable(res.getDrawable(RowDrawable.getListRowSquare(position, getCount())));
			String statTxt = odds.statTx;
			switch (odds.stat){
			// This branch covers MATCH_NOTSTARTED and every stat the cases below do not name. It
			// shows the time box, with the kick-off time for a match not yet started and statTx
			// otherwise, and hides the scores.
			default:
				holder.statusView.setVisibility(View.GONE);
				holder.timeView.setVisibility(View.VISIBLE);
				holder.timeView.setTextColor(Color.WHITE);
				if(odds.stat==FxOdds.MATCH_NOTSTARTED){
					final String time = formatTime(odds.matchDate);
					holder.timeView.setText(time);
				}else{
					holder.timeView.setText(statTxt);
				}
				holder.timeView.setBackgroundDrawable(res.getDrawable(R.drawable.timer_fixture));
				holder.homeScoreView.setVisibility(View.GONE);
				holder.awayScoreView.setVisibility(View.GONE);
				holder.matchWatchButton.setVisibility(View.VISIBLE);
				break;
			case FxOdds.MATCH_INPROGRESS:

				holder.statusView.setTextColor(Color.BLACK);
				// The minute gets a trailing apostrophe, so a minGn of 67 shows as 67'.
				final String time = odds.minGn+"'";
				holder.statusView.setText(time);
				holder.timeView.setVisibility(View.GONE);
				holder.statusView.setVisibility(View.VISIBLE);
				holder.statusView.setBackgroundDrawable(res.getDrawable(R.drawable.minute_fixture));
				final String homeScore = String.valueOf(odds.hTmS);
				final String awayScore = String.valueOf(odds.aTmS);
				holder.homeScoreView.setText(homeScore);
				holder.awayScoreView.setText(awayScore);
				holder.homeScoreView.setVisibility(View.VISIBLE);
				holder.awayScoreView.setVisibility(View.VISIBLE);
				holder.matchWatchButton.setVisibility(View.VISIBLE);
				break;
			case FxOdds.MATCH_HALFTIME:
				holder.statusView.setText("HT");
				holder.timeView.setVisibility(View.GONE);
				holder.statusView.setVisibility(View.VISIBLE);
				holder.statusView.setBackgroundDrawable(res.getDrawable(R.drawable.ht_fixture));
				holder.homeScoreView.setText(String.valueOf(odds.hTmS));
				holder.awayScoreView.setText(String.valueOf(odds.aTmS));
				holder.homeScoreView.setVisibility(View.VISIBLE);
				holder.awayScoreView.setVisibility(View.VISIBLE);
				holder.matchWatchButton.setVisibility(View.VISIBLE);
				break;
			case FxOdds.MATCH_FINISHED:
				holder.statusView.setTextColor(Color.BLACK);
				holder.statusView.setText("FT");
				holder.timeView.setVisibility(View.GONE);
				holder.statusView.setVisibility(View.VISIBLE);
				holder.statusView.setBackgroundDrawable(res.getDrawable(R.drawable.ft_fixture));
				holder.homeScoreView.setText(String.valueOf(odds.hTmS));
				holder.awayScoreView.setText(String.valueOf(odds.aTmS));
				holder.homeScoreView.setVisibility(View.VISIBLE);
				holder.awayScoreView.setVisibility(View.VISIBLE);
				// A finished match hides its watch icon. Every other branch shows it again, so a
				// reused row does not stay hidden.
				holder.matchWatchButton.setVisibility(View.GONE);
				break;
			}
			// Scores show only for finished, in-progress and half-time matches, as the switch
			// already set, and stay hidden for all other states.
			if(odds.stat==FxOdds.MATCH_FINISHED||odds.stat==FxOdds.MATCH_INPROGRESS||odds.stat==FxOdds.MATCH_HALFTIME){
				holder.homeScoreView.setText(String.valueOf(odds.hTmS));
				holder.awayScoreView.setText(String.valueOf(odds.aTmS));
				holder.homeScoreView.setVisibility(View.VISIBLE);
				holder.awayScoreView.setVisibility(View.VISIBLE);
			}else{
				holder.homeScoreView.setVisibility(View.GONE);
				holder.awayScoreView.setVisibility(View.GONE);				
			}
		
			
			// At density 1.5, the 45 dp height becomes (int)(45 * 1.5 + 0.5) = 68 px.
			final float scale = res.getDisplayMetrics().density;
			row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, (int) (ROW_HEIGHT_DP * scale + 0.5f)));
			// Listeners are created anew on each bind, so a reused row acts on the fixture it now
			// shows.
			holder.rowLayout.setOnClickListener(new FixtureMenuListener(this, odds, tLg));
        	
        //Action on team string
      
        holder.homeTeamView.setOnClickListener(createHomeTeamListener(tLg, odds));
        holder.awayTeamView.setOnClickListener(createAwayTeamListener(tLg, odds));
	        return row;
	}
	/**
	 * Each call builds a new listener, so the home star, home watch icon and home name each get
	 * their own instance.
	 */
	private View.OnClickListener createHomeTeamListener(final LgOdds tLg, final FxOdds odds){
		return new FixtureDayMenuClickListener(this, odds, tLg);
	}
	private View.OnClickListener createAwayTeamListener(final LgOdds tLg, final FxOdds odds){
		return new FixtureDayAwayMenuClickListener(this, odds, tLg);
	}
	public static Context getAdapterContext(FixtureListDayAdapter adapter){
		return adapter.context;
		
	}
	public static QuickAction getQuickAction(FixtureListDayAdapter adapter){
		return adapter.quickAction;
	}
	public static void setQuickAction(FixtureListDayAdapter adapter,QuickAction qa){
		 adapter.quickAction=qa;
	}
	public void setCountryId(int c){
		countryId=c;
	}
	public static int getCountryId(FixtureListDayAdapter adapter){
		return adapter.countryId;
	}
	public boolean hasStableIds() {
		return true;
	}
	/**
	 * The London calendar only carries the instant across. The SimpleDateFormat is built without a
	 * zone, so the hour and minute are printed in the default time zone.
	 */
	private String formatTime(long time){
		TimeZone tzone = TimeZone.getTimeZone("Europe/London");
		Calendar date = new GregorianCalendar(tzone);
		date.setTimeInMillis(time);
		Calendar cal = Calendar.getInstance();
		cal.setTime(date.getTime());
		SimpleDateFormat df = new SimpleDateFormat("HH:mm");
		return df.format(cal.getTime());
	}
}
