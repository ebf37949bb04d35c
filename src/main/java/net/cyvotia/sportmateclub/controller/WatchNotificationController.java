/*
 * Passes watch status changes on to the registered WatchListeners. Each alert is delivered to
 * every listener together with its own isWatching flag, in the order the listeners were
 * registered.
 */
package net.cyvotia.sportmateclub.controller;

import java.util.ArrayList;

import net.cyvotia.sportmateclub.listeners.WatchListener;
import net.cyvotia.sportmateclub.vo.AlertObject;

public class WatchNotificationController{
	private static WatchNotificationController instance = null;
	private ArrayList listeners;
	
	/**
	 * The constructor is public, so an instance created directly has its own listener list
	 * separate from getInstance's.
	 */
	public WatchNotificationController(){
		listeners = new ArrayList();
	}
	
	public static WatchNotificationController getInstance(){
		if(instance==null){
			instance = new WatchNotificationController();
		}
		return instance;
	}
		
	
	public void addListener(WatchListener l){
		this.listeners.add(l);
			
	}
	
	public void removeListener(WatchListener l){
		this.listeners.remove(l);		
	}
	
	public void fireStatusChange(AlertObject a){
		this.notifyListeners(a);
	}
	
	 public void notifyListeners(AlertObject a){
		 for (Object listener : listeners) {
			WatchListener wl = (WatchListener) listener;
			// A null alert throws NullPointerException here if any listener is registered.
			wl.onWatchStatusChange(a,a.isWatching);
		}
		
	}
	
}
