/*
 * A dialog button handler that dismisses the dialog and opens the stored url with an ACTION_VIEW
 * intent.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import net.cyvotia.sportmateclub.pages.Home;

public class OpenUrlDialogListener implements DialogInterface.OnClickListener
{
	final Home home;
	
	private final String url;
	
	public OpenUrlDialogListener(Home home, String url)
	{
		this.home = home;
		
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// The dialog is cancelled before the activity starts.
		dialog.cancel();
		
		// The url is parsed only at click time.
		Intent i = new Intent("android.intent.action.VIEW", Uri.parse(url));
    	
    	home.startActivity(i);
	}

}
