/* Stand-in for the ad library (not rebuilt here): the library's log call. */
package com.google.ads.util;

public final class a {

	public static void d(String message) {
	}
}
