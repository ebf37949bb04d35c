/*
 * Keeps the tweet page's character count current by refreshing it on every text change; the before
 * and after callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import net.cyvotia.sportmateclub.pages.TweetPage;

public class TweetTextWatcher implements TextWatcher {
    final TweetPage tweetPage;

    public TweetTextWatcher(TweetPage tweetPage) {
        this.tweetPage = tweetPage;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs for every edit, typed or pasted, for as long as this watcher is attached.
        TweetPage.refreshCharCount(tweetPage);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
    }
}
