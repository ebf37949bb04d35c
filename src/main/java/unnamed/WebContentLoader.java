/*
 * Loads content into a web view. Given HTML, it renders that markup as UTF-8 text/html with the
 * URL as its base; otherwise it loads the URL itself.
 */
package unnamed;

import android.webkit.WebView;

public final class WebContentLoader implements Runnable {
    final com.google.ads.c owner;
    private final WebView webView;
    private final String url;
    private final String html;

    public WebContentLoader(final com.google.ads.c owner, final WebView webView, final String url,
                            final String html) {
        this.owner = owner;
        this.webView = webView;
        this.url = url;
        this.html = html;
    }

    @Override
    public final void run() {
        // HTML wins when both are given, and the URL then serves only as the base. A null HTML
        // string means the URL is loaded directly.
        if (this.html != null) {
            this.webView.loadDataWithBaseURL(this.url, this.html, "text/html", "utf-8", null);
        } else {
            this.webView.loadUrl(this.url);
        }
    }
}
