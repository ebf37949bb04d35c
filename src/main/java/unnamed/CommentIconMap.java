/*
 * A HashMap from int codes to drawable resource ids, filled once in the constructor. Looking up an
 * unlisted code, such as 5 or 11, gets null from HashMap.get.
 */
package unnamed;

import java.util.HashMap;

import net.cyvotia.sportmateclub.R;

/**
 * Comment event codes (player events and match phases) to their icons.
 */
public class CommentIconMap extends HashMap<Integer, Integer> {
	/**
	 * HashMap is Serializable, so a subclass declares its own version id.
	 */
	private static final long serialVersionUID = 1L;
	public CommentIconMap() {
		put(1, R.drawable.ic_goal);
		put(2, R.drawable.ic_yellowcard);
		put(3, R.drawable.ic_redcard);
		put(4, R.drawable.ic_yellowred);
		put(6, R.drawable.ic_player_out);
		put(7, R.drawable.ic_player_in);
		put(8, R.drawable.ic_owngoal);
		put(9, R.drawable.ic_penalty_goal);
		put(10, R.drawable.ic_headed_goal);
		put(15, R.drawable.ic_in_out);
		// Several phase codes share an icon: 50, 70, 90, 100, 120 and 150 all give the start
		// whistle, 60, 110 and 140 the half whistle, and 80, 130, 160 and 199 the end whistle.
		put(50, R.drawable.ic_whistlestart);
		put(60, R.drawable.ic_whistlehalf);
		put(70, R.drawable.ic_whistlestart);
		put(80, R.drawable.ic_whistleend);
		put(90, R.drawable.ic_whistlestart);
		put(100, R.drawable.ic_whistlestart);
		put(110, R.drawable.ic_whistlehalf);
		put(120, R.drawable.ic_whistlestart);
		put(130, R.drawable.ic_whistleend);
		put(140, R.drawable.ic_whistlehalf);
		put(150, R.drawable.ic_whistlestart);
		put(160, R.drawable.ic_whistleend);
		put(199, R.drawable.ic_whistleend);
	}
}
