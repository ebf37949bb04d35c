/*
 * Handles a tap on a league group in the quick-view expandable list. An expanded group collapses.
 * A collapsed group either starts a background fixture load for its league or expands, depending
 * on a stored preference and on whether that group's fixtures are already present.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import net.cyvotia.sportmateclub.adapters.QuickViewListAdapter;

public class QuickViewGroupToggleListener implements View.OnClickListener
{
	private final int groupPosition;
	private final boolean expanded;
	private final ViewGroup groupView;
	final QuickViewListAdapter quickViewAdapter;
	
	public QuickViewGroupToggleListener(QuickViewListAdapter adapter, boolean exp, ViewGroup gv, int grpPos)
	{
		quickViewAdapter = adapter;
		expanded = exp;
		groupView = gv;
		groupPosition = grpPos;		
	}
	
	@Override
	public void onClick(View v) 
	{
		// The preference defaults to 1, so when it is unset and the group has no fixtures, neither
		// else branch matches and the tap does nothing; groupPosition must index both leagues and
		// fixtures.
		if(expanded)
			((ExpandableListView)groupView).collapseGroup(groupPosition);
		// check btn settings: setting 2 loads the league's fixtures when none are there yet
		else if((QuickViewListAdapter.getPrefs(quickViewAdapter).getInt("net.cyvotia.sportmateclub.QVTOGBTN", 1) == 2)
				&& ((quickViewAdapter.fixtures[groupPosition] == null) || (quickViewAdapter.fixtures[groupPosition].length == 0)))
		{
			// The league id is put into the adapter before the loader starts, since
			// QuickViewLoader is given only the adapter.
			QuickViewListAdapter.setSelectedLeagueId(quickViewAdapter, quickViewAdapter.leagues[groupPosition].lgId);
			new QuickViewLoader(quickViewAdapter).execute();
		}
		else if((quickViewAdapter.fixtures[groupPosition] != null) && (quickViewAdapter.fixtures[groupPosition].length > 0))
			((ExpandableListView)groupView).expandGroup(groupPosition);
	}
}
