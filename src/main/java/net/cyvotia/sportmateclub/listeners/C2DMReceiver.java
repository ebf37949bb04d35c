/*
 * Receives cloud-to-device messaging broadcasts. Registration results update the stored
 * registration id and inform the server; received match alerts become status-bar notifications.
 * onReceive picks handleRegistration or handleReceive by the intent action. handleReceive reads
 * the alert fields from the extras and ignores alerts whose build id differs from the app's. It
 * then maps the alert type to an icon and title, applies the user's vibrate, sound, light and
 * grouping preferences, and passes the match id to NotificationController. The context field is
 * set on each broadcast before either handler runs, and clearEventPreferences depends on it.
 */
package net.cyvotia.sportmateclub.listeners;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import java.util.Date;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.Splash;
import net.cyvotia.sportmateclub.controller.NotificationController;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.utils.BuildUtils;
import net.cyvotia.sportmateclub.utils.C2DMUtilities;
import net.cyvotia.sportmateclub.vo.AlertNote;

public class C2DMReceiver extends BroadcastReceiver
{

	/**
	 * Set at the start of each onReceive so clearEventPreferences, which takes no context
	 * argument, can reach the shared preferences.
	 */
	private Context context;

	SharedPreferences preferences;

	private static final String REGISTRATION_ID_KEY = "registration_id";
	private static final String ERROR_KEY = "error";
	private static final String UNREGISTERED_KEY = "unregistered";

	public void onReceive(Context context, Intent intent)
	{
		this.context = context;
		// Any other action is ignored.
		if (intent.getAction().equals("com.google.android.c2dm.intent.REGISTRATION"))
		{
			handleRegistration(context, intent);
		}
		else if (intent.getAction().equals("com.google.android.c2dm.intent.RECEIVE"))
		{
			handleReceive(context, intent);
		}	
	}

	private void handleRegistration(Context context, Intent intent)
	{
		String rid = intent.getStringExtra(REGISTRATION_ID_KEY);
		String err = intent.getStringExtra(ERROR_KEY);
		String un = intent.getStringExtra(UNREGISTERED_KEY);
		
		// An error wins over the other extras: the stored event-type choices are removed so they
		// do not suggest that alerts are active.
		if (err != null)
		{
			clearEventPreferences();
			Toast.makeText(context, "Alert Registration Failed - Please try again.", Toast.LENGTH_SHORT).show();
		}
		else if (un != null)
		{			
			// On unregistration, the local id is cleared and an empty id is posted, so the server
			// stops sending to this device.
			C2DMUtilities.clearRegistrationId(context);
			
			// Send this info to your server
			C2DMUtilities.postRegBackground(context, "");	
			Toast.makeText(context, "Alerts Disabled - You will now not receive alerts.", Toast.LENGTH_SHORT).show();
		}
		else
		{
			
			// Send this info to your server
			C2DMUtilities.setRegistrationId(context, rid);
			// The id is stored locally before it is posted, so it is kept even while the
			// background post is still running.
			C2DMUtilities.postRegBackground(context, rid);	
			Log.e("Reg id", "registration id received");
			Toast.makeText(context, "Alerts Enabled - Set options below.", Toast.LENGTH_SHORT).show();
		}	
	}

