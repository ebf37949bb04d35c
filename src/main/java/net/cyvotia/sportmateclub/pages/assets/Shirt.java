/*
 * Computes RelativeLayout placement for one player's view from a dash-separated list of
 * per-segment player counts such as "1-4-4-2". The constructor parses the counts once. Each
 * getParams call builds fresh WRAP_CONTENT params and walks the counts to find the segment (1 to
 * 4) and the slot within it that the player's position falls in. It then dispatches to a
 * per-segment method that picks the left or right parent edge, and that method hands off to a
 * margin table keyed by the segment's size and the slot. Intermediate results travel through
 * fields, so the steps must run in the order getParams, locate, applySection, place method, margin
 * method.
 */
package net.cyvotia.sportmateclub.pages.assets;

import android.widget.RelativeLayout;

import net.cyvotia.sportmateclub.vo.PlayerListObject;

public class Shirt {
	/**
	 * True places views against the parent's right edge and sets right margins; false mirrors
	 * everything to the left edge.
	 */
	private final boolean alignRight;
	/**
	 * Multiplier from the unscaled constants below to pixel margins; every margin is (int)(value *
	 * scale + 0.5f), which rounds to nearest for non-negative results, e.g. 15 at scale 1.5 gives
	 * 22.5 + 0.5 = 23.
	 */
	private final float scale;
	/**
	 * Player counts per segment in string order, filled once by parseSizes.
	 */
	private int[] sizes;
	/**
	 * Number of dash-separated entries; the second and third segment placements use it to tell
	 * three-entry lists from four-entry ones.
	 */
	private int segmentCount;
	private PlayerListObject player;
	/**
	 * Rebuilt on each getParams call and mutated by the placement methods before being returned,
	 * so an object already returned is not touched by later calls.
	 */
	private RelativeLayout.LayoutParams params;
	/**
	 * 1-based index of the segment found by locate; only 1 to 4 get placed.
	 */
	private int section;
	/**
	 * Slot within that segment as computed by locate: for the first segment it runs from 0 to its
	 * size, for later ones from 1 to their size.
	 */
	private int offset;
	/**
	 * Size of the chosen segment, sizes[section - 1]; the margin tables branch on 1 to 5, and any
	 * other value leaves only the side margin set by the place method.
	 */
	private int segmentKind;
	
	/**
	 * Parses sizesString immediately, so a malformed string fails here rather than in getParams.
	 */
	public Shirt(boolean alignRight, String sizesString, float scale) {
		this.alignRight = alignRight;
		this.scale = scale;
		parseSizes(sizesString);
	}
	
	/**
	 * The player and location fields are overwritten on every call, so the returned params reflect
	 * only playerObj.
	 */
	public RelativeLayout.LayoutParams getParams(PlayerListObject playerObj) {
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		player = playerObj;
		locate();
		return params;
	}

	/**
	 * Each entry is converted with Integer.valueOf, so a non-numeric entry throws
	 * NumberFormatException. Empty entries, such as the first one from a leading dash, count as 0,
	 * and String.split drops trailing empty entries, so "4-4-" yields two sizes.
	 */
	private void parseSizes(String sizesString) {
		String[] ssItems = sizesString.split("-");
		sizes = new int[ssItems.length];
		int pos = 0;
		for (String ssItem: ssItems) {
			if (ssItem == null || ssItem.equals("")) ssItem = "0";
			sizes[pos] = Integer.valueOf(ssItem);
			pos++;
		}
		// pos equals ssItems.length here, because every entry is stored.
		segmentCount = pos;
	}

	/**
	 * Subtracts each segment's size from the zero-based position until the remainder fits. Example
	 * with sizes 1-4-4-2 and player position 7: c = 6; 6 > 1 so c = 5, p = 1; 5 > 4 so c = 1, p =
	 * 2; 1 <= 4 gives section 3, offset 1, segmentKind 4.
	 */
	private void locate() {
		int c = 0, p = 0;
		boolean notCalculated = true;
		
		// Because the test below uses <=, the first segment takes one more position than its size:
		// with sizes 1-4-4-2, positions 1 and 2 both land in section 1 with offsets 0 and 1, and
		// position 3 starts section 2 at offset 1.
		c = player.getPlayerPos() - 1;
		while (notCalculated) {
			if (c <= sizes[p]) {
				section = (p + 1);
				offset = c;
				segmentKind = sizes[p];
				notCalculated = false;
			} else {			
				c -= sizes[p];
				p++;
			}
		}
		
		applySection();
	}

