/*
 * Process-wide list of alert listeners; fireUpdate calls each listener at once with the match id
 * on the calling thread.
 */
package net.cyvotia.sportmateclub.controller;

import java.util.concurrent.CopyOnWriteArrayList;

import net.cyvotia.sportmateclub.listeners.NotificationListener;

/**
 * Tells the listeners that a push alert arrived for a match, on the firing thread.
 */
public class NotificationController {

	private static final NotificationController instance = new NotificationController();

	private final CopyOnWriteArrayList<NotificationListener> listeners = new CopyOnWriteArrayList<NotificationListener>();

	public static NotificationController getInstance() {
		return instance;
	}

	public void addListener(NotificationListener l) {
		// A plain add, unlike the addIfAbsent used by the other controllers: a listener registered
		// twice is called twice for each alert.
		listeners.add(l);
	}

	public void removeListener(NotificationListener l) {
		listeners.remove(l);
	}

	public void fireUpdate(int matchId) {
		for (NotificationListener l : listeners)
			l.notification(matchId);
	}
}
