/*
 * A dialog button handler that resets START_COUNT to 0, both in Home's field and in its
 * preferences, and then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import net.cyvotia.sportmateclub.pages.Home;

public class ResetStartCountListener implements DialogInterface.OnClickListener
{
	final Home home;
	
	public ResetStartCountListener(Home home)
	{
		this.home = home;
	}

	@Override
	public void onClick(DialogInterface popup, int which)
	{
		SharedPreferences.Editor editor = Home.getPrefs(home).edit();
        // The later putInt overrides the remove. The value is read back through getStartCount so
        // the field and the preference match, and it is committed synchronously before the dialog
        // closes.
        editor.remove("START_COUNT");
        Home.setStartCount(home, 0);
        editor.putInt("START_COUNT", Home.getStartCount(home));
        editor.commit();
        
        popup.cancel();
	}

}
