/*
 * Splits an array of match comments into per-player lists for the home and away sides, keyed by
 * player name. Each run replaces page.homePlayerEvents and page.awayPlayerEvents with fresh maps
 * rather than clearing the old ones. After grouping, each list is reversed in place. Icon layout
 * is requested per player only when that side's lineup is loaded. Finally a CommentsUpdater is
 * posted to the UI thread so the list adapters pick up the new maps.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import net.cyvotia.sportmateclub.pages.GMatchPage;
import net.cyvotia.sportmateclub.vo.CommentObject;

public class CommentGrouper implements Runnable
{
	final GMatchPage page;
	
	private final CommentObject[] comments;
	
	public CommentGrouper(GMatchPage page, CommentObject[] objects)
	{
		this.page = page;
		
		comments = objects;
	}

	@Override
	public void run()
	{
		page.homePlayerEvents = new HashMap<String, List<CommentObject>>();
		page.awayPlayerEvents = new HashMap<String, List<CommentObject>>();
		
		// Type 1 goes to home and type 2 to away, and any other type is dropped. For example,
		// [A1(type 1,"X"), B(type 2,"Y"), A2(type 1,"X")] gives home {"X":[A1,A2]} and away
		// {"Y":[B]}.
		for (CommentObject comment : comments)
		{
			if (comment.type == 1)
			{
				if (page.homePlayerEvents.containsKey(comment.playerName))
				{
					List<CommentObject> playerObjects = page.homePlayerEvents.get(comment.playerName);
					
					playerObjects.add(comment);
				}
				else
				{
					List<CommentObject> playerObjects = new ArrayList<CommentObject>();
					playerObjects.add(comment);
					
					page.homePlayerEvents.put(comment.playerName, playerObjects);
				}
			}
			else if (comment.type == 2)
			{
				if (page.awayPlayerEvents.containsKey(comment.playerName))
				{
					List<CommentObject> playerObjects = page.awayPlayerEvents.get(comment.playerName);
					
					playerObjects.add(comment);
				}
				else
				{
					List<CommentObject> playerObjects = new ArrayList<CommentObject>();
					playerObjects.add(comment);
					
					page.awayPlayerEvents.put(comment.playerName, playerObjects);
				}
			}
		}
		
		// Reversing puts a player's last comment in the array first, so the example's home list
		// becomes [A2,A1].
		for (String player : page.homePlayerEvents.keySet())
		{
			Collections.reverse(page.homePlayerEvents.get(player));
			
			if ((GMatchPage.isHomeLineupLoaded(page)))
				GMatchPage.postHomeCommentIcons(page, player);
		}
		
		for (String player : page.awayPlayerEvents.keySet())
		{
			Collections.reverse(page.awayPlayerEvents.get(player));
			
			if ((GMatchPage.isAwayLineupLoaded(page)))
				GMatchPage.postAwayCommentIcons(page, player);
		}
		
		// Adapters are handed the maps only after every list is reversed, and this happens on the
		// UI thread.
		page.runOnUiThread(new CommentsUpdater(this));
	}

}
