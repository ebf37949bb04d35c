/*
 * Web view client for the blog page. It ties the page's loading indicator to page start and
 * finish, keeps link clicks inside the same web view and shows load errors as a toast.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import net.cyvotia.sportmateclub.pages.SMTumblr;

public class TumblrWebViewClient extends WebViewClient {
    final SMTumblr tumblrPage;

    public TumblrWebViewClient(SMTumblr theTumblrPage) {
        this.tumblrPage = theTumblrPage;
    }

    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        tumblrPage.showLoading();
    }

    public void onPageFinished(WebView webView, String url) {
        tumblrPage.hideLoading();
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
        // The toast shows a fixed prefix followed by the web view's error description; the error
        // code and failing URL are not shown.
        Toast.makeText(tumblrPage, "Oh no! " + description, Toast.LENGTH_SHORT).show();
    }

}
