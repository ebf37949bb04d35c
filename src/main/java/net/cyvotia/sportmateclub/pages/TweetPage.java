/*
 * Composes a short post about the selected match or match event. onCreate prefills the text from
 * SelMgr according to its message type, appends a link and, if room remains, hashtags. It then
 * attaches the text watcher and the send listener and shows how many of 140 characters are left.
 * Sending runs TweetSendThread off the UI thread, and other classes reach the page's preferences
 * and character count through static accessors.
 */
package net.cyvotia.sportmateclub.pages;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.vo.CommentObject;
import net.cyvotia.sportmateclub.vo.FxOdds;

import unnamed.TweetSendClick;
import unnamed.TweetSendThread;
import unnamed.TweetTextWatcher;

public class TweetPage extends PageActivity {

	Button sendButton;
	TextView charCounter;
	
	public EditText messageInput;
	
	private SharedPreferences preferences;
	
	private View.OnClickListener sendClickListener = new TweetSendClick(this);
	private TextWatcher textWatcher = new TweetTextWatcher(this);
	
	public static SharedPreferences getPreferences(final TweetPage tweetPage) {
		return tweetPage.preferences;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.tweet_view);
		
		messageInput = (EditText) this.findViewById(R.id.tweetInput);
		sendButton = (Button) this.findViewById(R.id.sendTweet);
		charCounter = (TextView) this.findViewById(R.id.charCounter);
		
		// Any other message type leaves the input empty before the link is added.
		if(SelMgr.getInstance().msgType == SelMgr.MSG_FIX) {
			this.prefillMessage();
		} else if(SelMgr.getInstance().msgType == SelMgr.MSG_EVENT) {
			this.prefillComment();
		}
		
		messageInput.getText().append(" http://m.scores.example");
		
		// Hashtags are added only while the text, link included, is at most 127 characters: a
		// 100-character text gets them, a 128-character text does not.
		if(messageInput.getText().length() <= 127) {
			messageInput.getText().append(" #SCOREAPP #football #soccer");
		}
		
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		
		SelMgr.getInstance().actStatLnrs.add(this);
		
		// The watcher is attached after all prefilling, so the setText and append calls above
		// don't trigger it; that is why updateCharCount is called directly below.
		messageInput.addTextChangedListener(textWatcher);
		sendButton.setOnClickListener(sendClickListener);
		
		this.updateCharCount();
		
		super.addButtonActions();
		
