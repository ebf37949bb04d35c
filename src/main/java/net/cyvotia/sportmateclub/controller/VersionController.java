package net.cyvotia.sportmateclub.controller;

import net.cyvotia.sportmateclub.vo.UpdateObj;

/**
 * Checks the app version with the server and loads the update details
 * when the installed version is out of date.
 */
public class VersionController extends BaseController {
	private static final String HOME_VERSION_KEY = "HOME_VERSION";	
	public Integer result;
	private int versionCode = 0;
	private String query = "";
	
	public VersionController() {
		super();
		this.result = 0;
	}

	public VersionController(int v) {
		super();
		this.versionCode = v;
		this.result = 0;
	}
	
	@Override
	public Object getPageData() {
		
		// With versionCode 0 no check is made and result stays 0, so no update is fetched.
		if (this.versionCode>0){
			this.query = "v=" + String.valueOf(this.versionCode);
			result = (Integer) this.callService(
					"http://cd.sportsdata.example/services", "/vCk.php?" + this.query, 
					Integer.class, VersionController.HOME_VERSION_KEY);
			// An empty reply gives null: no update is known, as when no check is made.
			if (result == null) result = 0;
		}

		UpdateObj u = new UpdateObj();
		// a negative result means an update is available
		if (result.intValue()<0){
			this.query = "v=" + String.valueOf(this.versionCode);
			u = (UpdateObj) this.callService(
					"http://cd.sportsdata.example/services", "/vUp.php?" + this.query, 
					UpdateObj.class, VersionController.HOME_VERSION_KEY);	
			// A null reply leaves the previously stored update details in SelMgr unchanged.
			if (u!=null){
				SelMgr.getInstance().upDtls = u;
			}
		}

		return result;
	}
	

}