	/**
	 * A section outside 1 to 4 leaves params with no rules or margins, so RelativeLayout places
	 * the view at its default top-left corner.
	 */
	private void applySection() {
		if (section == 1) {
			placeFirstSection();
		} else if (section == 2) {
			placeSecondSection();
		} else if (section == 3) {
			placeThirdSection();
		} else if (section == 4) {
			placeFourthSection();
		}
	}

	/**
	 * Fourth segment: the smallest inset, 15, and always the isSecondMid variant of the margin
	 * table, which for most slots replaces the side margin with shiftRight - 10.
	 */
	private void placeFourthSection() {
		int shiftRight = 15;
		if (alignRight) {
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			params.rightMargin = (int) ((shiftRight * scale) + 0.5f);
			applyTopAndRightMargins(true, shiftRight);
		} else {	
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			params.leftMargin = (int) ((shiftRight * scale) + 0.5f);
			applyTopAndLeftMargins(true, shiftRight);
		}		
	}

	/**
	 * isSecondMid is true only with exactly three segments, when this is the last one; with four
	 * segments the inset grows from 15 to 40, between the second segment's 80 and the fourth's 15.
	 */
	private void placeThirdSection() {
		int shiftRight = 15;
		boolean isSecondMid = false;
		if (segmentCount == 3) {
			isSecondMid = true;
		} else if (segmentCount == 4) {
			shiftRight += 25;
		}
		if (alignRight) {
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			params.rightMargin = (int) ((shiftRight * scale) + 0.5f);
			applyTopAndRightMargins(isSecondMid, shiftRight);
		} else {	
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			params.leftMargin = (int) ((shiftRight * scale) + 0.5f);
			applyTopAndLeftMargins(isSecondMid, shiftRight);
		}		
	}

	/**
	 * Inset of 75, or 80 with four segments, never using the isSecondMid variant.
	 */
	private void placeSecondSection() {
		int shiftRight = 75;
		if (segmentCount == 4) shiftRight += 5;
		if (alignRight) {
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			params.rightMargin = (int) ((shiftRight * scale) + 0.5f);
			applyTopAndRightMargins(false, shiftRight);
		} else {	
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			params.leftMargin = (int) ((shiftRight * scale) + 0.5f);
			applyTopAndLeftMargins(false, shiftRight);
		}		
	}

	/**
	 * Largest inset, 140, so the first segment sits farthest from the aligned edge.
	 */
	private void placeFirstSection() {
		int shiftRight = 140;
		if (alignRight) {
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			params.rightMargin = (int) ((shiftRight * scale) + 0.5f);
			applyTopAndRightMargins(false, shiftRight);
		} else {	
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			params.leftMargin = (int) ((shiftRight * scale) + 0.5f);
			applyTopAndLeftMargins(false, shiftRight);
		}		
	}

