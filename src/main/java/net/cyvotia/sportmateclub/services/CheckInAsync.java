package net.cyvotia.sportmateclub.services;

import android.os.AsyncTask;

import net.cyvotia.sportmateclub.connection.SMJSCnxn;
import net.cyvotia.sportmateclub.controller.SelMgr;

/**
 * Fire-and-forget usage check-in: tells the server which info page was opened. Errors are ignored.
 */
public class CheckInAsync extends AsyncTask<Void, Void, Void> {

	private final String tag;

	public CheckInAsync(String tag) {
		this.tag = tag;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Every exception is swallowed, so a failed check-in leaves no trace; the result is never
		// read and null is returned.
		try {
			SMJSCnxn.createConnection("http://cd.sportdata.example/services",
					"/checkIn.php?tag=" + tag + "&bldId=" + SelMgr.getInstance().buildId, Integer.class, tag);
		} catch (Exception e) {
		}
		return null;
	}
}
