/*
 * Exercises the data layer under Robolectric in three steps. Favourite and watch tasks write rows
 * through the content provider, and FavouriteUtils turns those rows into query-string parameters.
 * The quick-view load then uses the favourite leagues to return a filtered match list. The
 * quick-view helper registers its listener on the DataStateCtr singleton before it starts the
 * load, so no state reported during the load is missed.
 */
package net.cyvotia.sportmateclub;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.handlers.QVInitProcess;
import net.cyvotia.sportmateclub.provider.SMContentProvider;
import net.cyvotia.sportmateclub.provider.Tables;
import net.cyvotia.sportmateclub.utils.FavouriteUtils;
import net.cyvotia.sportmateclub.vo.FxOdds;
import net.cyvotia.sportmateclub.vo.LgOdds;
import net.cyvotia.sportmateclub.vo.QVDataResult;
import net.cyvotia.sportmateclub.vo.data.DataState;
import unnamed.LeagueFavouriteUpdateTask;
import unnamed.TeamFavouriteUpdateTask;
import unnamed.WatchUpdateTask;

public class DataLayerTest extends AppTestBase {

	/**
	 * One hour in milliseconds, used to build quick-view windows around the current time.
	 */
	private static final long HOUR = 3600000L;

	private final Context ctx = RuntimeEnvironment.getApplication();

	private void faveLeague(int lgId, boolean on) {
		// Builds a league value with the given id and favourite flag, then calls run() directly so
		// the update happens on the test thread before the next assertion reads the rows.
		LgOdds lg = new LgOdds(lgId, "L" + lgId, true, true);
		lg.isFv = on;
		new LeagueFavouriteUpdateTask(ctx, lg).run();
	}

	/** Starts the quick view's first load for the window and returns the type-50 result. */
	private DataState quickView(long start, long end) throws Exception {
		// The listener ignores every request type except 50 and every update whose currentState is
		// 2. waitFor then polls until at least one kept update has arrived.
		final List<DataState> states = new ArrayList<DataState>();
		DataStateCtr.getInstance().setDataStateListener(s -> { if (s.requestType == 50 && s.currentState != 2) states.add(s); });
		new QVInitProcess(ctx).start(start, end, SelMgr.QV_MATCHES);
		waitFor(() -> !states.isEmpty());
		// Only the first kept update is returned, even if more arrive later.
		return states.get(0);
	}

	@Test
	public void providerStoresFavouriteAndWatchRows() {
		// Registers the provider under its authority so the resolver queries below reach it.
		Robolectric.setupContentProvider(SMContentProvider.class, Tables.CONTENT_AUTHORITY);
		ContentResolver cr = ctx.getContentResolver();
		new TeamFavouriteUpdateTask(ctx, 101, true, "Arsenal").run();
		new WatchUpdateTask(ctx, 1013, "matchid", true, 3, 5000L).run();

		Cursor f = cr.query(Tables.FavouritesDB.CONTENT_URI, new String[] { "teamid", "teamname", "leagueid" }, null, null, null);
		assertTrue(f.moveToFirst());
		assertEquals(101, f.getInt(0));
		assertEquals("Arsenal", f.getString(1));
		// The team task was given no league, and its stored league id reads back as 0.
		assertEquals(0, f.getInt(2));
		assertEquals(1, f.getCount());
		f.close();
		Cursor w = cr.query(Tables.WatchDB.CONTENT_URI, new String[] { "matchid", "matchdate", "active" }, null, null, null);
		assertTrue(w.moveToFirst());
		assertEquals(1013, w.getInt(0));
		assertEquals(5000L, w.getLong(1));
		assertEquals(1, w.getInt(2));
		w.close();

		new TeamFavouriteUpdateTask(ctx, 101, false, "Arsenal").run();
		// With the only favourite team removed, the favourites builder returns the empty string.
		assertEquals("", FavouriteUtils.getFavouritesParams(ctx));
		// the watch row with the same _id stays
		assertEquals("&matchIds=1013", FavouriteUtils.getMatchWatchParams(ctx, 0, 9999));
	}

	@Test
	public void favouriteParamsComeFromProviderRows() {
		// When no rows exist, both builders return the empty string rather than a bare parameter
		// name.
		assertEquals("", FavouriteUtils.getFavouritesParams(ctx));
		assertEquals("", FavouriteUtils.getMatchWatchParams(ctx, 0, Long.MAX_VALUE));
		faveLeague(1, true);
		assertEquals("&leagueIds=1", FavouriteUtils.getFavouritesParams(ctx));
		faveLeague(4, true);
		new TeamFavouriteUpdateTask(ctx, 101, true, "Arsenal").run();
		new WatchUpdateTask(ctx, 1013, "matchid", true, 3, 5000L).run();
		new WatchUpdateTask(ctx, 1031, "matchid", true, 3, 9000L).run();
		// This watch has date 0, which falls outside every window checked below, so 42 never shows
		// up in the match parameters.
		new WatchUpdateTask(ctx, 42, "leagueid", true, 1, 0L).run();
		// Ids of one kind are joined with a colon, and each kind gets its own prefixed parameter:
		// two leagues and one team give &leagueIds=1:4&teamIds=101.
		assertEquals("&leagueIds=1:4&teamIds=101", FavouriteUtils.getFavouritesParams(ctx));
		// Both window bounds are inclusive. 4000..8999 takes only 1013 at 5000, 5000..9000 takes
		// 1013 and 1031 at 9000, and 9001..20000 takes neither.
		assertEquals("&matchIds=1013", FavouriteUtils.getMatchWatchParams(ctx, 4000L, 8999L));
		assertEquals("&matchIds=1013:1031", FavouriteUtils.getMatchWatchParams(ctx, 5000L, 9000L));
		assertEquals("", FavouriteUtils.getMatchWatchParams(ctx, 9001L, 20000L));
	}

	@Test
	public void quickViewReturnsFavouriteLeagueMatchesInWindow() throws Exception {
		faveLeague(1, true);
		faveLeague(4, true);
		long now = System.currentTimeMillis();
		// Uses a twelve-hour window centred on now. Matches 1013 and 1031 must be in the result
		// and 1011 must not.
		DataState ds = quickView(now - 6 * HOUR, now + 6 * HOUR);
		assertEquals(50, ds.currentState);
		QVDataResult r = (QVDataResult) ds.requestObject;
		assertEquals(0, r.errorType);
		List<Integer> ids = new ArrayList<Integer>();
		// Every returned fixture must belong to league 1 or 4 and have a date inside the window,
		// bounds included.
		for (Object o : r.data) {
			FxOdds fx = (FxOdds) o;
			assertTrue("league " + fx.tId, fx.tId == 1 || fx.tId == 4);
			assertTrue(fx.matchDate >= now - 6 * HOUR && fx.matchDate <= now + 6 * HOUR);
			ids.add(fx.matchId);
		}
		assertTrue(ids.toString(), ids.contains(1013) && ids.contains(1031));
		assertFalse(ids.contains(1011));
	}

	@Test
	public void serverDownReportsConnectionFailure() throws Exception {
		// The same load run inside offline() must end in state 99 with error type 1, instead of
		// state 50 with error type 0.
		offline(() -> {
			DataState ds = quickView(0, HOUR);
			assertEquals(99, ds.currentState);
			assertEquals(1, ((QVDataResult) ds.requestObject).errorType);
			return null;
		});
	}
}