	/**
	 * The slot sets the vertical position: early slots align to the parent top with growing top
	 * margins, late slots align to the parent bottom, and the middle slot of a size-3 or size-5
	 * segment gets a top margin with no alignment rule. The caller's left margin is usually
	 * replaced by shiftRight plus a per-slot adjustment, or by shiftRight - 10 when isSecondMid.
	 * Example with three segments, a size-3 last segment, offset 3 and scale 2: bottomMargin 78 *
	 * 2 + 0.5 gives 156, and leftMargin (15 - 10) * 2 + 0.5 gives 10.
	 */
	private void applyTopAndLeftMargins(boolean isSecondMid, int shiftRight) {
		// A size-1 segment ignores offset and uses a fixed top margin of 61 with no alignment
		// rule.
		if (segmentKind == 1) {
			params.topMargin = (int) ((61 * scale) + 0.5f);
			if (isSecondMid) {
				params.leftMargin = (int) (((shiftRight - 10) * scale) + 0.5f);
			} else {
				params.leftMargin = (int) (((shiftRight + 6) * scale) + 0.5f);
			}
		} else if (segmentKind == 2) {
			// Offset 0 matches no branch in the multi-slot cases, leaving only the side margin
			// from the caller.
			if (offset == 1) {
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
				params.topMargin = (int) ((30 * scale) + 0.5f);
				if (isSecondMid) {
					params.leftMargin = (int) (((shiftRight - 10) * scale) + 0.5f);
				} else {
					params.leftMargin = (int) (((shiftRight + 10) * scale) + 0.5f);
				}
			} else if (offset == 2) {
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				params.bottomMargin = (int) ((82 * scale) + 0.5f);
				if (isSecondMid) {
					params.leftMargin = (int) (((shiftRight - 10) * scale) + 0.5f);
				} else {
					params.leftMargin = (int) (((shiftRight + 25) * scale) + 0.5f);
				}
			}
		} else if (segmentKind == 3) {
			if (offset == 1) {
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
				params.topMargin = (int) ((20 * scale) + 0.5f);
				if (isSecondMid) {
					params.leftMargin = (int) (((shiftRight - 10) * scale) + 0.5f);
				}
			} else if (offset == 2) {
				params.topMargin = (int) ((65 * scale) + 0.5f);
				if (!isSecondMid) {
					params.leftMargin = (int) (((shiftRight + 8) * scale) + 0.5f);
				}
			} else if (offset == 3) {
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				params.bottomMargin = (int) ((78 * scale) + 0.5f);
				if (isSecondMid) {
					params.leftMargin = (int) (((shiftRight - 10) * scale) + 0.5f);
				} else {
					params.leftMargin = (int) (((shiftRight + 17) * scale) + 0.5f);
				}
			}
		} else if (segmentKind == 4) {
			if (offset == 1) {
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
				params.topMargin = (int) ((10 * scale) + 0.5f);
				if (isSecondMid) {
					params.leftMargin = (int) (((shiftRight - 10) * scale) + 0.5f);
				} else {
					params.leftMargin = (int) (((shiftRight - 10) * scale) + 0.5f);
				}
			} else if (offset == 2) {
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
				params.topMargin = (int) ((45 * scale) + 0.5f);
			 } else if (offset == 3) {
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				params.bottomMargin = (int) ((97 * scale) + 0.5f);
				if (isSecondMid) {
					params.leftMargin = (int) (((shiftRight - 10) * scale) + 0.5f);
				} else {
					params.leftMargin = (int) (((shiftRight + 10) * scale) + 0.5f);
				}
			} else if (offset == 4) {
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				params.bottomMargin = (int) ((58 * scale) + 0.5f);
				if (isSecondMid) {
					params.leftMargin = (int) (((shiftRight - 10) * scale) + 0.5f);
				} else {
					params.leftMargin = (int) (((shiftRight + 25) * scale) + 0.5f);
				}
			}
		} else if (segmentKind == 5) {
			if (offset == 1) {
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
				// 05 is an octal literal equal to 5; a digit 8 or 9 after a leading zero would not
				// compile.
				params.topMargin = (int) ((05 * scale) + 0.5f);
				if (isSecondMid) {
					params.leftMargin = (int) (((shiftRight - 10) * scale) + 0.5f);
				} else {
					params.leftMargin = (int) (((shiftRight - 10) * scale) + 0.5f);
				}
			} else if (offset == 2) {
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
				params.topMargin = (int) ((40 * scale) + 0.5f);
			 } else if (offset == 3) {
				params.topMargin = (int) ((75 * scale) + 0.5f);
			} else if (offset == 4) {
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				params.bottomMargin = (int) ((90 * scale) + 0.5f);
				if (isSecondMid) {
					params.leftMargin = (int) (((shiftRight - 10) * scale) + 0.5f);
				} else {
					params.leftMargin = (int) (((shiftRight + 10) * scale) + 0.5f);
				}
			} else if (offset == 5) {
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				params.bottomMargin = (int) ((45 * scale) + 0.5f);
				if (isSecondMid) {
					params.leftMargin = (int) (((shiftRight - 10) * scale) + 0.5f);
				} else {
					params.leftMargin = (int) (((shiftRight + 30) * scale) + 0.5f);
				}
			}
		}
	}
	
