/* Stand-in for the ad library (not rebuilt here): the banner size constant. */
package com.google.ads;

public final class AdSize {

	/**
	 * Carries no dimensions; the library's BANNER is 320 by 50 dp.
	 */
	public static final AdSize BANNER = new AdSize();
}
