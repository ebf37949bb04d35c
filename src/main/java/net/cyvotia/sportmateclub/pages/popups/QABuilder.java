/*
 * Factories that turn a label and a league, match, team or comment into a QuickActionItem. Each
 * item gets a fixed icon, or for favourite, watch and alert items one of two icons chosen by the
 * current state, paired with a click listener built from the same arguments and the owning
 * QuickAction. The post methods start a new thread on each call to run an update task, return at
 * once, and give the caller no result.
 */
package net.cyvotia.sportmateclub.pages.popups;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.vo.CommentObject;
import net.cyvotia.sportmateclub.vo.FxOdds;
import net.cyvotia.sportmateclub.vo.LgOdds;
import net.cyvotia.sportmateclub.vo.QuickActionItem;

import unnamed.CommentTweetClickListener;
import unnamed.FixturesClickListener;
import unnamed.FxOddsTweetClickListener;
import unnamed.HelpMenuClickListener;
import unnamed.InfoMenuClickListener;
import unnamed.LeagueClickListener;
import unnamed.LeagueFavouriteClickListener;
import unnamed.LeagueFavouriteUpdateTask;
import unnamed.LeagueWatchClickListener;
import unnamed.MatchViewClickListener;
import unnamed.MatchWatchClickListener;
import unnamed.StatsMenuClickListener;
import unnamed.TeamFavouriteUpdateTask;
import unnamed.TeamMatchClickListener;
import unnamed.TeamHistoryClickListener;
import unnamed.TeamFavouriteToggleListener;
import unnamed.WatchToggleClickListener;
import unnamed.WatchUpdateTask;

/**
 * Builds the quick-action items (callers pass null as the last argument) and posts favourite
 * and watch changes to the provider on background threads.
 */
public class QABuilder {

	private static QuickActionItem item(Context ctx, int iconId, String label, View.OnClickListener listener) {
		// Resources.getDrawable throws Resources.NotFoundException for an id that does not exist.
		return new QuickActionItem(ctx.getResources().getDrawable(iconId), label, listener);
	}

	// icon-only items ("" label) show a word while their icons are plain placeholders
	private static String word(Context ctx, String label, int wordId) {
		// A non-empty label is kept, and an empty one is replaced by the string resource, so
		// stats, symbols and help items still get text when called with "". label must not be
		// null, because its length is read.
		return label.length() > 0 ? label : ctx.getString(wordId);
	}

	public static QuickActionItem createTableItem(Context ctx, String label, LgOdds odds, QuickAction qa, Drawable icon, int countryId) {
		return item(ctx, R.drawable.action_bar_tables, label, new LeagueClickListener(odds, qa, ctx, countryId));
	}

	public static QuickActionItem createFixtureItem(Context ctx, String label, LgOdds odds, QuickAction qa, Drawable icon, int countryId) {
		return item(ctx, R.drawable.action_bar_fixtures, label, new FixturesClickListener(odds, qa, ctx, countryId));
	}

	public static QuickActionItem createStatsItem(Context ctx, String label, int lgId, String lgN, int catId, QuickAction qa, Drawable icon) {
		// Stats hands the league id, name and category id straight to its listener. Table and
		// fixture items instead pass the whole LgOdds plus a country id.
		return item(ctx, R.drawable.action_bar_stats, word(ctx, label, R.string.qa_stats), new StatsMenuClickListener(qa, ctx, lgId, lgN, catId));
	}

	public static QuickActionItem createHistoryItem(Context ctx, String label, int teamId, QuickAction qa, Drawable icon) {
		return item(ctx, R.drawable.action_bar_history, label, new TeamHistoryClickListener(qa, ctx, teamId));
	}

	public static QuickActionItem createHead2HeadItem(Context ctx, String label, int firstTeamId, int secondTeamId, QuickAction qa, Drawable icon) {
		// Both team ids go to the listener in the order given.
		return item(ctx, R.drawable.action_bar_head, label, new TeamMatchClickListener(qa, ctx, firstTeamId, secondTeamId));
	}

