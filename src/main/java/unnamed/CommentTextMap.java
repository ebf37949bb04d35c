/*
 * A HashMap from int codes to string resource ids, filled in the constructor. Its thirteen keys
 * are exactly the phase codes in CommentIconMap, so a phase code yields both a text and an icon.
 * The player-event codes in that map, 1 to 15, have no entry here, and get returns null for them.
 */
package unnamed;

import java.util.HashMap;

import net.cyvotia.sportmateclub.R;

/**
 * Match phase codes (50 to 160, and 199) to their comment texts.
 */
public class CommentTextMap extends HashMap<Integer, Integer> {
	private static final long serialVersionUID = 1L;
	public CommentTextMap() {
		put(50, R.string.comment_firstHalf);
		put(60, R.string.comment_halfTime);
		put(70, R.string.comment_secondHalf);
		put(80, R.string.comment_normalTime);
		put(90, R.string.comment_extraTimeStart);
		put(100, R.string.comment_extraTimeFirst);
		put(110, R.string.comment_extraTimeHalf);
		put(120, R.string.comment_extraTimeSecond);
		put(130, R.string.comment_extraTimeFinished);
		put(140, R.string.comment_waitPenalties);
		put(150, R.string.comment_penalties);
		put(160, R.string.comment_finished);
		put(199, R.string.comment_abandoned);
	}
}
