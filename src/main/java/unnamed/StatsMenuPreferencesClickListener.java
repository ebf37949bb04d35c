/*
 * Click handler that opens SMPreferencesPage from the stats menu, passing int extras under the
 * keys infoType and SOURCE_LINK.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import net.cyvotia.sportmateclub.pages.SMPreferencesPage;
import net.cyvotia.sportmateclub.pages.stats.StatsMenu;

public class StatsMenuPreferencesClickListener implements View.OnClickListener {
	
	final StatsMenu menu;
	
	public StatsMenuPreferencesClickListener(StatsMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void onClick(final View v) {
		Intent intent = new Intent(menu,SMPreferencesPage.class);
		// The target page has to read these extras under the same string keys.
		intent.putExtra( "infoType", 28);
		intent.putExtra("SOURCE_LINK",1);
		menu.startActivity(intent);
	}
	
}
