/*
 * Reads the stored news settings from the first row of the news settings table and copies each
 * value into the shared selection manager. When the cursor is null or empty, the defaults of a new
 * settings object are copied instead. Either way, every news field in the manager that is set here
 * is overwritten.
 */
package unnamed;

import android.database.Cursor;

import net.cyvotia.sportmateclub.Splash;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.provider.Tables;
import net.cyvotia.sportmateclub.vo.news.SettingsNews;

class NewsSettingsLoader implements Runnable {
    final SplashPrefetchTask owner;

    NewsSettingsLoader(final SplashPrefetchTask splashPrefetchTask) {
        this.owner = splashPrefetchTask;
    }

    @Override
    public void run() {
        final SettingsNews ns = new SettingsNews();
        final Cursor nscur = Splash.getContext(this.owner.splash).getContentResolver().query(
                Tables.NewsSettings.CONTENT_URI, new String[]{"_id", "catId", "catName", "feedId",
                "feedName", "itemCount", "inclImages"}, null, null, null);
        if (nscur != null && nscur.getCount() > 0) {
            nscur.moveToFirst();
            ns.id = nscur.getInt(nscur.getColumnIndex("_id"));
            ns.catId = nscur.getInt(nscur.getColumnIndex("catId"));
            ns.catName = nscur.getString(nscur.getColumnIndex("catName"));
            ns.feedId = nscur.getInt(nscur.getColumnIndex("feedId"));
            ns.feedName = nscur.getString(nscur.getColumnIndex("feedName"));
            ns.itemCount = nscur.getInt(nscur.getColumnIndex("itemCount"));
            // Only a stored value of exactly 1 turns images on. Any other value leaves the
            // default.
            if (nscur.getInt(nscur.getColumnIndex("inclImages")) == 1) {
                ns.inclImages = true;
            }
        }
        // The cursor is closed before the values are published, and every read above happens while
        // it is open.
        if (nscur != null) nscur.close();
        SelMgr.getInstance().nsSetId = ns.id;
        SelMgr.getInstance().nsCatId = ns.catId;
        SelMgr.getInstance().nsCatN = ns.catName;
        SelMgr.getInstance().nsFdId = ns.feedId;
        SelMgr.getInstance().nsFdN = ns.feedName;
        SelMgr.getInstance().nsInclImgs = ns.inclImages;
        SelMgr.getInstance().nsItemCt = ns.itemCount;
    }
}
