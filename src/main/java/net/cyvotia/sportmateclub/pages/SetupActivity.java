/*
 * One page of a setup walkthrough, chosen by an int page code from the launching intent and
 * defaulting to the main splash page. onCreate picks the image and button state for that code. The
 * two splash pages advance on their own by posting a SetupFinishTask three seconds after each
 * resume, and onPause cancels it. Every page except the main splash shows a Continue, Next or
 * Finish button wired to SetupFinishClick. Building the finish page records in the default
 * preferences that the walkthrough was viewed.
 */
package net.cyvotia.sportmateclub.pages;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.controller.SetupController;
import net.cyvotia.sportmateclub.utils.SMFormatter;

import unnamed.SetupFinishTask;
import unnamed.SetupFinishClick;

public class SetupActivity extends Activity {
	
    /**
     * Wait in milliseconds before a splash page advances on its own.
     */
    private static final int splashDelayMs = 3000;
    
	/**
	 * Replaced in onCreate from the intent extras.
	 */
	private int setupPage = SetupController.SETUP_PAGE_SETUP_SPLASH;
	
	/**
	 * Created on the main thread during construction, so tasks posted to it run on the UI thread.
	 */
	private final Handler handler = new Handler();
	private Button actionButton;
	private ImageView pageImage;
	
	/**
	 * Static accessor that exposes the private page code to other classes.
	 */
	public static int getSetupPage(SetupActivity setupActivity){
		return setupActivity.setupPage;
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        SMFormatter.setPrefTheme(this);
        setContentView(R.layout.setup_screen);
        
        Bundle extras = getIntent().getExtras();
        
		  // Missing extras and a missing key both fall back to the splash page. A present key is
		  // used as-is, so an unknown code shows no image and gets a Next button.
		  if (extras != null && extras.containsKey("net.cyvotia.sportmateclub.SETUP_PAGE")){
			  this.setupPage = extras.getInt("net.cyvotia.sportmateclub.SETUP_PAGE", SetupController.SETUP_PAGE_SETUP_SPLASH); 
				
		  }else{
			  this.setupPage = SetupController.SETUP_PAGE_SETUP_SPLASH;
		  }
        
        actionButton = (Button) findViewById(R.id.action_button);
        pageImage = (ImageView) findViewById(R.id.setup_screen_image);
        showPageImage();
    }
    
    @Override
    protected void onResume(){
    	// Only pages 10 and 12 auto-advance. Each resume posts the task again; onPause drops it.
    	if (this.setupPage == SetupController.SETUP_PAGE_SETUP_SPLASH || this.setupPage == SetupController.SETUP_PAGE_SETUP_SPLASH_ALT){
    		handler.postDelayed(new SetupFinishTask(this), splashDelayMs);
    	}     
        super.onResume();
    }
    
    @Override
    protected void onPause(){
        // Drops every pending callback on this handler, so a splash task never fires after the
        // page leaves the foreground; the next resume restarts the full wait.
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }
    
    @Override
    protected void onDestroy(){
        super.onDestroy();
    }
    
    /** Capture back KeyDown **/
    @Override
    public void onBackPressed(){
    	// Result code 60 is set first, since super.onBackPressed already finishes the activity.
    	setResult(60);
    	super.onBackPressed();
    	finish();
    }
    
    /**
     * Sets one drawable per known page code and leaves the image untouched for any other code;
     * configureButton runs in every case.
     */
    private void showPageImage(){
    	  
    	if (this.setupPage == SetupController.SETUP_PAGE_SETUP_SPLASH){
    		pageImage.setImageDrawable(getResources().getDrawable(R.drawable.setup_welcome_text));
    		
    	}else if(this.setupPage == SetupController.SETUP_PAGE_SETUP_SPLASH_ALT){
    		pageImage.setImageDrawable(getResources().getDrawable(R.drawable.setup_welcome_update_text));
    		
    	}else if (this.setupPage == SetupController.SETUP_PAGE_SETUP_EDITORS){
    		pageImage.setImageDrawable(getResources().getDrawable(R.drawable.setup_tour1_text));
    		
    	}else if (this.setupPage == SetupController.SETUP_PAGE_SETUP_FAVOURITES){
    		pageImage.setImageDrawable(getResources().getDrawable(R.drawable.setup_tour2_text));
    		
    	}else if (this.setupPage == SetupController.SETUP_PAGE_SETUP_PREFERENCES){
    		pageImage.setImageDrawable(getResources().getDrawable(R.drawable.setup_tour3_text));
    		
    	}else if (this.setupPage == SetupController.SETUP_PAGE_SETUP_MAINMENU){
    		pageImage.setImageDrawable(getResources().getDrawable(R.drawable.setup_tour4_text));
    		
    	}else if (this.setupPage == SetupController.SETUP_PAGE_SETUP_FINISH){
    		pageImage.setImageDrawable(getResources().getDrawable(R.drawable.setup_tour5_text));
    		
    	}
    	
    	configureButton();
    }
    
    private void configureButton(){
    	// The main splash has no button and relies only on the delayed task to move on.
    	if (this.setupPage == SetupController.SETUP_PAGE_SETUP_SPLASH){
    		actionButton.setVisibility(View.GONE);
    		
    	}else{
    		actionButton.setVisibility(View.VISIBLE);
    		
    		// The alternate splash both auto-advances and offers a Continue button, so either can
    		// move it on.
    		if (this.setupPage == SetupController.SETUP_PAGE_SETUP_SPLASH_ALT){
    			actionButton.setText("Continue");
        		actionButton.setOnClickListener(createClickListener());
        		
    		}else{
    			if (this.setupPage == SetupController.SETUP_PAGE_SETUP_FINISH){
    				// The viewed flag is written whenever the finish page is built, including on
    				// recreation; commit stores it synchronously.
    				final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    	        	final SharedPreferences.Editor prefsEditor = prefs.edit();
    	    		prefsEditor.remove("net.cyvotia.sportmateclub.SM_UPDATE21_VIEWED");
    	    		prefsEditor.putBoolean("net.cyvotia.sportmateclub.SM_UPDATE21_VIEWED", true);
    	    		prefsEditor.commit();
    	    		
    				actionButton.setText("Finish");
        		}else{
        			actionButton.setText("Next");
        		}
        		
        		actionButton.setOnClickListener(createClickListener());
    		}
    	}
    }
    
    /**
     * Both button branches get a new SetupFinishClick bound to this activity.
     */
    private View.OnClickListener createClickListener(){
    	return new SetupFinishClick(this);
    }
    
}
