/*
 * Fetches the selected match's commentary as a CommentObject array. SelMgr must already hold a
 * match, and an empty reply returns null rather than an empty array.
 */
package net.cyvotia.sportmateclub.controller;

import java.net.ConnectException;

import net.cyvotia.sportmateclub.connection.SMJSCnxn;
import net.cyvotia.sportmateclub.vo.CommentObject;

/**
 * The commentary of the selected match.
 */
public class MatchCommentaryController extends BaseController {

	@Override
	public Object[] getPageData() throws ConnectException {
		return SMJSCnxn.getSimpleArray("http://cd.sportsdata.example/services",
				"/getComment.php?match=" + SelMgr.getInstance().getMatch().matchId, CommentObject[].class, "COMMENTARY");
	}
}
