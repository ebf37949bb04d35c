/*
 * Reads the stored build stamp from the first row of the settings table and sets the splash
 * screen's intro state from it. Fills a build record with the build reference, the build id and
 * the installed app's version code. The version code is also copied into the shared selection
 * manager. The record is then passed to a build handler, whose run method is called on the current
 * thread once these steps finish.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;

import net.cyvotia.sportmateclub.Splash;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.handlers.BuildHandler;
import net.cyvotia.sportmateclub.provider.Tables;
import net.cyvotia.sportmateclub.vo.posts.SportMateObject;

class BuildInfoLoader implements Runnable {
    final SplashPrefetchTask owner;

    BuildInfoLoader(final SplashPrefetchTask splashPrefetchTask) {
        this.owner = splashPrefetchTask;
    }

    @Override
    public void run() {
        // Only the first row is read. With a null or empty cursor the record keeps its defaults
        // and the intro state is not touched.
        final Cursor bldStampCursor = Splash.getContext(this.owner.splash).getContentResolver()
                .query(Tables.Settings.CONTENT_URI, new String[]{"_id", "buildRef", "buildId"},
                        null, null, null);
        final SportMateObject buildInfo = new SportMateObject();
        if (bldStampCursor != null && bldStampCursor.getCount() > 0) {
            bldStampCursor.moveToFirst();
            buildInfo.buildRef = bldStampCursor.getString(bldStampCursor.getColumnIndex("buildRef"));
            buildInfo.buildId = bldStampCursor.getInt(bldStampCursor.getColumnIndex("buildId"));
            // A positive build id sets the intro state to true. Zero or a negative id sets it to
            // false.
            if (buildInfo.buildId > 0) {
                Splash.setIntroState(this.owner.splash, true);
            } else {
                Splash.setIntroState(this.owner.splash, false);
            }
        }
        if (bldStampCursor != null) bldStampCursor.close();
        // If the package lookup fails, the record's version and the shared version code are left
        // unchanged, and the handler still runs.
        try {
            final PackageInfo pInfo = this.owner.splash.getPackageManager().getPackageInfo("net.cyvotia.sportmateclub",
                    PackageManager.GET_META_DATA);
            buildInfo.version = pInfo.versionCode;
            SelMgr.getInstance().versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException ex) {
        }
        new BuildHandler(this.owner.splash, buildInfo, 0).run();
    }
}
