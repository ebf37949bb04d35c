/*
 * Feeds an ExpandableListView with categories as groups and their leagues as children, reading the
 * parallel public arrays categories and leagues. Group rows show a flag and a checkbox bar, and
 * their listeners receive this adapter and the group position. Child rows show the league name
 * with favourite and watch buttons, and the watch flag is read again from WatchUtils on each bind.
 * The public fields showingLeagueFavesOnly and categoryId together decide which category's box is
 * checked. The static accessors expose the private listener, context and selectableFavourites.
 */
package net.cyvotia.sportmateclub.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.controller.Constants;
import net.cyvotia.sportmateclub.utils.RowDrawable;
import net.cyvotia.sportmateclub.utils.WatchUtils;
import net.cyvotia.sportmateclub.vo.CategoryObject;
import net.cyvotia.sportmateclub.vo.LgOdds;

import unnamed.ButtonRowViewHolder;
import unnamed.CategoryCheckListener;
import unnamed.CategoryGroupClickListener;
import unnamed.CheckBoxViewHolder;
import unnamed.CompListFavListener;
import unnamed.CompListWatchListener;
import unnamed.LeagueOpenListener;

/**
 * Leagues grouped by category for CompListPage; leagues[i] holds the leagues shown under
 * categories[i] and may be null until they are loaded.
 */
public class CompListAdapter extends BaseExpandableListAdapter {

	/**
	 * Told when a category's leagues are wanted.
	 */
	public interface CategorySelectionListener {
		void onCategorySelected(int categoryId);
	}

	/**
	 * Parallel to categories by index. It may be shorter than categories or hold null rows;
	 * getChildrenCount treats both cases as a category with no children.
	 */
	public LgOdds[][] leagues;
	public CategoryObject[] categories;
	public LgOdds[] tempLeagues;
	/**
	 * The id, not the group position, of the category whose box is checked while
	 * showingLeagueFavesOnly is false.
	 */
	public int categoryId = 0;
	public boolean showingLeagueFavesOnly = true;
	public boolean checkFav = true;
	public boolean isFavourites;
	private boolean selectableFavourites;
	/**
	 * Off by default, so league names get no click listener unless setLeagueClickType(true) is
	 * called before rows are bound.
	 */
	private boolean leagueClickType = false;
	private CategorySelectionListener listener;
	private Context context;
	private LayoutInflater inflater;

	public CompListAdapter(Context context, CategoryObject[] categories, LgOdds[][] leagues,
			boolean isFavourites, boolean selectableFavourites) {
		this.context = context;
		this.categories = categories;
		this.leagues = leagues;
		this.isFavourites = isFavourites;
		this.selectableFavourites = selectableFavourites;
		inflater = LayoutInflater.from(context);
	}

	public static CategorySelectionListener getListener(CompListAdapter adapter) {
		return adapter.listener;
	}

	public static Context getContext(CompListAdapter adapter) {
		return adapter.context;
	}

	public static boolean isSelectableFavourites(CompListAdapter adapter) {
		return adapter.selectableFavourites;
	}

	public void setListener(CategorySelectionListener listener) {
		this.listener = listener;
	}

	/**
	 * True makes a league name open the league's teams.
	 */
	public void setLeagueClickType(boolean open) {
		leagueClickType = open;
	}

