/* Stand-in for the ad library (not rebuilt here): the ad listener the leftover dispatch calls. */
package com.google.ads;

import java.util.LinkedList;

public class d {

	public void a(LinkedList pending) {
	}

	public void a(int count) {
	}

	public void q() {
	}
}
