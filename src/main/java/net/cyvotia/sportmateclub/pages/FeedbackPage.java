/*
 * Runs a feedback screen with four groups of three rating radio buttons, a spinner and a free-text
 * box, and posts the collected answers to a remote service. Clicks and spinner selections go to
 * listener objects that are built with this page. Answers are held in a map keyed by question
 * number. getAnswers hands out that same map, and sendFeedback reads it, so whatever goes into it
 * through that reference is what gets sent. Dialog id 1 is built on demand, with its button wired
 * to a separate listener.
 */
package net.cyvotia.sportmateclub.pages;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.connection.SMJSCnxn;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.vo.posts.FeedbackAnswer;
import net.cyvotia.sportmateclub.vo.posts.FeedbackObject;

import unnamed.FeedbackSubmitListener;
import unnamed.FeedbackDismissListener;
import unnamed.FeedbackSpinnerListener;
import unnamed.FeedbackFirstRatingListener;
import unnamed.FeedbackSecondRatingListener;
import unnamed.FeedbackThirdRatingListener;
import unnamed.FeedbackFourthRatingListener;

public class FeedbackPage extends PageActivity {

    /**
     * The only id onCreateDialog knows; any other id yields a null dialog.
     */
    final static private int DIALOG_ID = 1;
    final static private int QUESTION_ONE = 1;
    final static private int QUESTION_TWO = 2;
    final static private int QUESTION_THREE = 3;
    final static private int QUESTION_FOUR = 4;
    final static private int QUESTION_FIVE = 5;
    /**
     * Number under which the free-text answer is always sent, appended after every map entry.
     */
    final static private int QUESTION_TEXT = 6;
    final static private String FEEDBACK_TAG = "FEEDBACK";

    Spinner spinner;
    EditText feedbackText;

    /**
     * Raw map from question number to answer; keys must be Integers, because sendFeedback casts
     * them, and a second put for the same question replaces the first.
     */
    private HashMap answers = new HashMap();
    /**
     * Reusable buffer for one submission; cleared at the start of each send so answers are not
     * repeated across submits.
     */
    private ArrayList answerList = new ArrayList();


    /**
     * All listeners are created during field initialisation, before onCreate runs. Each rating
     * group shares one listener across its three buttons.
     */
    private View.OnClickListener submitListener = new FeedbackSubmitListener(this);
    private View.OnClickListener dialogButtonListener = new FeedbackDismissListener(this);
    private AdapterView.OnItemSelectedListener spinnerListener = new FeedbackSpinnerListener(this);
    private View.OnClickListener groupOneListener = new FeedbackFirstRatingListener(this);
    private View.OnClickListener groupTwoListener = new FeedbackSecondRatingListener(this);
    private View.OnClickListener groupThreeListener = new FeedbackThirdRatingListener(this);
    private View.OnClickListener groupFourListener = new FeedbackFourthRatingListener(this);


