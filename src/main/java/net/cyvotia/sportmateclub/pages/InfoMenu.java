/*
 * Shows one information or help page, chosen by the infoType extra. Each branch of the switch in
 * onCreate sends a CheckInAsync with its own tag (every branch except 24) and loads one of three
 * layouts: help_page, help_sharing_page or info_sport_page. It then fills in or reveals what that
 * page needs. help_page branches build a title of the form my_info + " - " + section title and set
 * a matching icon. Most help_sharing_page branches first hide the optional blocks with
 * hideSections, then show one block and wire its buttons. After the switch, the ticker icon is
 * set, the shared button actions are added and the page registers in SelMgr.actStatLnrs.
 */
package net.cyvotia.sportmateclub.pages;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.services.CheckInAsync;
import net.cyvotia.sportmateclub.utils.BuildUtils;

import unnamed.TwitterShareClickListener;
import unnamed.FaqButtonListener;
import unnamed.FeedbackClickListener;
import unnamed.ShareClickListener;
import unnamed.EmailClickListener;
import unnamed.TwitterClickListener;

/**
 * Extends PageActivity, whose addButtonActions is called once the layout for the chosen infoType
 * is in place.
 */
public class InfoMenu extends PageActivity {
	
	private static final String SPORTS_CHECKIN_TAG = "MYSMSPORTS";
			
	int infoType = 0;
	
	// button actions
    private OnClickListener twitterShareListener = new TwitterShareClickListener(this);
    private OnClickListener faqListener = new FaqButtonListener(this);
	private OnClickListener feedbackListener = new FeedbackClickListener(this);
    private OnClickListener shareListener = new ShareClickListener(this);
	private OnClickListener emailListener = new EmailClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() is dereferenced directly, so the starting intent must carry an extras
        // bundle; a missing "infoType" key reads as 0.
        infoType = getIntent().getExtras().getInt("infoType");
        
