/*
 * Reacts to a favourite change for one league or team by either rebuilding the whole quick view or
 * applying just that change. It chooses by the watching flag and by the stored QVTOGBTN
 * preference, which is read as 1 when unset.
 */
package unnamed;

import net.cyvotia.sportmateclub.pages.QuickView;
import net.cyvotia.sportmateclub.vo.FaveObject;

public class FaveUpdateRunnable implements Runnable {
	final QuickView view;
	
	private final FaveObject fave;
	
	private final boolean watching;
	
	public FaveUpdateRunnable(final QuickView view, final boolean watching, final FaveObject fave) {
		this.view = view;
		this.watching = watching;
		this.fave = fave;
	}
	
	public void run() {
		
		if(!watching) {
			
			if(view.getPrefs().getInt("net.cyvotia.sportmateclub.QVTOGBTN", 1) == 1) {			
				
				// In mode 1 a league change triggers a full refresh; a team change is handled only
				// when leagueId is not above 0 and teamId is above 0.
				if(fave.leagueId > 0) {																		
					view.refreshQuickView();
					
				} else if (fave.teamId > 0) {
					
					// Drops to 0 when any fixture involving the team belongs to a league in
					// qvLeagues marked favourite; e.g. team 55 playing in tId 7, with qvLeagues
					// holding lgId 7 and isFv true, skips the refresh.
					int status = 1;
					
					if(view.fixtures != null) {
						for(int i=0; i<view.fixtures.length; i++) {
							if(view.fixtures[i] != null) {
								for(int j=0; j<view.fixtures[i].length; j++) {
									if(view.fixtures[i][j] != null) {
										if(view.fixtures[i][j].hTmUqId == fave.teamId || view.fixtures[i][j].aTmUqId == fave.teamId) {
											
											final int ltId = view.fixtures[i][j].tId;
											
											for(int k=0; k<view.qvLeagues.length; k++) {
												if(view.qvLeagues[k].lgId == ltId && view.qvLeagues[k].isFv) {
													status = 0;
												}
											}
										}
									}
								}
							}
						}
					}
					
					// Refresh only if none of the team's fixtures are in a favourite league
					if(status == 1) {						
						view.refreshQuickView();		
					}
					
				}
			} else if (view.getPrefs().getInt("net.cyvotia.sportmateclub.QVTOGBTN", 1) == 2) {
				
				view.applyFavouriteChangeFor(fave);
				
			}
			
		} else {
			
			if(view.getPrefs().getInt("net.cyvotia.sportmateclub.QVTOGBTN", 1) == 1) {
				
				if(fave.leagueId > 0) {
					
					view.refreshQuickView();
					
				} else if (fave.teamId > 0) {
					
					view.applyFavouriteChangeFor(fave);
					
				}
				
			} else if (view.getPrefs().getInt("net.cyvotia.sportmateclub.QVTOGBTN", 1) == 2) {
				
				view.applyFavouriteChangeFor(fave);
				
			}
		}		
		
	}
	
}
