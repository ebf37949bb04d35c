/*
 * Shows a short toast that joins the stored title and message with ". " when the view is clicked.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import net.cyvotia.sportmateclub.pages.GMatchPage;

public class ShowTextClickListener implements View.OnClickListener
{
	final GMatchPage page;
	
	private final String title;
	private final String message;
	
	public ShowTextClickListener(GMatchPage page, String title, String message)
	{
		this.page = page;
		
		this.title = title;
		this.message = message;
	}

	@Override
	public void onClick(View v)
	{
		// For example, title "Goal" and message "Scored" display as "Goal. Scored". A null part
		// appears as the text "null".
		Toast.makeText(page, title+". "+message, Toast.LENGTH_SHORT).show();
	}

}
