package net.cyvotia.sportmateclub.controller;

import java.util.concurrent.CopyOnWriteArrayList;

import net.cyvotia.sportmateclub.listeners.NotificationListener;

/**
 * Tells the listeners that a push alert arrived for a match, on the firing thread. Nothing
 * registers one yet.
 */
public class NotificationController {

	private static final NotificationController instance = new NotificationController();

	private final CopyOnWriteArrayList<NotificationListener> listeners = new CopyOnWriteArrayList<NotificationListener>();

	public static NotificationController getInstance() {
		return instance;
	}

	public void fireUpdate(int matchId) {
		for (NotificationListener l : listeners)
			l.notification(matchId);
	}
}
