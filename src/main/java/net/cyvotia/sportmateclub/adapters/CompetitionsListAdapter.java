/*
 * Backs an expandable list in which each group is a category from categories and each child is the
 * league at leagues[group][child], so the two arrays must line up by index. getChildView builds a
 * button row from a league: its name, a favourite star and a watch button, with click listeners
 * that receive this adapter and the row's indices. getGroupView builds a category header with its
 * name and a flag. context and selectedCategory are reached through static accessors that take the
 * adapter, so code outside the class can read them and, for selectedCategory, change it.
 */
package net.cyvotia.sportmateclub.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.controller.Constants;
import net.cyvotia.sportmateclub.pages.popups.QuickAction;
import net.cyvotia.sportmateclub.utils.RowDrawable;
import net.cyvotia.sportmateclub.utils.WatchUtils;
import net.cyvotia.sportmateclub.vo.CategoryObject;
import net.cyvotia.sportmateclub.vo.LgOdds;

import unnamed.CompetitionsFavListener;
import unnamed.CompetitionsWatchListener;
import unnamed.CompetitionsMenuListener;
import unnamed.CompetitionsGroupListener;
import unnamed.ButtonRowViewHolder;

public class CompetitionsListAdapter extends BaseExpandableListAdapter{
	/**
	 * The outer index is the category position and must match categories. getChildrenCount reads
	 * leagues[categoryId].length, so every category needs an inner array, which may be empty.
	 */
	public LgOdds[][] leagues;
	public CategoryObject[] categories;
	private int selectedCategory=0;
	private LayoutInflater inflater;
	public QuickAction quickAction;
	private Context context;
	
	public CompetitionsListAdapter(Context context, CategoryObject[] categories, LgOdds[][] leagues) 
	{
		this.context = context;
		this.categories = categories;
		this.leagues = leagues;
		inflater = LayoutInflater.from(context);
	}
	public Object getChild(int categoryId, int leagueId) {
		
		return leagues[categoryId][leagueId];
	}

	/**
	 * The id is the league's position inside its category, so the same id repeats across
	 * categories. hasStableIds still reports true.
	 */
	public long getChildId(int categoryId, int leagueId) {
		return leagueId;
	}

	public View getChildView(final int categoryId, final int leagueId, boolean isLastChild,
			View convertView, ViewGroup parent) {
		
			// Reused rows carry their ButtonRowViewHolder as the tag, so the findViewById lookups
			// run only when a row is first inflated.
			ButtonRowViewHolder holder;
			if (convertView != null) {
				holder = (ButtonRowViewHolder) convertView.getTag();
			} else {
				convertView = inflater.inflate(R.layout.button_list_row, parent,
						false);
				holder = new ButtonRowViewHolder();
				holder.labelView = (TextView) convertView.findViewById(R.id.label);
				holder.firstButton = (Button) convertView.findViewById(R.id.firstButton);
				holder.secondButton = (Button) convertView.findViewById(R.id.secondButton);
				holder.firstButton = (Button) convertView.findViewById(R.id.firstButton);
				holder.thirdButton = (Button) convertView.findViewById(R.id.thirdButton);
				convertView.setTag(holder);
			}
			Resources res = context.getResources();
			// The icon is not held by the holder, so it is looked up and hidden on every bind.
			ImageView icon = (ImageView)convertView.findViewById(R.id.buttonIcon);
			icon.setVisibility(View.GONE);
			
			final LgOdds league = (LgOdds) getChild(categoryId, leagueId);
			holder.labelView.setText(league.lgN);
			//Set Favourite Selection
			if(league.isFv)holder.firstButton.setBackgroundDrawable(res.getDrawable(R.drawable.star_on));
			else holder.firstButton.setBackgroundDrawable(res.getDrawable(R.drawable.star_off));
			// A new listener replaces the previous one on each bind, so a reused row never keeps
			// the indices of the league it showed before.
			holder.firstButton.setOnClickListener(new CompetitionsFavListener(this, categoryId, leagueId, res));
			
			//Set Watch Button Selection
			league.watching = WatchUtils.validateLeagueWatch(context, league.lgId);
			if(league.watching){
				holder.thirdButton.setBackgroundDrawable(res.getDrawable(R.drawable.watch_on));	
			}else{
				holder.thirdButton.setBackgroundDrawable(res.getDrawable(R.drawable.watch_off));
			}	
			holder.thirdButton.setOnClickListener(new CompetitionsWatchListener(this, categoryId, leagueId, res));
			// FavouriteListAdapter also uses this row layout. Here only the first and third
			// buttons are used, so the second is hidden on every bind.
			holder.secondButton.setVisibility(View.GONE);
			//For ListRow Drawable
			convertView.findViewById(R.id.jumbo).setBackgroundDrawable(res.getDrawable(RowDrawable.getListRowSquare(leagueId, getChildrenCount(categoryId))));
			// For league menu
			holder.labelView.setOnClickListener(new CompetitionsMenuListener(this, league));
			
			return convertView;
	}

