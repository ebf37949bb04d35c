/* Stand-in for the ad library (not rebuilt here): the ad controller type the leftover ad classes hold. */
package com.google.ads;

public class c {
}