	/**
	 * No bounds or null check here, so call it only for positions that getChildrenCount reports.
	 */
	public Object getChild(int groupPosition, int childPosition) {
		return leagues[groupPosition][childPosition];
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		ButtonRowViewHolder holder;
		// A reused row already carries its ButtonRowViewHolder, so the views are looked up only
		// when a row is first inflated.
		if (convertView != null) {
			holder = (ButtonRowViewHolder) convertView.getTag();
		} else {
			convertView = inflater.inflate(R.layout.complist_league_row, parent, false);
			holder = new ButtonRowViewHolder();
			holder.labelView = (TextView) convertView.findViewById(R.id.label);
			holder.firstButton = (Button) convertView.findViewById(R.id.fav_icon);
			holder.thirdButton = (Button) convertView.findViewById(R.id.alert_icon);
			convertView.setTag(holder);
		}
		Resources res = context.getResources();
		LgOdds league = (LgOdds) getChild(groupPosition, childPosition);
		holder.labelView.setText(league.lgN);

		holder.firstButton.setBackgroundDrawable(res.getDrawable(league.isFv ? R.drawable.favon_icon : R.drawable.favoff_icon));
		// Listeners are rebuilt on every bind, so a reused row's buttons act on its current group
		// and child positions.
		holder.firstButton.setOnClickListener(new CompListFavListener(this, groupPosition, childPosition, res));

		// The watch state is read from WatchUtils and written back into the league on every bind,
		// so the icon follows watch changes made elsewhere.
		league.watching = WatchUtils.validateLeagueWatch(context, league.lgId);
		holder.thirdButton.setBackgroundDrawable(res.getDrawable(league.watching ? R.drawable.notifyon_icon : R.drawable.notify_icon));
		holder.thirdButton.setOnClickListener(new CompListWatchListener(this, groupPosition, childPosition, res));

		// The listener is set only when league clicks are enabled; nothing here clears one set
		// earlier.
		if (leagueClickType)
			holder.labelView.setOnClickListener(new LeagueOpenListener(this, league));
		// RowDrawable chooses the background from the row's place among its siblings, for example
		// child 0 of 3 against child 2 of 3.
		convertView.setBackgroundDrawable(res.getDrawable(RowDrawable.getListRowSquare(childPosition, getChildrenCount(groupPosition))));
		return convertView;
	}

	/**
	 * A category whose leagues are not loaded has no rows.
	 */
	public int getChildrenCount(int groupPosition) {
		// Example: with 5 categories but a leagues array of length 3, groups 3 and 4 report 0 rows
		// instead of throwing.
		if (groupPosition >= leagues.length || leagues[groupPosition] == null)
			return 0;
		return leagues[groupPosition].length;
	}

	public Object getGroup(int groupPosition) {
		return categories[groupPosition];
	}

	public int getGroupCount() {
		return categories.length;
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		CheckBoxViewHolder holder;
		if (convertView != null) {
			holder = (CheckBoxViewHolder) convertView.getTag();
		} else {
			convertView = inflater.inflate(R.layout.common_list_row_alt, parent, false);
			holder = new CheckBoxViewHolder();
			holder.labelView = (TextView) convertView.findViewById(R.id.label);
			holder.iconView = (ImageView) convertView.findViewById(R.id.flagIcon);
			holder.firstCheck = (CheckBox) convertView.findViewById(R.id.lgFave);
			convertView.setTag(holder);
		}
		CategoryObject category = categories[groupPosition];
		holder.labelView.setText(category.name);
		// A category id with no entry in the flag map falls back to the generic flag.
		if (Constants.flagMap.containsKey(category.id)) {
			holder.iconView.setImageDrawable(context.getResources().getDrawable((Integer) Constants.flagMap.get(category.id)));
		} else {
			holder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.flag_generic));
		}

		// In favourites mode an open category offers a box that shows all its leagues.
		boolean showAll = !showingLeagueFavesOnly && category.id == categoryId;
		// The old listener is removed before setChecked, so checking the box for a reused row does
		// not fire the previous row's listener.
		holder.firstCheck.setOnCheckedChangeListener(null);
		holder.firstCheck.setChecked(showAll);
		holder.firstCheck.setOnCheckedChangeListener(new CategoryCheckListener(this, groupPosition));
		// The bar shows only for an expanded group, and only when isFavourites and
		// selectableFavourites are both true.
		convertView.findViewById(R.id.favbar).setVisibility(
				isExpanded && isFavourites && selectableFavourites ? View.VISIBLE : View.GONE);

		// The listener captures showAll and isExpanded as they are at bind time. The cast requires
		// parent to be the ExpandableListView.
		convertView.setOnClickListener(new CategoryGroupClickListener(this, groupPosition, showAll,
				isExpanded, (ExpandableListView) parent));
		return convertView;
	}

	public boolean hasStableIds() {
		return true;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
