package net.cyvotia.sportmateclub.listeners;

import net.cyvotia.sportmateclub.vo.FaveObject;

/**
 * Interface for a favourites listener
 */

public interface FvLnr {
	
	/**
	 * 
	 * trigger for when the favourites are updated
	 * 
	 * @param fav the changed favourite
	 */
	public void onFavouritesChanged(FaveObject fav);

}