	    // Starts as the my_info string followed by " - ". Each help_page branch appends its own
	    // section title and writes the result into help_title; infoType 32, for example, gives
	    // my_info + " - Colour Codes".
	    final StringBuffer buff = new StringBuffer();
	    buff.append(getString(R.string.my_info));
	    buff.append(" - ");
       // In every branch the view lookups follow setContentView, because findViewById searches
       // only the layout that is currently set.
       switch (infoType) {
       case 1: {
    	   // Case 1 uses its own layout, with no title or icon set here; its tag is the only one
    	   // kept in a named constant.
    	   new CheckInAsync(SPORTS_CHECKIN_TAG).execute();
           setContentView(R.layout.info_sport_page);
           break;
       }
       // Cases 21, 22, 23, 38, 39, 32, 29, 31, 37, 25 and 30 share this shape: the help_page
       // layout, a title built from buff, and a section icon in help_title_img.
       case 21: {
    	   new CheckInAsync("MYSMFAVOURITES").execute();
           setContentView(R.layout.help_page);
           buff.append(getString(R.string.sportmate_favourities_title));
           TextView title = (TextView) findViewById(R.id.help_title);
           title.setText(buff.toString());
           Drawable img = this.getResources().getDrawable(R.drawable.ic_title_favourites);
           ((ImageView)findViewById(R.id.help_title_img)).setImageDrawable(img);
           break;
       }
       case 22: {
    	   new CheckInAsync("MYSMQUICKVIEW").execute();
           setContentView(R.layout.help_page);
           buff.append(getString(R.string.sportmate_quickview_title));
           TextView title = (TextView) findViewById(R.id.help_title);
           title.setText(buff.toString());
           Drawable img = this.getResources().getDrawable(R.drawable.ic_title_quickview);
           ((ImageView)findViewById(R.id.help_title_img)).setImageDrawable(img);
           break;
       }
       case 23: {
    	   new CheckInAsync("MYSMCOMPETITIONS").execute();
           setContentView(R.layout.help_page);
           buff.append(getString(R.string.sportmate_competitions_title));
           TextView title = (TextView) findViewById(R.id.help_title);
           title.setText(buff.toString());
           Drawable img = this.getResources().getDrawable(R.drawable.ic_title_competition);
           ((ImageView)findViewById(R.id.help_title_img)).setImageDrawable(img);
           break;
       }
       case 38: {
    	   // Cases 38, 39 and 25 send the same MYSMALERTS tag and differ only in title text and
    	   // icon.
    	   new CheckInAsync("MYSMALERTS").execute();
           setContentView(R.layout.help_page);
           buff.append(getString(R.string.menu_help_alerts_games));
           TextView title = (TextView) findViewById(R.id.help_title);
           title.setText(buff.toString());
           Drawable img = this.getResources().getDrawable(R.drawable.help_alertsgames);
           ((ImageView)findViewById(R.id.help_title_img)).setImageDrawable(img);
           break;
       }
       case 39: {
    	   new CheckInAsync("MYSMALERTS").execute();
           setContentView(R.layout.help_page);
           buff.append(getString(R.string.menu_help_alerts_leagues));
           TextView title = (TextView) findViewById(R.id.help_title);
           title.setText(buff.toString());
           Drawable img = this.getResources().getDrawable(R.drawable.help_alertsleagues);
           ((ImageView)findViewById(R.id.help_title_img)).setImageDrawable(img);
           break;
       }
       case 32: {
    	   new CheckInAsync("MYSMCODES").execute();
           setContentView(R.layout.help_page);
           // Several titles here are literal text rather than string resources, so they are not
           // translated with the rest of the UI.
           buff.append("Colour Codes");
           TextView title = (TextView) findViewById(R.id.help_title);
           title.setText(buff.toString());
           Drawable img = this.getResources().getDrawable(R.drawable.ic_title_colour_code);
           ((ImageView)findViewById(R.id.help_title_img)).setImageDrawable(img);
           break;
       }
       case 29: {
    	   new CheckInAsync("MYSMCOMMENTARY").execute();
           setContentView(R.layout.help_page);
           buff.append("Live Commentary");
           TextView title = (TextView) findViewById(R.id.help_title);
           title.setText(buff.toString());
           Drawable img = this.getResources().getDrawable(R.drawable.ic_title_commentary);
           ((ImageView)findViewById(R.id.help_title_img)).setImageDrawable(img);
           break;
       }
       case 31: {
    	   new CheckInAsync("MYSMSYMBOLS").execute();
           setContentView(R.layout.help_page);
           buff.append("Live Commentary Symbols");
           TextView title = (TextView) findViewById(R.id.help_title);
           title.setText(buff.toString());
           Drawable img = this.getResources().getDrawable(R.drawable.ic_title_symbols);
           ((ImageView)findViewById(R.id.help_title_img)).setImageDrawable(img);
           break;
       }
       case 37: {
    	   new CheckInAsync("MYSMVIRTUAL").execute();
           setContentView(R.layout.help_page);
           buff.append("Virtual View");
           TextView title = (TextView) findViewById(R.id.help_title);
           title.setText(buff.toString());
           Drawable img = this.getResources().getDrawable(R.drawable.ic_title_virtual);
           ((ImageView)findViewById(R.id.help_title_img)).setImageDrawable(img);
           break;
       }
       	case 25:{
    	   new CheckInAsync("MYSMALERTS").execute();
    	    setContentView(R.layout.help_page);
		    buff.append(getString(R.string.alerts_text));
    		TextView title = (TextView) findViewById(R.id.help_title);
    		title.setText(buff.toString());
            Drawable img = this.getResources().getDrawable(R.drawable.ic_title_alerts);
            ((ImageView)findViewById(R.id.help_title_img)).setImageDrawable(img);
    		break;
    	}
       case 30:{
    	   new CheckInAsync("MYSMDAB").execute();
    	    setContentView(R.layout.help_page);
		    buff.append("Dynamic Action Bars (DAB)");
    		TextView title = (TextView) findViewById(R.id.help_title);
    		title.setText(buff.toString());
            Drawable img = this.getResources().getDrawable(R.drawable.ic_title_dab);
            ((ImageView)findViewById(R.id.help_title_img)).setImageDrawable(img);
    		break;
    	}
       // The about page reuses help_sharing_page. After hideSections it makes the button block,
       // footer and ticker block visible again and fills in the build text.
       case 8: {
           setContentView(R.layout.help_sharing_page);
    	   new CheckInAsync("MYSMABOUT").execute();

           hideSections();

           final TextView buildRef = ((TextView) findViewById(R.id.about_build_txt));
           BuildUtils.getBuildId(getApplicationContext());
           // Shows SelMgr.buildRef, which is read after BuildUtils.getBuildId has been called with
           // the application context.
           buildRef.setText(SelMgr.getInstance().buildRef);

           findViewById(R.id.help_button_block).setVisibility(View.VISIBLE);
           findViewById(R.id.help_footer).setVisibility(View.VISIBLE);
           findViewById(R.id.help_ticker_block).setVisibility(View.VISIBLE);

           break;
       }
       // Case 24 only sets the layout: no check-in is sent and hideSections is not called, so each
       // block keeps the visibility the layout gives it.
       case 24:
           setContentView(R.layout.help_sharing_page);
           break;
       // The sharing page reveals only the share block, then wires its four buttons.
       case 27: {
    	   new CheckInAsync("MYSMSHARING").execute();
           setContentView(R.layout.help_sharing_page);

           hideSections();

           ((RelativeLayout)findViewById(R.id.help_share_block)).setVisibility(View.VISIBLE);
           setupSharingButtons();
           break;
       }
       // help_latest_block is not among the blocks hideSections hides; this case sets it visible
       // explicitly.
       case 26: {
    	   new CheckInAsync("MYSMLATEST").execute();
           setContentView(R.layout.help_sharing_page);

           hideSections();

           ((RelativeLayout)findViewById(R.id.help_latest_block)).setVisibility(View.VISIBLE);
           break;
       }
       // The contact page reveals its block and wires the email and Twitter buttons.
       case 7: {
    	   new CheckInAsync("MYSMCONTACT").execute();
           setContentView(R.layout.help_sharing_page);

           hideSections();

           ((RelativeLayout)findViewById(R.id.help_contact_block)).setVisibility(View.VISIBLE);
           setupContactButtons();
           break;
       }
       // The FAQ body is rendered from the faq_text resource as HTML, and its button is given
       // faqListener.
       case 34: {
    	   new CheckInAsync("MYFAQ").execute();
           setContentView(R.layout.help_sharing_page);

           hideSections();

           RelativeLayout faq = (RelativeLayout)findViewById(R.id.help_faq_block);
           TextView txtBtn = (TextView) findViewById(R.id.help_faq_txt);
           txtBtn.setText(Html.fromHtml(getString(R.string.faq_text)));
           ((Button)findViewById(R.id.help_faq_button)).setOnClickListener(faqListener);
           faq.setVisibility(View.VISIBLE);

           break;
       }
}
       ((ImageView)findViewById(R.id.help_ticker_img)).setImageDrawable(
			 getResources().getDrawable(R.drawable.ic_bb_4f4f4f));
       // Runs for every infoType after the switch, adding the button actions provided by
       // PageActivity.
       addButtonActions();
	   // Registering lets Home.closeExistingActivities finish this page.
	   SelMgr.getInstance().actStatLnrs.add(this);
    }

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	/**
	 * Hides six optional blocks of help_sharing_page, so callers can then show only what their
	 * page needs. It must run after setContentView, since the views are looked up in the current
	 * layout.
	 */
	private void hideSections() {
		((LinearLayout)findViewById(R.id.help_ticker_block)).setVisibility(View.GONE);
		((RelativeLayout)findViewById(R.id.help_contact_block)).setVisibility(View.GONE);
		((RelativeLayout)findViewById(R.id.help_button_block)).setVisibility(View.GONE);
		((RelativeLayout)findViewById(R.id.help_footer)).setVisibility(View.GONE);
		((RelativeLayout)findViewById(R.id.help_share_block)).setVisibility(View.GONE);
		((RelativeLayout)findViewById(R.id.help_faq_block)).setVisibility(View.GONE);
	}

	/**
	 * Wires the Twitter, Facebook and YouTube share buttons and the contact button, each to one of
	 * the listener fields built with this activity.
	 */
	private void setupSharingButtons() {
		((Button)findViewById(R.id.help_share_twitter_button)).setOnClickListener(twitterShareListener);
		((Button)findViewById(R.id.help_share_facebook_button)).setOnClickListener(feedbackListener);
		((Button)findViewById(R.id.help_share_youtube_button)).setOnClickListener(shareListener);
		((Button)findViewById(R.id.help_contact_contact_button)).setOnClickListener(emailListener);
	}

	/**
	 * Creates a new TwitterClickListener on each call, unlike the other listeners, which are
	 * fields.
	 */
	private void setupContactButtons() {
		((Button)findViewById(R.id.help_contact_contact_button)).setOnClickListener(emailListener);
		((Button)findViewById(R.id.help_contact_twitter_button)).setOnClickListener(new TwitterClickListener(this));
	}
}