	private void handleReceive(Context context, Intent intent)
	{
		Bundle b = intent.getExtras();
		
		Log.w("NOTIFICATION", "notification received");
		
		if(b != null){
		
		AlertNote note = new AlertNote();
		
		// Each numeric field arrives as a string extra; a missing or non-numeric value makes
		// Integer.valueOf throw, and the alert is then dropped.
		int t = Integer.valueOf(b.getString("t"));
		
		int m = Integer.valueOf(b.getString("m"));
		
		note.alertKey = t;
		note.matchId = m;
		
		
		String dtS = b.getString("a");
		
		// the timestamp is parsed but not used
		Long.valueOf(dtS);
	
		String msg = b.getString("g");
		
		int bId = Integer.valueOf(b.getString("b"));
		
		// A cached build id of 0 is treated as not yet known, so the id is read through
		// BuildUtils.
		int compBId = SelMgr.getInstance().getBuildId(context);
		
		if(compBId == 0)
			compBId = BuildUtils.getBuildId(context);
		
		// Only alerts sent for this exact build are shown; any other alert is dropped with no
		// notification and no listener update.
		if(bId == compBId){
		
		int icon = 0;
		String alrt = "";
		
		// Start flag passed to Splash so the tapped notification opens the right screen; it stays
		// 1 unless the alert type sets it.
		int startFlag = 1;
		
			// Types not listed keep icon 0 and an empty title.
			switch(t){
		
				case 1 : icon = R.drawable.yellow;alrt = "Yellow Card";break;
				case 2 : icon = R.drawable.secyellow;alrt = "2nd Yellow Card";break;
				case 3 : icon = R.drawable.red;alrt = "Red Card";break;
				case 4 : icon = R.drawable.goal;alrt = "GOAL!!";break;
				case 5 : icon = R.drawable.owngoal;alrt = "Own Goal??";break;
				case 6 : icon = R.drawable.penalty;alrt = "PENALTY SCORED!!";break;
				case 7 : icon = R.drawable.sub;alrt = "Substitution";break;
				case 8 : icon = R.drawable.start;alrt = "Kick Off";break;
				case 9 : icon = R.drawable.halftime;alrt = "Half Time";break;
				case 10 : icon = R.drawable.halftime;alrt = "2nd Half";break;
				case 11 : icon = R.drawable.finish;alrt = "Game Over!";break;
				
				
				case 24 : icon = R.drawable.finish;alrt = "Gamed Over!";break;
				
				case 12 : icon = R.drawable.goal;alrt = "GOAL!!";break;
				case 13 : icon = R.drawable.halftime;alrt = "Up Next - Extra Time";break;
				case 14 : icon = R.drawable.start;alrt = "Extra Time Started";break;
				case 15 : icon = R.drawable.halftime;alrt = "Half Time - Extra Time";break;
				case 16 : icon = R.drawable.halftime;alrt = "2nd Half - Extra Time";break;
				case 17 : icon = R.drawable.finish;alrt = "Up Next - PENALTIES!";break;
				
				
				case 18 : icon = R.drawable.finish;alrt = "Match Postponed";break;
				case 19 : icon = R.drawable.finish;alrt = "Match Delayed";break;
				case 20 : icon = R.drawable.finish;alrt = "Match Cancelled";break;
				case 21 : icon = R.drawable.finish;alrt = "Match Interrupted";break;
				case 22 : icon = R.drawable.finish;alrt = "Match Abandoned";break;
				case 23 : icon = R.drawable.finish;alrt = "Game Over!";break;
				
				
				case 40 : icon = R.drawable.teamsheet;alrt = "Team Sheet Available"; startFlag = 5; break;
				
				case 98 : icon = R.drawable.finish;alrt = "Test Alert Recieved"; startFlag = 6; break;
				case 99 : icon = R.drawable.finish;alrt = "Test Alert Recieved"; break;

				
				default : break;
				
			}
			note.icon = icon;
						
			// Get preferences
			preferences = PreferenceManager.getDefaultSharedPreferences(context);
			
			// Vibrate, sound and light default to off; grouping defaults to on.
			boolean vibrate = preferences.getBoolean("net.cyvotia.sportmateclub.notify_vibrate", false);
			boolean sound = preferences.getBoolean("net.cyvotia.sportmateclub.notify_sound", false);
			boolean light = preferences.getBoolean("net.cyvotia.sportmateclub.notify_light", false);
			boolean group = preferences.getBoolean("net.cyvotia.sportmateclub.notify_group", true);
			
			Notification notification = new Notification(icon, alrt, System.currentTimeMillis());
		     
			//vibration
			 if (vibrate) {
                 // Bits are OR-ed into defaults so vibration and sound can be enabled together.
                 notification.defaults |= Notification.DEFAULT_VIBRATE;
			 }
		     
			 //sound
			 if (sound) {
                 notification.defaults |= Notification.DEFAULT_SOUND;
			 }
			
			 //lights
             if (light) {
                 //Setup the notification Lights
                 notification.ledARGB = Color.GREEN;
                 // With lights on, the LED blinks green, on for 300 ms and off for 1000 ms.
                 notification.ledOnMS = 300;
                 notification.ledOffMS = 1000;
                 notification.flags |= Notification.FLAG_SHOW_LIGHTS;
             }
            
             //autocancel notification
             notification.flags |= Notification.FLAG_AUTO_CANCEL;
             		
             // Drops the first five digits of the millisecond clock so the rest fits in an int;
             // for example, 1234567890123 becomes "67890123". It serves as both the PendingIntent
             // request code and the notification id, so alerts a moment apart do not replace each
             // other.
             String timeId = String.valueOf(new java.util.Date().getTime()).substring(5);
              
	        // Type 98 opens a web page instead of the app and skips the listener update.
	        if(t==98){
	        	
	        	// open the web page
				Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://blog.example"));

	            PendingIntent contentIntent =
	                    PendingIntent.getActivity(context, Integer.valueOf(timeId), webIntent, 0);
	            
	            // The builder is recovered from the legacy object so the vibrate, sound, light and
	            // auto-cancel settings made above are kept.
	            notification = Notification.Builder.recoverBuilder(context, notification).setContentTitle(alrt).setContentText(msg).setContentIntent(contentIntent).build();
				
	            // show the notification
				NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
				nm.notify(Integer.valueOf(timeId), notification);
	          
				
	        }else{
	        
		     // Splash gets the start flag and the match id so it can route the user to that match.
		     Intent notificationIntent = new Intent(context, Splash.class);
		     
		     notificationIntent.putExtra("net.cyvotia.asportmateclub.STARTFLAG", startFlag);
		     notificationIntent.putExtra("GMATCH_MATCHID", m);
		    
		     PendingIntent contentIntent = PendingIntent.getActivity(context, Integer.valueOf(timeId), notificationIntent, 0);
		   
		     String title = alrt + " - SportMate Club";
		    
	        notification = Notification.Builder.recoverBuilder(context, notification).setContentTitle(title).setContentText(msg).setContentIntent(contentIntent).build();
	        
	        // The match id is used as the notification id, so each new alert for a match replaces
	        // the one shown before.
	        if (group) {
	            // combine all notifications of a match into one by using the matchid as notification id
	            // this will show only the most recent alert
	            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	            nm.notify(m, notification);
	        }
	        else {
			     NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	             // Without grouping, the time-based id lets every alert show as a separate
	             // notification.
	             nm.notify(Integer.valueOf(timeId), notification);
            }
		     
		    //notify listeners of the match update
		    NotificationController.getInstance().fireUpdate(m);
			
	        }

		}
	
	
		}
		
	}

	/**
	 * Removes each stored event-type alert choice and commits synchronously. It needs the context
	 * field, so it is only valid after onReceive has set it.
	 */
	private void clearEventPreferences() {
		
		 // Get the preferences
		SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
		
		edit.remove("net.cyvotia.sportmateclub.sm_league_goal_events");

		edit.remove("net.cyvotia.sportmateclub.sm_league_whistle_events");

		edit.remove("net.cyvotia.sportmateclub.sm_goal_events");

		edit.remove("net.cyvotia.sportmateclub.sm_whistle_events");
		
		edit.remove("net.cyvotia.sportmateclub.sm_card_events");
	
		edit.remove("net.cyvotia.sportmateclub.sm_sub_events");

		edit.commit();

	}
	
}
