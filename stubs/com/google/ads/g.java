/* Stand-in for the ad library (not rebuilt here): the video view the leftover time-update task polls. */
package com.google.ads;

public class g {

	public void e() {
	}
}
