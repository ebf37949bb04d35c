package net.cyvotia.sportmateclub.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import net.cyvotia.sportmateclub.vo.BaseObject;

/**
 * Plain list of named items; each row is a TextView showing the item's name.
 */
public class BasicListAdapter extends ArrayAdapter {

	public BasicListAdapter(Context context, int textViewResourceId, BaseObject[] items) {
		// ArrayAdapter fills the TextView from each item's toString().
		super(context, textViewResourceId, items);
	}
}
