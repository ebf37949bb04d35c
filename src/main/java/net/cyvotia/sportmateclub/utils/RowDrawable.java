package net.cyvotia.sportmateclub.utils;

import net.cyvotia.sportmateclub.R;

public final class RowDrawable {

	private RowDrawable() {
	}

	/**
	 * The row background for a row's place in its list: only, first, last or middle.
	 */
	public static int getListRowSquare(int position, int count) {
		// A count of 0 or 1 uses the single-row shape. E.g. count 3 gives 0 top, 1 mid, 2 bottom.
		if (count <= 1) {
			return R.drawable.list_single;
		} else if (position == 0) {
			return R.drawable.list_top;
		} else if (position == count - 1) {
			return R.drawable.list_bottom;
		}
		return R.drawable.list_mid;
	}
}
