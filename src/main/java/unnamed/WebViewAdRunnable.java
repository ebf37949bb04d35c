/*
 * Runnable that holds a web view and a flag and passes both to z.a when run, so the call can be
 * posted for later.
 */
package unnamed;

import android.webkit.WebView;

public final class WebViewAdRunnable implements Runnable {
    private WebView webView;
    private boolean flag;

    public WebViewAdRunnable(WebView webView, boolean flag) {
        this.webView = webView;
        this.flag = flag;
    }

    public final void run() {
        com.google.ads.z.a(this.webView, this.flag);
    }
}
