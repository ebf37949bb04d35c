/*
 * Click handler that opens a mail composer addressed to the menu's infomenu_email string, with a
 * fixed subject and a body carrying the build reference and the app version name.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.InfoMenu;

public class EmailClickListener implements View.OnClickListener {
	final InfoMenu menu;
	
	public EmailClickListener(final InfoMenu menu) {
		this.menu = menu;
	}
	
	public void onClick(final View v) {
		SelMgr.getInstance().actStatLnrs.add(menu);
		
		Intent i = new Intent(Intent.ACTION_SEND);
		// The message/rfc822 type narrows the send to apps that handle email.
		i.setType("message/rfc822");
		i.putExtra(Intent.EXTRA_EMAIL, new String[]{menu.getString(R.string.infomenu_email)});
		i.putExtra(Intent.EXTRA_SUBJECT, "Re: SportMateClub");
		
		PackageInfo info = null;
		// Stays empty if the package lookup fails, so the body then reads "Version: " with nothing
		// after it.
		String version = "";
		try {
			info = menu.getPackageManager().getPackageInfo(menu.getPackageName(), 0);
			version = info.versionName;
		} catch (PackageManager.NameNotFoundException nnfe) {
			Log.v("INFOMENU", nnfe.getMessage());
		}
		
		i.putExtra(Intent.EXTRA_TEXT, "BuildId: " + SelMgr.getInstance().buildRef + "\n" + "Version: " + version + "\n\n");
		menu.startActivity(i);
	}
	
}