	public static QuickActionItem createSymbolsItem(Context ctx, String label, QuickAction qa, Drawable icon) {
		return item(ctx, R.drawable.action_bar_symbols, word(ctx, label, R.string.qa_symbols), new InfoMenuClickListener(qa, ctx));
	}

	public static QuickActionItem createHelpItem(Context ctx, String label, QuickAction qa, Drawable icon) {
		return item(ctx, R.drawable.action_bar_help, word(ctx, label, R.string.qa_help), new HelpMenuClickListener(qa, ctx));
	}

	public static QuickActionItem createTweetItem(Context ctx, String label, FxOdds odds, QuickAction qa, Drawable icon) {
		// The two tweet overloads are picked by the static type of the third argument, match or
		// comment. A bare null there is ambiguous and does not compile.
		return item(ctx, R.drawable.action_bar_tweet, label, new FxOddsTweetClickListener(qa, odds, ctx));
	}

	public static QuickActionItem createTweetItem(Context ctx, String label, CommentObject comment, QuickAction qa, Drawable icon) {
		return item(ctx, R.drawable.action_bar_tweet, label, new CommentTweetClickListener(qa, comment, ctx));
	}

	public static QuickActionItem createMatchQAItem(Context ctx, String label, FxOdds odds, QuickAction qa, Drawable icon) {
		return item(ctx, R.drawable.action_bar_match, label, new MatchViewClickListener(qa, odds, ctx));
	}

	public static QuickActionItem createWatchMatchQAItem(Context ctx, String label, FxOdds odds, QuickAction qa, Drawable icon) {
		// The icon is chosen from odds.mWatching at the moment the item is built.
		return item(ctx, odds.mWatching ? R.drawable.action_bar_watch_enabled : R.drawable.action_bar_watch_disabled,
				label, new MatchWatchClickListener(qa, odds, ctx));
	}

	public static QuickActionItem createFavouriteQAItem(Context ctx, String label, int teamId, String teamName, boolean isFav, QuickAction qa, Drawable icon) {
		// isFav both picks the icon and goes to the listener along with the team id and name.
		return item(ctx, isFav ? R.drawable.action_bar_fav_on : R.drawable.action_bar_fav_off,
				label, new TeamFavouriteToggleListener(qa, isFav, ctx, teamId, teamName));
	}

	public static QuickActionItem createFavouriteQAItem(Context ctx, String label, LgOdds odds, QuickAction qa, Drawable icon) {
		// League favourites take the icon from odds.isFv, and the whole LgOdds goes to the
		// listener.
		return item(ctx, odds.isFv ? R.drawable.action_bar_fav_on : R.drawable.action_bar_fav_off,
				label, new LeagueFavouriteClickListener(qa, odds, ctx));
	}

	public static QuickActionItem createWatchQAItem(Context ctx, String label, LgOdds odds, QuickAction qa, Drawable icon) {
		// League watching shows the alert icons, chosen from odds.watching.
		return item(ctx, odds.watching ? R.drawable.action_bar_alert_enabled : R.drawable.action_bar_alert_disabled,
				label, new LeagueWatchClickListener(qa, odds, ctx));
	}

	public static QuickActionItem createAlertQAItem(Context ctx, String label, int teamId, String teamName, boolean watching, QuickAction qa, Drawable icon) {
		return item(ctx, watching ? R.drawable.action_bar_alert_enabled : R.drawable.action_bar_alert_disabled,
				label, new WatchToggleClickListener(qa, watching, ctx, teamId));
	}

	public static void postFavouriteUpdate(LgOdds odds, Context ctx) {
		// Each call starts a separate thread, so the method returns before the task runs.
		new Thread(new LeagueFavouriteUpdateTask(ctx, odds)).start();
	}

	public static void postFavouriteTeamUpdate(Context ctx, int teamId, String teamName, boolean favourite) {
		new Thread(new TeamFavouriteUpdateTask(ctx, teamId, favourite, teamName)).start();
	}

	public static void postWatchUpdate(int id, long matchDate, String key, int type, boolean active, Context ctx) {
		// The task's constructor takes the arguments in a different order from this method: key
		// and active come before type and matchDate.
		new Thread(new WatchUpdateTask(ctx, id, key, active, type, matchDate)).start();
	}
}
