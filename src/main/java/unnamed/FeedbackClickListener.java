/*
 * Click handler that records the menu in SelMgr's actStatLnrs collection and opens FeedbackPage.
 * As the "infoType" extra it passes the id of a BaseObject built from 2 and the feedback menu
 * item's label.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.FeedbackPage;
import net.cyvotia.sportmateclub.pages.InfoMenu;
import net.cyvotia.sportmateclub.vo.BaseObject;

public class FeedbackClickListener implements View.OnClickListener {
	final InfoMenu menu;
		
	public FeedbackClickListener(final InfoMenu menu) {
		this.menu = menu;
	}
	
	public void onClick(final View v) {
		SelMgr.getInstance().actStatLnrs.add(menu);
		
		BaseObject fbk = new BaseObject(2, menu.getString(R.string.infomenu_feedbackmenuitem));
		
		Intent feedbackIntent = new Intent(menu, FeedbackPage.class);
		feedbackIntent.putExtra("infoType", fbk.id);
		menu.startActivity(feedbackIntent);
	}
	
}
