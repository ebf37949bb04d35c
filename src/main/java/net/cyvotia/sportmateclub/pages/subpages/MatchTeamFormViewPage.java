/*
 * Shows a fixed team-form layout inside a parent MatchView and adds itself to SelMgr's
 * actStatLnrs, a list whose size other pages check, for example when the commentary page decides
 * whether to show the back button.
 */
package net.cyvotia.sportmateclub.pages.subpages;

import android.os.Bundle;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.MatchView;
import net.cyvotia.sportmateclub.pages.PageActivity;

public class MatchTeamFormViewPage extends PageActivity {
 	MatchView matchView;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

       	matchView = (MatchView) getParent();

		setContentView(R.layout.match_team_form_view);

        SelMgr.getInstance().actStatLnrs.add(this);
	}
}
