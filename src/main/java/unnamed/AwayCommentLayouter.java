/*
 * Builds or updates the row of comment icons shown beside one away player on the pitch. run finds
 * the player in the away lineup to get a pitch position and a container id. It then reuses the
 * container cached under that id, or inflates and caches a new one. Next it appends icons for
 * comments from page.awayPlayerEvents that are not already shown. Only a newly inflated container
 * is attached to the view tree, anchored beside the player's button with a negative left margin.
 */
package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.pages.GMatchPage;
import net.cyvotia.sportmateclub.vo.CommentObject;
import net.cyvotia.sportmateclub.vo.PlayerListObject;

public class AwayCommentLayouter implements Runnable
{
	final GMatchPage page;
	
	private final String playerName;
	
	public AwayCommentLayouter(GMatchPage page, String playerName)
	{
		this.page = page;
		this.playerName = playerName;
	}

	@Override
	public void run()
	{
		int margin = 0;
		int checkId = 0;
		PlayerListObject[] lineup = GMatchPage.getAwayPlayers(page);
		RelativeLayout parent = null;
		int pos = 0;
		
		
		for (PlayerListObject obj : lineup)
		{
			if (obj.playerName.equals(playerName))
			{
				pos = obj.getPlayerPos();
				
				// The container id is the player id with a digit 0 appended: id 57 gives "570",
				// then 570. If several entries share the name, the last match wins. If none
				// matches, pos and checkId stay 0. Ids that make the string exceed int range make
				// Integer.valueOf throw NumberFormatException.
				checkId = Integer.valueOf(obj.getPlayerId() + "" + 0);
			}
		}
		
		// Position 1 uses the goalkeeper component as parent. Every other position, including 0,
		// uses the away pitch layout.
		if (pos == 1)
			parent = (RelativeLayout)page.findViewById(R.id.gMatch_away_GK_component);
		else
			parent = (RelativeLayout)GMatchPage.getAwayPitchLayout(page);
		
		LinearLayout layout;
		boolean refresh = true;
		
		if (GMatchPage.getAwayIconCache(page).containsKey(checkId))
		{
			layout = GMatchPage.getAwayIconCache(page).get(checkId);
			
			refresh = false;
		}
		else{
			layout = (LinearLayout)GMatchPage.getInflater(page).inflate(R.layout.g_match_player_comment_container, parent, false);
			layout.setId(checkId);
			
			GMatchPage.getAwayIconCache(page).put(checkId, layout);
		}
		
		int currentSize = 0;
		boolean present;
		
		if (layout != null)
		{
			if (layout.getChildCount() > 0)
				currentSize = layout.getChildCount();
		}
		
		// currentSize counts only the icons present before this loop. A comment is skipped when an
		// existing child's view id equals its id. Icons added during this loop are not compared
		// with each other.
		for (CommentObject obj : page.awayPlayerEvents.get(playerName))
		{
			present = false;
			if (currentSize == 0)
				layout.addView(GMatchPage.createCommentIcon(page, layout, obj));
			else{
				
				for (int i = 0; ((i < currentSize) && (present == false)); i++)
					if (layout.getChildAt(i)
							.getId() == obj.getId())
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
			
			if (pos == 1)
			{
				entry = (Button)page.findViewById(R.id.gMatch_away_GK_icons_container);
				
				// The 35 dp and 15 dp are rounded to pixels separately and then negated. At
				// density 2.0 this gives (int)70.5 + (int)30.5 = 100, so the margin is -100.
				margin = (int)(35 * GMatchPage.getDensity(page) + 0.5f) + (int)(GMatchPage.getDensity(page) * 15 + 0.5f);
				margin = -margin;
			}
			else if (pos > 1)
			{
				// The outfield anchor is pitch child pos - 2, so position 2 maps to child 0. The
				// margin is -15 dp, which is -30 px at density 2.0.
				entry = (Button)parent.getChildAt(pos - 2);
				
				margin = (int)(GMatchPage.getDensity(page) * 15 + 0.5f);
				margin = -margin;
			}
			
			if (entry != null)
			{
				android.widget.RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
						(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

				// The container sits right of the anchor with its bottom aligned, and the negative
				// left margin pulls it back over the button's edge.
				params.addRule(RelativeLayout.RIGHT_OF, entry.getId());
				params.addRule(RelativeLayout.ALIGN_BOTTOM, entry.getId());
				params.leftMargin = margin;
				
				parent.addView(layout, params);
			}
		}
	}

}
