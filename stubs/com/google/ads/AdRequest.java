/* Stand-in for the ad library (not rebuilt here): an empty ad request. */
package com.google.ads;

/**
 * Empty, so no targeting or test options can be set, unlike the library's request.
 */
public class AdRequest {
}
