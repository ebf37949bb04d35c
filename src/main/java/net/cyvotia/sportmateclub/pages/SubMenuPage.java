/*
 * Base screen for menu pages with ten buttons, a banner, a ticker and an action bar, all taken
 * from one shared layout. onCreate looks up every view, asks the subclass for each button's
 * listener right after that button is found, and adds the parent's shared actions. It then calls
 * the subclass setup hooks in a fixed order and registers for data-state and SelMgr updates. A
 * service from getServiceIntent is started in onResume, and stopped in onPause and again in
 * onDestroy.
 */
package net.cyvotia.sportmateclub.pages;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.listeners.DataStateListener;

public abstract class SubMenuPage extends PageActivity implements
        DataStateListener {
    protected ImageView bannerImage;


    /**
     * Link and text fields start as empty strings rather than null, so a hook that reads one
     * before a subclass fills it gets "".
     */
    protected String tickerTextStr = "";
    public String tickerLink = "";
    protected String bannerLinkURL = "";

    protected String btnOneLink = "";
    protected String btnTwoLink = "";
    protected String btnThreeLink = "";
    protected String btnFourLink = "";
    protected String btnFiveLink = "";
    protected String btnSixLink = "";
    protected String btnSevenLink = "";
    protected String btnEightLink = "";
    protected String btnNineLink = "";
    protected String btnTenLink = "";

    protected View contextLeague;
    protected View tickerTunnel;

    protected ImageView titleLogo;

    protected Button menuActionBtn;
    protected TextView menuActionRightTxt;
    protected TextView menuActionLeftTxt;
    protected View menuActionBar;

    protected Button btnOne;
    protected Button btnTwo;
    protected Button btnThree;
    protected Button btnFour;
    protected Button btnFive;
    protected Button btnSix;
    protected Button btnSeven;
    protected Button btnEight;
    protected Button btnNine;
    protected Button btnTen;

    protected ImageView tickerLogo;
    protected TextView tickerText;

    protected View.OnClickListener btnOneListener;
    protected View.OnClickListener btnTwoListener;
    protected View.OnClickListener btnThreeListener;
    protected View.OnClickListener btnFourListener;
    protected View.OnClickListener btnFiveListener;
    protected View.OnClickListener btnSixListener;
    protected View.OnClickListener btnSevenListener;
    protected View.OnClickListener btnEightListener;
    protected View.OnClickListener btnNineListener;
    protected View.OnClickListener btnTenListener;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.league_menu);

        DataStateCtr.getInstance().setDataStateListener(this);

        titleLogo = (ImageView) this.findViewById(R.id.title_page_icon);

        contextLeague = this.findViewById(R.id.league_context);
        bannerImage = (ImageView) this.findViewById(R.id.league_banner);

        menuActionBar = this.findViewById(R.id.stage_action_bar);
        menuActionBtn = (Button) this.findViewById(R.id.action_bar_button);
        menuActionRightTxt = (TextView) this.findViewById(R.id.current_stage_btn);
        menuActionLeftTxt = (TextView) this.findViewById(R.id.next_stage_btn);

        tickerTunnel = this.findViewById(R.id.events_ticker_tunnel);
        tickerLogo = (ImageView) this.findViewById(R.id.ticker_link_logo);
        tickerText = (TextView) this.findViewById(R.id.ticker_text);

        // Each button is looked up just before its listener hook is called. In setBtnOneListener,
        // btnOne is set but btnTwo to btnTen are still null, so a hook may touch only its own
        // button and the views found above.
        btnOne = (Button) this.findViewById(R.id.btn_one);
        setBtnOneListener();

        btnTwo = (Button) this.findViewById(R.id.btn_two);
        setBtnTwoListener();

        btnThree = (Button) this.findViewById(R.id.btn_three);
        setBtnThreeListener();

        btnFour = (Button) this.findViewById(R.id.btn_four);
        setBtnFourListener();

        btnFive = (Button) this.findViewById(R.id.btn_five);
        setBtnFiveListener();

        btnSix = (Button) this.findViewById(R.id.btn_six);
        setBtnSixListener();

        btnSeven = (Button) this.findViewById(R.id.btn_seven);
        setBtnSevenListener();

        btnEight = (Button) this.findViewById(R.id.btn_eight);
        setBtnEightListener();

        btnNine = (Button) this.findViewById(R.id.btn_nine);
        setBtnNineListener();

        btnTen = (Button) this.findViewById(R.id.btn_ten);
        setBtnTenListener();

        // The parent's shared actions are added only after all ten listener hooks have run and
        // every button field is assigned.
        super.addButtonActions();

        // The content hooks run after the buttons exist, so setButtonsText and
        // setButtonsVisibility can act on all ten buttons; setMenuActionBar runs last of them.
        setTitleLogo();
        setContextBar();
        setBannerImage();
        setButtonsText();
        setButtonsVisibility();
        setTickerbar();
        setMenuActionBar();

        SelMgr.getInstance().actStatLnrs.add(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each hook creates and attaches the click listener for its numbered button, and is called
     * once from onCreate right after that button field is assigned.
     */
    protected abstract void setBtnOneListener();
    protected abstract void setBtnTwoListener();
    protected abstract void setBtnThreeListener();
    protected abstract void setBtnFourListener();
    protected abstract void setBtnFiveListener();
    protected abstract void setBtnSixListener();
    protected abstract void setBtnSevenListener();
    protected abstract void setBtnEightListener();
    protected abstract void setBtnNineListener();
    protected abstract void setBtnTenListener();

    /**
     * These setup hooks are called once from onCreate after the buttons are wired, in the order:
     * title logo, context bar, banner, button text, button visibility, ticker, action bar.
     */
    protected abstract void setTickerbar();
    protected abstract void setMenuActionBar();
    protected abstract void setBannerImage();

    protected abstract void setButtonsText();
    protected abstract void setTitleLogo();
    protected abstract void setContextBar();
    protected abstract void setButtonsVisibility();

    /**
     * A null service intent means the page has no background service, so resume, pause and destroy
     * skip the start and stop calls.
     */
    @Override
    protected void onResume() {
        // start the service for updating the ticker
        if (getServiceIntent() != null) {
            this.startService(getServiceIntent());
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // stop ticker service
        if (getServiceIntent() != null) {
            // Stopping on pause keeps the service from running while the page is hidden; the next
            // onResume starts it again.
            this.stopService(getServiceIntent());
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The service is also stopped on destroy; stopService on a service that is not running has
        // no effect.
        if (getServiceIntent() != null) {
            this.stopService(getServiceIntent());
        }
        super.onDestroy();
    }
}
