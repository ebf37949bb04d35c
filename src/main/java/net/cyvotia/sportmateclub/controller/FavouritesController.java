/*
 * Process-wide holder of favourite-change listeners: pages register with addFavouritesListener,
 * and fireUpdate calls each listener at once with the changed FaveObject on the calling thread.
 */
package net.cyvotia.sportmateclub.controller;

import java.util.concurrent.CopyOnWriteArrayList;

import net.cyvotia.sportmateclub.listeners.FvLnr;
import net.cyvotia.sportmateclub.vo.FaveObject;

/**
 * Tells the registered pages that a favourite was added or removed, on the firing thread.
 */
public class FavouritesController {

	private static final FavouritesController instance = new FavouritesController();

	/**
	 * Copy-on-write lets a listener remove itself during fireUpdate without breaking the loop, and
	 * addIfAbsent keeps one entry per listener.
	 */
	private final CopyOnWriteArrayList<FvLnr> listeners = new CopyOnWriteArrayList<FvLnr>();

	public static FavouritesController getInstance() {
		return instance;
	}

	public void addFavouritesListener(FvLnr l) {
		listeners.addIfAbsent(l);
	}

	public void removeFavouritesListener(FvLnr l) {
		listeners.remove(l);
	}

	public void fireUpdate(FaveObject fo) {
		for (FvLnr l : listeners)
			l.onFavouritesChanged(fo);
	}
}
