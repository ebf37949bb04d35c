/*
 * Runnable that switches both the goal and the whistle notification preferences on, writing each
 * key with a synchronous commit.
 */
package unnamed;

import android.content.SharedPreferences;

import net.cyvotia.sportmateclub.handlers.BuildHandler;

public class NotificationPrefsWriter implements Runnable {
    final BuildHandler handler;
    public NotificationPrefsWriter(BuildHandler handler) {
        this.handler = handler;
    }
    @Override
    public void run() {
        SharedPreferences.Editor editor;
        editor = BuildHandler.getPreferences(this.handler).edit();
    	// Removing and then putting the same key in one editor still ends with that key stored as
    	// true.
    	editor.remove("net.cyvotia.sportmateclub.sm_goal_events");
        editor.putBoolean("net.cyvotia.sportmateclub.sm_goal_events", true);
        editor.commit();
    	editor.remove("net.cyvotia.sportmateclub.sm_whistle_events");
        editor.putBoolean("net.cyvotia.sportmateclub.sm_whistle_events", true);
        editor.commit();
    }

}
