package unnamed;

import android.os.AsyncTask;
import android.preference.PreferenceManager;

import net.cyvotia.sportmateclub.Splash;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.controller.VersionController;
import net.cyvotia.sportmateclub.handlers.WatchValidationHandler;

/**
 * Splash's background work: news settings, build registration, the version check and the watch
 * sync; then Splash opens the app.
 */
public class SplashPrefetchTask extends AsyncTask<Void, Void, Void> {
	final Splash splash;

	public SplashPrefetchTask(Splash splash) {
		this.splash = splash;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Runs off the UI thread; each step finishes before the next one starts.
		new NewsSettingsLoader(this).run();
		new BuildInfoLoader(this).run();
		// A runtime failure in the version check, a null result included, is logged and skipped,
		// so the watch sync and openApp still run.
		try {
			// below 0: an update is available, its details are in SelMgr.upDtls
			Integer result = (Integer) new VersionController(SelMgr.getInstance().versionCode).getPageData();
			// commit() writes at once, which is acceptable here off the UI thread.
			PreferenceManager.getDefaultSharedPreferences(splash).edit()
					.putInt("VERSION_UPDATE", result.intValue()).commit();
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		new WatchValidationHandler(splash).run();
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// Runs on the UI thread only after every step above, so the app opens once prefetching is
		// done.
		Splash.openApp(splash);
	}
}