    /**
     * setContentView must run before bindViews and the strip lookup, or findViewById returns null.
     * The page is then registered with SelMgr's activity-status listeners.
     */
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);

        ImageView strip = (ImageView) findViewById(R.id.imageViewStrip3);
        Drawable lnLogo = getResources().getDrawable(R.drawable.ln_strip);
        strip.setImageDrawable(lnLogo);

        bindViews();

        addButtonActions();

        SelMgr.getInstance().actStatLnrs.add(this);
    }

    /**
     * Builds the dialog only for DIALOG_ID; other ids fall through and return null.
     */
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;

        switch (id) {
            case DIALOG_ID:

                dialog = buildDialog();

                break;
        }

        return dialog;
    }

    /**
     * Wires twelve radio buttons in four groups of three to their group's listener, then the
     * spinner, text box and submit button; a missing view id would throw when the listener is set.
     */
    private void bindViews() {

        RadioButton groupOneRadioOne = (RadioButton) findViewById(R.id.radio1);
        groupOneRadioOne.setOnClickListener(groupOneListener);

        RadioButton groupOneRadioTwo = (RadioButton) findViewById(R.id.radio2);
        groupOneRadioTwo.setOnClickListener(groupOneListener);

        RadioButton groupOneRadioThree = (RadioButton) findViewById(R.id.radio3);
        groupOneRadioThree.setOnClickListener(groupOneListener);

        RadioButton groupTwoRadioOne = (RadioButton) findViewById(R.id.radio1_g2);
        groupTwoRadioOne.setOnClickListener(groupTwoListener);

        RadioButton groupTwoRadioTwo = (RadioButton) findViewById(R.id.radio2_g2);
        groupTwoRadioTwo.setOnClickListener(groupTwoListener);

        RadioButton groupTwoRadioThree = (RadioButton) findViewById(R.id.radio3_g2);
        groupTwoRadioThree.setOnClickListener(groupTwoListener);

        RadioButton groupThreeRadioOne = (RadioButton) findViewById(R.id.radio1_g3);
        groupThreeRadioOne.setOnClickListener(groupThreeListener);

        RadioButton groupThreeRadioTwo = (RadioButton) findViewById(R.id.radio2_g3);
        groupThreeRadioTwo.setOnClickListener(groupThreeListener);

        RadioButton groupThreeRadioThree = (RadioButton) findViewById(R.id.radio3_g3);
        groupThreeRadioThree.setOnClickListener(groupThreeListener);

        RadioButton groupFourRadioOne = (RadioButton) findViewById(R.id.radio1_g4);
        groupFourRadioOne.setOnClickListener(groupFourListener);

        RadioButton groupFourRadioTwo = (RadioButton) findViewById(R.id.radio2_g4);
        groupFourRadioTwo.setOnClickListener(groupFourListener);

        RadioButton groupFourRadioThree = (RadioButton) findViewById(R.id.radio3_g4);
        groupFourRadioThree.setOnClickListener(groupFourListener);

        spinner = (Spinner) findViewById(R.id.spinner);
        spinner.setOnItemSelectedListener(spinnerListener);

        feedbackText = (EditText) findViewById(R.id.feedbackText);

        Button sendBtn = (Button) findViewById(R.id.submitButton);
        sendBtn.setOnClickListener(submitListener);
    }


    /**
     * Static entry point that lets other classes trigger the private send for a given page.
     */
    public static void sendFeedback(FeedbackPage feedbackPage) {
        feedbackPage.sendFeedback();
    }

    /**
     * Turns each map entry into a FeedbackAnswer with its value as a string, then adds the free
     * text as question 6. For example, map {1→2, 3→1} and text "Great" send (1,"2"), (3,"1"),
     * (6,"Great"). Entry order follows HashMap iteration, not question number. Empty text is still
     * sent as "".
     */
    private void sendFeedback() {

        Set answerSet = answers.keySet();

        Iterator iter = answerSet.iterator();

        // Each submit sends this page's answers once.
        answerList.clear();

        while (iter.hasNext()) {
            int question = (Integer) iter.next();

            answerList.add(new FeedbackAnswer(question, String.valueOf(answers.get(question))));
        }

        answerList.add(new FeedbackAnswer(QUESTION_TEXT, new String(feedbackText.getText()
                .toString())));

        // The zero-length typed array makes toArray return a FeedbackAnswer[] sized to the list.
        FeedbackObject feedbackObj = new FeedbackObject((FeedbackAnswer[]) answerList
                .toArray(new FeedbackAnswer[0]));

        // A failure while posting is only logged; the user gets no sign the feedback was not sent.
        try {
            SMJSCnxn.postRequest("http://feedback.example/services", "/postFB.php",
                    feedbackObj.feedbackAnswer, FEEDBACK_TAG, null);
        } catch (Exception e) {
            Log.w(FEEDBACK_TAG, "Feedback not sent", e);
        }
    }

    /**
     * The dialog's button lives in the inflated body, so it is looked up on dialogView rather than
     * on the activity.
     */
    private AlertDialog buildDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View title = View.inflate(this, R.layout.feedback_title, null);
        builder.setCustomTitle(title);

        View dialogView = View.inflate(this, R.layout.feedback_dialog, null);
        builder.setView(dialogView);

        Button dialogButton = (Button) dialogView.findViewById(R.id.diaogButton);
        dialogButton.setOnClickListener(dialogButtonListener);

        return builder.create();
    }

    /**
     * Returns the page's own map, so changes through this reference affect what sendFeedback
     * sends.
     */
    public static HashMap getAnswers(FeedbackPage feedbackPage) {
        return feedbackPage.answers;
    }
}
