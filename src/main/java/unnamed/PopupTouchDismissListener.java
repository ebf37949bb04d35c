/*
 * Dismisses the popup's inner window when a touch lands outside it. An ACTION_OUTSIDE event
 * returns true to consume the touch, and any other action returns false so the touch is passed on.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import net.cyvotia.sportmateclub.pages.popups.CustomPopupWindow;

public class PopupTouchDismissListener implements View.OnTouchListener {
		
	final CustomPopupWindow window;
		
	public PopupTouchDismissListener(CustomPopupWindow window) {
		this.window = window;
	}


	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			window.window.dismiss();
			
			return true;
		}
			
		return false;
	}

}
