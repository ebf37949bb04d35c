package net.cyvotia.sportmateclub.services;

import android.content.Intent;

import unnamed.MatchCommentScheduleTask;

/**
 * Fetches the selected match's commentary (request type 20) now and on a timer.
 */
public class MatchCommentBGService extends RefreshService {

	/**
	 * The old timer is already replaced, so this schedule starts clean.
	 */
	@Override
	protected void startTask(Intent intent) {
		new MatchCommentScheduleTask(this).execute();
	}
}
