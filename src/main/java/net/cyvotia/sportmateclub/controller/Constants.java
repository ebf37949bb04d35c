package net.cyvotia.sportmateclub.controller;

import java.util.Map;

import unnamed.IconResourceMap;

/**
 * Static shared data only; it cannot be instantiated.
 */
public final class Constants {

	/** Category/country id to flag drawable id. */
	public static final Map<Integer, Integer> flagMap = new IconResourceMap();

	private Constants() {
	}
}
