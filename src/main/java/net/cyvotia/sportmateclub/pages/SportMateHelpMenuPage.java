/*
 * Help menu page that lists a fixed set of help topics. onCreate registers the page with SelMgr,
 * starts a check-in tagged HELPMENU, sets the title logo and text, and builds the list through
 * BasicListAdapter. Item clicks go to a HelpMenuItemClickListener holding this page. The static
 * openInfoMenu starts InfoMenu with a given id as the infoType extra.
 */
package net.cyvotia.sportmateclub.pages;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.adapters.BasicListAdapter;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.services.CheckInAsync;
import net.cyvotia.sportmateclub.vo.BaseObject;

import unnamed.HelpMenuItemClickListener;

public class SportMateHelpMenuPage extends PageListActivity {
	
	public int menuIndex = 0;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.menu_page_list);
        SelMgr.getInstance().actStatLnrs.add(this);
        new CheckInAsync("HELPMENU").execute();
        
        ImageView titleLogo = (ImageView) findViewById(R.id.menu_titlelogo);
        Drawable logoDrawable = getResources().getDrawable(R.drawable.sm_sportmateicon);
        titleLogo.setImageDrawable(logoDrawable);
        
        TextView titleText = (TextView) findViewById(R.id.menu_titletext);
        titleText.setText(getString(R.string.menuSMHelp));
        
        // Starts as an empty array, so if building the items throws, the adapter still gets a
        // non-null array and the list shows no rows.
        BaseObject[] available = new BaseObject[0];
        
        try{
	        // Each number is an item id paired with its title, and the array order is the display
	        // order; two titles are literal strings rather than resources.
	        available = new BaseObject[] { 
	        		new BaseObject(23, getString(R.string.menuHelpFAQ)),
	        		new BaseObject(29, "Live Commentary"),
	        		new BaseObject(21, getString(R.string.menuHelpAlerts)), 
	        		new BaseObject(22, getString(R.string.menuHelpData)),
	        		new BaseObject(25, getString(R.string.menuHelpWishlist)),
	        		new BaseObject(38, getString(R.string.menuHelpPhone)),
	        		new BaseObject(39, getString(R.string.menuHelpTablet)),
	        		new BaseObject(30, "Dynamic Action Bar"),
	        		new BaseObject(31, "Symbols"),
	        		new BaseObject(32, "Colour Codes")
	        };
	        
        }catch(Exception e){
        	e.printStackTrace();
        }
        
        setListAdapter(new BasicListAdapter(this, R.layout.info_menu_list_item, available));
        
        ListView list = getListView();
        list.setSelector(R.drawable.selected_state);
        list.setDrawSelectorOnTop(true);
        list.setOnItemClickListener(new HelpMenuItemClickListener(this));
        addButtonActions();
    }
	
    /**
     * Static forwarder to the private method, letting other classes start the info screen from
     * this page.
     */
    public static void openInfoMenu(SportMateHelpMenuPage helpMenuPage, int infoType){
    	helpMenuPage.openInfoMenu(infoType);
    }	
	
	private void openInfoMenu(int infoType){
		Intent i = new Intent(this, InfoMenu.class);
		i.putExtra("infoType", infoType);
		
		// Open the info menu activity
    	startActivity(i);
	}
}