		// Puts the cursor at the end of the prefilled text so typing continues after it.
		messageInput.setSelection(messageInput.getText().length());
	}
	
	protected void onResume() {
		super.onResume();
		
		
	}
	
	/**
	 * Each call starts a new thread, so two taps start two independent sends.
	 */
	public void sendTweet() {
		Thread tweetThread = new TweetSendThread(this);
		tweetThread.start();
	}

    public static void refreshCharCount(final TweetPage tweetPage) {
        tweetPage.updateCharCount();
    }

    private void updateCharCount() {
		// The remaining count is 140 minus the current length: 120 for a 20-character text, and
		// negative once the text passes 140.
		int charsAvail = 140 - messageInput.getText().length();
		charCounter.setText(String.valueOf(charsAvail));
	}
	
	private void prefillMessage() {
		// Builds "home v away " and then a status part. For example, home A, away B, score 2 and
		// 1, in play at minute 67 gives "A v B '67 2-1 ". Finished and half time add "FT " or "HT
		// " before the score; any other status adds its status text without the score.
		final FxOdds match =  SelMgr.getInstance().match;
		final String teamOne = match.hTmN;
		final String teamTwo = match.aTmN;
		final String score = match.hTmS+"-"+match.aTmS;
		
		String messageText = teamOne+" v "+teamTwo+" ";
		
		// match status: 3 = full time, 9 = half time, 2 = in play
		if(match.stat == FxOdds.MATCH_FINISHED) {
			messageText += "FT ";
			messageText += score+" ";
		} else if(match.stat == FxOdds.MATCH_HALFTIME) {
			messageText += "HT ";
			messageText += score+" ";
		} else if(match.stat == FxOdds.MATCH_INPROGRESS) {
			messageText += "'";
			messageText += match.minGn+" ";
			messageText += score+" ";
		} else {
			messageText += " "+match.statTx+" ";
		}
		
		messageInput.setText(messageText);
	}

    private void prefillComment() {
        final String SEP = " ";
        // The match line is written first and read back, so the event text is appended after it.
        this.prefillMessage();
        final CommentObject cmntObj = SelMgr.getInstance().cmntObj;

        String messageText = messageInput.getText().toString();

        // Player events add the minute, a label and the short player name: a minute-67 goal by
        // "Surname, Given" adds "67' GOAL Surname". Phase events add only a label, and an event
        // matching none of the branches leaves the match line as it is.
        if (cmntObj.event == CommentObject.GOAL) {
            messageText += cmntObj.minute + "'" + SEP;
            messageText += "GOAL" + SEP + shortName(cmntObj.playerName);
        } else if (cmntObj.event == CommentObject.GOAL_HEADER) {


            messageText += cmntObj.minute + "'" + SEP;
            messageText += "GOAL" + SEP + shortName(cmntObj.playerName);
        } else if (cmntObj.event == CommentObject.GOAL_OWNGOAL) {


            messageText += cmntObj.minute + "'" + SEP;
            messageText += "OWN GOAL" + SEP + shortName(cmntObj.playerName);
        } else if (cmntObj.event == CommentObject.GOAL_PENALTY) {


            messageText += cmntObj.minute + "'" + SEP;
            messageText += "PENALTY" + SEP + shortName(cmntObj.playerName);
        } else if (cmntObj.event == CommentObject.RED_CARD) {


            messageText += cmntObj.minute + "'" + SEP;
            messageText += "RED CARD" + SEP + shortName(cmntObj.playerName);
        } else if (cmntObj.event == CommentObject.YELLOW_CARD) {


            messageText += cmntObj.minute + "'" + SEP;
            messageText += "YELLOW CARD" + SEP + shortName(cmntObj.playerName);
        } else if (cmntObj.event == CommentObject.RED_YELLOW_CARD) {


            messageText += cmntObj.minute + "'" + SEP;
            messageText += "RED CARD(2nd Yellow)" + SEP + shortName(cmntObj.playerName);
        } else if (cmntObj.event == CommentObject.SUBSTITUTION_ON) {


            messageText += cmntObj.minute + "'" + SEP;
            messageText += "SUB ON" + SEP + shortName(cmntObj.playerName);
        } else if (cmntObj.event == CommentObject.SUBSTITUTION_OFF) {

            messageText += cmntObj.minute + "'" + SEP;
            messageText += "SUB OFF" + SEP + shortName(cmntObj.playerName);
        }
        else if (cmntObj.event == CommentObject.FIRSTHALF) {
            messageText += SEP + "KICK OFF" + SEP;
        } else if (cmntObj.event == CommentObject.HALFTIME) {
            messageText += SEP + "HALFTIME" + SEP;
        } else if (cmntObj.event == CommentObject.SECONDHALF) {
            messageText += SEP + "2nd HALF" + SEP;
        } else if ((cmntObj.event == CommentObject.EXTRATIME) ||
                (cmntObj.event == CommentObject.EXTRATIME_FIRSTHALF) ||
                (cmntObj.event == CommentObject.EXTRATIME_HALFTIME) ||
                (cmntObj.event == CommentObject.EXTRATIME_SECONDHALF)) {
            messageText += SEP + "EXTRATIME" + SEP;
        } else if (cmntObj.event == CommentObject.AWAITING_PENALTIES) {
            messageText += SEP + "PENALTIES" + SEP;
        }
        else if (cmntObj.event == CommentObject.FINISHED) {
            messageText += SEP + "FINISHED" + SEP;
        }

        messageInput.setText(messageText);
    }

    /**
     * Keeps the text before the first comma, so "Surname, Given" becomes "Surname"; a name with no
     * comma is returned whole.
     */
    private String shortName(final String playerName) {
        if (playerName.contains(",")) {
            return playerName.substring(0, playerName.indexOf(","));
        }
        return playerName;
    }
}
