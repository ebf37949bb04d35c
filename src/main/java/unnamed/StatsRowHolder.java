/*
 * One text view for each scoring column: the all view, then minute columns from 90 down to 15 in
 * steps of 15.
 */
package unnamed;

import android.widget.TextView;

/**
 * Views of one scoring stats row.
 */
public class StatsRowHolder {
	public TextView posView;
	public TextView nameView;
	public TextView allView;
	public TextView value90View;
	public TextView value75View;
	public TextView value60View;
	public TextView value45View;
	public TextView value30View;
	public TextView value15View;
}
