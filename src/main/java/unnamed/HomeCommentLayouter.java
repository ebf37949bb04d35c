/*
 * Builds or updates the row of comment icons beside one home player, mirroring the away version.
 * run finds the player in the home lineup to get a position and a container id. It then reuses the
 * cached container or inflates and caches a new one, and appends icons for comments from
 * page.homePlayerEvents not yet shown. Only a newly created container is attached, placed to the
 * left of the player's button with a negative right margin.
 */
package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.pages.GMatchPage;
import net.cyvotia.sportmateclub.vo.CommentObject;
import net.cyvotia.sportmateclub.vo.PlayerListObject;

public class HomeCommentLayouter implements Runnable
{
	final GMatchPage page;
	
	private final String playerName;
	
	public HomeCommentLayouter(GMatchPage page, String playerName)
	{
		this.page = page;
		
		this.playerName = playerName;
	}

	@Override
	public void run()
	{
		int checkId = 0;
		PlayerListObject[] lineup = GMatchPage.getHomePlayers(page);
		RelativeLayout parent = null;
		int pos = 0;
		
		
		for (PlayerListObject obj : lineup)
		{
			if (obj.playerName.equals(playerName))
			{
				pos = obj.getPlayerPos();
				
				// The container id is the player id with digit 0 appended, e.g. 57 gives 570. The
				// last lineup entry with this name wins, and an unmatched name leaves pos and
				// checkId at 0. Ids too large for the appended string to fit an int make
				// Integer.valueOf throw NumberFormatException.
				checkId = Integer.valueOf(obj.getPlayerId() + "" + 0);
			}
		}
		
		// Position 1 uses the home goalkeeper component. Any other position, including 0, uses the
		// home pitch layout.
		if (pos == 1)
			parent = (RelativeLayout)page.findViewById(R.id.gMatch_home_GK_component);
		else
			parent = (RelativeLayout)GMatchPage.getHomePitchLayout(page);
		
		LinearLayout layout;
		boolean refresh = true;
		
		if (GMatchPage.getHomeIconCache(page).containsKey(checkId))
		{
			layout = GMatchPage.getHomeIconCache(page).get(checkId);
			
			refresh = false;
		}
		else{
			layout = (LinearLayout)GMatchPage.getInflater(page).inflate(R.layout.g_match_player_comment_container, parent, false);
			layout.setId(checkId);
			
			GMatchPage.getHomeIconCache(page).put(checkId, layout);
		}
		
		int currentSize = 0;
		boolean present;
		
		if (layout != null)
		{
			if (layout.getChildCount() > 0)
				currentSize = layout.getChildCount();
		}
		
		// Only children present before the loop (currentSize) are checked for a view id equal to
		// the comment id. Icons added in this loop are not checked against each other.
		for (CommentObject obj : page.homePlayerEvents.get(playerName))
		{
			present = false;
			
			if (currentSize == 0)
				layout.addView(GMatchPage.createCommentIcon(page, layout, obj));
			else{
				
				for (int i = 0; ((i < currentSize) && (present == false)); i++)
					if (layout.getChildAt(i).getId() == obj.getId())
						present = true;
				
				if (present == false)
					layout.addView(GMatchPage.createCommentIcon(page, layout, obj));
			}
		}
		
		// Only a container created in this run is attached. A cached one already has a parent, and
		// adding it again would throw IllegalStateException.
		if (refresh)
		{
			Button entry = null;
			int margin = 0;
			
			if (pos == 1)
			{
				// Unlike the away side, the goalkeeper anchor is looked up inside parent. The
				// margin is 35 dp and 15 dp rounded separately, e.g. 70 + 30 = 100 px at density
				// 2.0, giving -100.
				entry = (Button)parent.findViewById(R.id.gMatch_home_GK_icons_container);
				
				margin = (int)(35 * GMatchPage.getDensity(page) + 0.5f) + (int)(15 * GMatchPage.getDensity(page) + 0.5f);
				margin = -margin;
			}
			else if (pos > 1)
			{
				// The outfield anchor is pitch child pos - 2, so position 2 is child 0. The margin
				// is -15 dp, which is -30 px at density 2.0.
				entry = (Button)parent.getChildAt(pos - 2);
				
				margin = (int)(15 * GMatchPage.getDensity(page) + 0.5f);
				margin = -margin;
			}
			
			if (entry != null)
			{
				android.widget.RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
						(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

				// The container sits left of the anchor with its bottom aligned, and the negative
				// right margin overlaps it onto the button.
				params.addRule(RelativeLayout.LEFT_OF, entry.getId());
				params.addRule(RelativeLayout.ALIGN_BOTTOM, entry.getId());
				params.rightMargin = margin;
				
				parent.addView(layout, params);
			}
		}
	}

}
