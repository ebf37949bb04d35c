/*
 * Web view client for a news item page. It ties the page's loading indicator to page start and
 * finish, keeps link clicks inside the same web view and shows load errors as a toast.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import net.cyvotia.sportmateclub.pages.news.NewsItemView;

public class NewsItemWebViewClient extends WebViewClient {
    final NewsItemView itemView;

    public NewsItemWebViewClient(NewsItemView theItemView) {
        this.itemView = theItemView;
    }

    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        itemView.showLoading();
    }

    public void onPageFinished(WebView webView, String url) {
        itemView.hideLoading();
    }

    /**
     * Loading the URL here and returning true keeps navigation inside this web view instead of
     * handing the link to another app.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    public void onReceivedError(WebView wv,
            int errorCode,
            String description,
            String failingUrl) {
        // The toast shows a fixed prefix followed by the web view's own error description; the
        // error code and failing URL are not shown.
        Toast toast = Toast.makeText(itemView, "Oh no! " + description, Toast.LENGTH_SHORT);
        toast.show();
    }
}
