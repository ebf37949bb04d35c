/*
 * Holds the label view of one scoring option row for reuse by ScoringOptionAdapter.
 */
package unnamed;

import android.widget.TextView;

class ScoringOptionHolder {
	TextView labelView;
	
}
