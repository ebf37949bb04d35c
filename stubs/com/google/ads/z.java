/* Stand-in for the ad library (not rebuilt here): the web view helper the leftover runnable calls. */
package com.google.ads;

import android.webkit.WebView;

public final class z {

	public static void a(WebView webView, boolean flag) {
	}
}
