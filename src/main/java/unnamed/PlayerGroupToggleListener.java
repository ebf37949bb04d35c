/*
 * Collapses or expands one group of an expandable player list on a tap, choosing the action from
 * the expanded flag captured when the listener was made.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import net.cyvotia.sportmateclub.adapters.PlayerListAdapter;

public class PlayerGroupToggleListener implements View.OnClickListener
{
	private final int groupPosition;
	private final boolean expanded;
	private final ViewGroup groupView;
	final PlayerListAdapter playerAdapter;
	
	public PlayerGroupToggleListener(PlayerListAdapter adapter, boolean exp, ViewGroup gv, int grpPos)
	{
		playerAdapter = adapter;
		expanded = exp;
		groupView = gv;
		groupPosition = grpPos;		
	}
	
	@Override
	public void onClick(View v) 
	{
		// The cast requires groupView to be an ExpandableListView; any other ViewGroup throws
		// ClassCastException, and groupPosition must be a valid group index.
		if(expanded)
		{
			((ExpandableListView)groupView).collapseGroup(groupPosition);
		}
		else
		{
			((ExpandableListView)groupView).expandGroup(groupPosition);	
		}		
	}
}
