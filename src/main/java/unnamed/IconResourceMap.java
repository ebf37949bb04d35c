/*
 * Maps integer codes to flag drawable resource ids and is filled once in the constructor. Callers
 * look up a code with get and receive null when the code is absent. Being a plain HashMap, it
 * still allows entries to be added or replaced after construction. A repeated put for one key
 * keeps only the last value. Several codes share one drawable, so the mapping cannot be reversed
 * into one code per image.
 */
package unnamed;

import java.util.HashMap;

import net.cyvotia.sportmateclub.R;

public class IconResourceMap extends HashMap<Integer, Integer> {
	/**
	 * Declared because HashMap is Serializable; the value 1 only labels the serialized form of
	 * this subclass.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Each put boxes both ints, and the drawable values are resource ids generated for this app,
	 * so they only resolve against the app's own resources.
	 */
	public IconResourceMap() {
		put(500, R.drawable.angola);
		put(304, R.drawable.algeria);
		put(48, R.drawable.argentina);
		put(34, R.drawable.australia);
		// Keys 17 and 97 both resolve to the same austria drawable.
		put(17, R.drawable.austria);
		put(97, R.drawable.austria);
		put(297, R.drawable.azerbaijan);
		put(351, R.drawable.bahrain);
		put(91, R.drawable.belarus);
		put(33, R.drawable.belgium);
		put(379, R.drawable.bolivia);
		put(158, R.drawable.bosnia);
		put(13, R.drawable.brazil);
		put(78, R.drawable.bulgaria);
		put(388, R.drawable.canada);
		put(49, R.drawable.chile);
		put(99, R.drawable.china);
		put(274, R.drawable.colombia);
		put(289, R.drawable.costarica);
		put(14, R.drawable.croatia);
		put(102, R.drawable.cyprus);
		put(18, R.drawable.czechrepublic);
		put(8, R.drawable.denmark);
		put(95, R.drawable.denmark);
		// Codes 1 and 252 both give the england drawable, while scotland, wales and
		// northernireland each have their own entry.
		put(1, R.drawable.england);
		put(252, R.drawable.england);
		put(305, R.drawable.egypt);
		put(165, R.drawable.equador);
		put(92, R.drawable.estonia);
		put(201, R.drawable.faroes);
		put(19, R.drawable.finland);
		put(207, R.drawable.finland);
		put(7, R.drawable.france);
		put(270, R.drawable.georgia);
		put(30, R.drawable.germany);
		put(122, R.drawable.germany);
		put(67, R.drawable.greece);
		put(365, R.drawable.guatemala);
		put(437, R.drawable.honduras);
		put(339, R.drawable.hongkong);
		put(11, R.drawable.hungary);
		put(10, R.drawable.iceland);
		put(352, R.drawable.india);
		put(368, R.drawable.indonesia);
		// Three codes, 392, 393 and 4, point to a shared globe image instead of a national flag.
		put(392, R.drawable.globe);
		put(393, R.drawable.globe);
		put(4, R.drawable.globe);
		put(301, R.drawable.iran);
		put(51, R.drawable.ireland);
		put(66, R.drawable.israel);
		put(31, R.drawable.italy);
		put(52, R.drawable.japan);
		put(329, R.drawable.jordan);
		put(278, R.drawable.kazakhstan);
		put(331, R.drawable.kuwait);
		put(163, R.drawable.latvia);
		put(512, R.drawable.liechtenstein);
		put(160, R.drawable.lithuania);
		put(159, R.drawable.macedonia);
		put(85, R.drawable.malaysia);
		put(134, R.drawable.malta);
		put(12, R.drawable.mexico);
		put(279, R.drawable.moldova);
		put(386, R.drawable.montenegro);
		put(303, R.drawable.morocco);
		put(35, R.drawable.netherlands);
		put(130, R.drawable.northernireland);
		put(5, R.drawable.norway);
		put(94, R.drawable.norway);
		put(415, R.drawable.oman);
		put(526, R.drawable.panama);
		put(280, R.drawable.paraguay);
		put(20, R.drawable.peru);
		put(47, R.drawable.poland);
		put(44, R.drawable.portugal);
		put(353, R.drawable.qatar);
		put(77, R.drawable.romania);
		put(21, R.drawable.russia);
		put(387, R.drawable.sanmarino);
		put(310, R.drawable.saudiarabia);
		put(22, R.drawable.scotland);
		put(152, R.drawable.serbia);
		put(45, R.drawable.singapore);
		put(23, R.drawable.slovakia);
		put(24, R.drawable.slovenia);
		put(291, R.drawable.southkorea);
		put(322, R.drawable.southafrica);
		put(32, R.drawable.spain);
		put(421, R.drawable.spain);
		put(9, R.drawable.sweden);
		put(155, R.drawable.sweden);
		put(25, R.drawable.switzerland);
		put(380, R.drawable.syria);
		put(378, R.drawable.tunisia);
		put(46, R.drawable.turkey);
		put(254, R.drawable.turkey);
		put(86, R.drawable.ukraine);
		put(299, R.drawable.uae);
		put(26, R.drawable.usa);
		put(57, R.drawable.uruguay);
		put(385, R.drawable.uzbekistan);
		put(281, R.drawable.venezuela);
		put(366, R.drawable.vietnam);
		put(131, R.drawable.wales);
	}
}