	/**
	 * Mirrors applyTopAndLeftMargins for right alignment, with the same slot-to-edge mapping but
	 * its own constants. A size-1 segment uses top 65 and keeps the caller's right margin unless
	 * isSecondMid, and several slots use different side adjustments, so moving a slot means
	 * editing both tables.
	 */
	private void applyTopAndRightMargins(boolean isSecondMid, int shiftRight) {
		if (segmentKind == 1) {
			if (isSecondMid) {
				params.topMargin = (int) ((61 * scale) + 0.5f);
				params.rightMargin = (int) (((shiftRight - 8) * scale) + 0.5f);
			} else {
				params.topMargin = (int) ((65 * scale) + 0.5f);
			}
		} else if (segmentKind == 2) {
			if (offset == 1) {
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
				params.topMargin = (int) ((30 * scale) + 0.5f);
				if (isSecondMid) {
					params.rightMargin = (int) (((shiftRight - 10) * scale) + 0.5f);
				} else {
					params.rightMargin = (int) (((shiftRight + 5) * scale) + 0.5f);
				}
			} else if (offset == 2) {
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				params.bottomMargin = (int) ((85 * scale) + 0.5f);
				if (isSecondMid) {
					params.rightMargin = (int) (((shiftRight - 10) * scale) + 0.5f);
				} else {
					params.rightMargin = (int) (((shiftRight + 13) * scale) + 0.5f);
				}
			}
		} else if (segmentKind == 3) {
			if (offset == 1) {
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
				params.topMargin = (int) ((20 * scale) + 0.5f);
				if (isSecondMid) {
					params.rightMargin = (int) (((shiftRight - 10) * scale) + 0.5f);
				}
			} else if (offset == 2) {
				params.topMargin = (int) ((65 * scale) + 0.5f);
				// Unlike the left table, this slot sets the side margin whether or not isSecondMid
				// is true.
				params.rightMargin = (int) (((shiftRight + 3) * scale) + 0.5f);
			} else if (offset == 3) {
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				params.bottomMargin = (int) ((78 * scale) + 0.5f);
				if (isSecondMid) {
					params.rightMargin = (int) (((shiftRight - 10) * scale) + 0.5f);
				} else {
					params.rightMargin = (int) (((shiftRight + 13) * scale) + 0.5f);
				}
			}
		} else if (segmentKind == 4) {
			if (offset == 1) {
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
				params.topMargin = (int) ((10 * scale) + 0.5f);
				if (isSecondMid) {
					params.rightMargin = (int) (((shiftRight - 10) * scale) + 0.5f);
				} else {
					params.rightMargin = (int) (((shiftRight - 15) * scale) + 0.5f);
				}
			} else if (offset == 2) {
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
				params.topMargin = (int) ((45 * scale) + 0.5f);
			 } else if (offset == 3) {
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				params.bottomMargin = (int) ((97 * scale) + 0.5f);
				if (isSecondMid) {
					params.rightMargin = (int) (((shiftRight - 10) * scale) + 0.5f);
				} else {
					params.rightMargin = (int) (((shiftRight + 10) * scale) + 0.5f);
				}
			} else if (offset == 4) {
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				params.bottomMargin = (int) ((58 * scale) + 0.5f);
				if (isSecondMid) {
					params.rightMargin = (int) (((shiftRight - 10) * scale) + 0.5f);
				} else {
					params.rightMargin = (int) (((shiftRight + 22) * scale) + 0.5f);
				}
			}
		} else if (segmentKind == 5) {
			if (offset == 1) {
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
				params.topMargin = (int) ((05 * scale) + 0.5f);
				if (isSecondMid) {
					params.rightMargin = (int) (((shiftRight - 10) * scale) + 0.5f);
				} else {
					params.rightMargin = (int) (((shiftRight - 10) * scale) + 0.5f);
				}
			} else if (offset == 2) {
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
				params.topMargin = (int) ((40 * scale) + 0.5f);
				if (isSecondMid) {
					params.rightMargin = (int) (((shiftRight - 10) * scale) + 0.5f);
				} else {
					params.rightMargin = (int) (((shiftRight - 5) * scale) + 0.5f);
				}
			 } else if (offset == 3) {
				params.topMargin = (int) ((70 * scale) + 0.5f);
			} else if (offset == 4) {
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				params.bottomMargin = (int) ((90 * scale) + 0.5f);
				if (isSecondMid) {
					params.rightMargin = (int) (((shiftRight - 10) * scale) + 0.5f);
				} else {
					params.rightMargin = (int) (((shiftRight + 10) * scale) + 0.5f);
				}
			} else if (offset == 5) {
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				params.bottomMargin = (int) ((45 * scale) + 0.5f);
				if (isSecondMid) {
					params.rightMargin = (int) (((shiftRight - 10) * scale) + 0.5f);
				} else {
					params.rightMargin = (int) (((shiftRight + 20) * scale) + 0.5f);
				}
			}
		}
	}
}
