/*
 * Shows the intro screen: the intro string resource is rendered as HTML into a text view, and the
 * start button gets a click listener that was built from this activity when the page object was
 * constructed.
 */
package net.cyvotia.sportmateclub.pages;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.controller.SelMgr;

import unnamed.IntroEditorsPicksClick;

public class StartIntroPage extends PageActivity {
	Button startButton;

	private View.OnClickListener startClickListener = new IntroEditorsPicksClick(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.start_intro);

		SelMgr.getInstance().actStatLnrs.add(this);

		TextView introText = (TextView) findViewById(R.id.intro_text);
		// fromHtml turns the markup in the string resource into styled text, so its tags show as
		// formatting rather than as raw characters.
		introText.setText(Html.fromHtml(getString(R.string.intro_text)));

		// get the start button in order to add
		// context specific click actions
		startButton = (Button) findViewById(R.id.btnStart);
		startButton.setOnClickListener(startClickListener);

	}
}
