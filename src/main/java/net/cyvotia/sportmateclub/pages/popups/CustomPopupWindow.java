/*
 * Wraps a PopupWindow created from the anchor's context, with the touch interceptor installed in
 * the constructor. Subclasses must call setContentView before showing: it sets root and applies a
 * transparent background, wrap-content size, focus and outside touchability to the window.
 */
package net.cyvotia.sportmateclub.pages.popups;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import unnamed.PopupTouchDismissListener;

/**
 * A popup window tied to an anchor view that closes on a touch outside it.
 */
public class CustomPopupWindow {
	protected final View anchor;
	public final PopupWindow window;
	protected View root;

	public CustomPopupWindow(View anchor) {
		this.anchor = anchor;
		window = new PopupWindow(anchor.getContext());
		window.setTouchInterceptor(new PopupTouchDismissListener(this));
	}

	protected void setContentView(View root) {
		this.root = root;
		window.setContentView(root);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setFocusable(true);
		window.setOutsideTouchable(true);
	}

	public void dismiss() {
		window.dismiss();
	}
}