	public int getChildrenCount(int categoryId) {
		return leagues[categoryId].length;
	}

	public Object getGroup(int categoryId) {
		return categories[categoryId];
	}

	public int getGroupCount() {
		return categories.length;
	}

	public long getGroupId(int categoryId) {
		return categoryId;
	}

	public View getGroupView(final int categoryId, final boolean isExpanded, View categoryView,
			final ViewGroup parent) {
		View categoryRow = null;
		if (categoryView != null) {
			categoryRow = categoryView;
		} else {
			// Header rows are reused without a holder, so the view lookups below run on every
			// bind.
			categoryRow = inflater.inflate(R.layout.common_list_row_alt, parent, false);
		}
		final CategoryObject rowItem = (CategoryObject) getGroup(categoryId);
		final TextView groupText = (TextView) categoryRow.findViewById(R.id.label);
		final ImageView flag = (ImageView)categoryRow.findViewById(R.id.flagIcon);
		final CheckBox pinThisButton = (CheckBox)categoryRow.findViewById(R.id.thirdButton);
		final CheckBox pinAllLeagues = (CheckBox)categoryRow.findViewById(R.id.lgFave);
		pinThisButton.setVisibility(View.GONE);
		pinAllLeagues.setVisibility(View.GONE);
		// When the category is null, the label and flag are not touched, so a reused header keeps
		// what it showed before.
		if (rowItem != null) {			
			groupText.setText(rowItem.name);
			//For flag image
			if(Constants.flagMap.containsKey(rowItem.id)){
				final Drawable img = context.getResources().getDrawable((Integer) Constants.flagMap.get(rowItem.id));
				flag.setVisibility(View.VISIBLE);
				flag.setImageDrawable(img);
			}else{
				Drawable img = context.getResources().getDrawable(R.drawable.flag_generic);
				flag.setVisibility(View.VISIBLE);
				flag.setImageDrawable(img);
			}
		}
		// The listener captures isExpanded as it was when the header was bound, along with the
		// list view and the group position.
		categoryRow.setOnClickListener(new CompetitionsGroupListener(this, isExpanded, parent, categoryId));
		 
		return categoryRow;
	}

	public boolean hasStableIds() {
		return true;
	}

	public boolean isChildSelectable(int categoryId, int leagueId) {
		return true;
	}
	
	public static Context getContext(CompetitionsListAdapter adapter){
		return adapter.context;
	}
	/**
	 * selectedCategory starts at 0 and nothing inside this class reads it; it is read and written
	 * only through these static accessors.
	 */
	public static int getSelectedCategory(CompetitionsListAdapter adapter){
		return adapter.selectedCategory;
	}
	public static void setSelectedCategory(CompetitionsListAdapter adapter,int sel){
		adapter.selectedCategory=sel;
	}
	
}
