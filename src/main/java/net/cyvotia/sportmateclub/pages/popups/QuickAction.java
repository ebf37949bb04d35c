package net.cyvotia.sportmateclub.pages.popups;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.vo.QuickActionItem;

/**
 * A bar of action items shown above or below its anchor view, with an arrow pointing at it.
 */
public class QuickAction extends CustomPopupWindow {
	private final LayoutInflater inflater;
	private final ViewGroup track;
	/**
	 * Any value but 1 or 2 gives the centre animation; 3 is the default.
	 */
	private int animStyle = 3;

	public QuickAction(View anchor) {
		super(anchor);
		inflater = LayoutInflater.from(anchor.getContext());
		setContentView(inflater.inflate(R.layout.quickactionbar, null));
		// root is set by setContentView in the line above, so this lookup must follow it.
		track = (ViewGroup) root.findViewById(R.id.tracks);
	}

	public void addActionItem(QuickActionItem item) {
		// Inflated against track for its layout params, but added only by the addView below.
		View view = inflater.inflate(R.layout.quickactionitem, track, false);
		((ImageView) view.findViewById(R.id.qa_icon)).setImageDrawable(item.img);
		((TextView) view.findViewById(R.id.qa_text)).setText(item.txt);
		view.setOnClickListener(item.actLnr);
		track.addView(view);
	}

	/**
	 * 1 opens from the left (home side), 2 from the right (away side), 3 from the centre.
	 */
	public void setAnimStyle(int animStyle) {
		this.animStyle = animStyle;
	}

	public void show() {
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		// Measured before showing, because placing the bar above needs its height.
		int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		root.measure(unspecified, unspecified);
		// Example: root view 800 high, anchor top at 500 and 50 high. 500 is more than 250, so the
		// bar goes above, at y = 500 minus its height.
		int screenHeight = anchor.getRootView().getHeight();
		// more room above the anchor than below: show it above, arrow down
		boolean above = location[1] > screenHeight - location[1] - anchor.getHeight();
		root.findViewById(R.id.arrowUp).setVisibility(above ? View.GONE : View.VISIBLE);
		root.findViewById(R.id.arrowDown).setVisibility(above ? View.VISIBLE : View.GONE);
		int y = above ? location[1] - root.getMeasuredHeight() : location[1] + anchor.getHeight();
		if (animStyle == 1) {
			window.setAnimationStyle(R.style.Animations_PopUpMenu_Left);
		} else if (animStyle == 2) {
			window.setAnimationStyle(R.style.Animations_PopUpMenu_Right);
		} else {
			window.setAnimationStyle(R.style.Animations_PopUpMenu_Center);
		}
		window.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], y);
	}
}
