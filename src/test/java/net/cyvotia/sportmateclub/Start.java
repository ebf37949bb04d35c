package net.cyvotia.sportmateclub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import net.cyvotia.sportmateclub.pages.Home;

/**
 * Starts the app under Robolectric: the stub server, then Splash as the launcher would; follows
 * the activities and services the app starts until Home is up, and prints what Home shows.
 * Not a *Test: run it with mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
public class Start extends AppTestBase {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName(app, Splash.class.getName());
		// setup() runs create, start and resume, as a launch would.
		final Activity splash = Robolectric.buildActivity(Splash.class, launcher).setup().get();
		// Splash finishes once it has started what comes next.
		waitFor(() -> splash.isFinishing());

		Home home = null;
		// Drains every started activity. If Home was started more than once, the last one is
		// built.
		for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null;) {
			if (Home.class.getName().equals(next.getComponent().getClassName()))
				home = Robolectric.buildActivity(Home.class, next).setup().get();
		}
		if (home == null)
			throw new AssertionError("the app did not reach Home");
		// Robolectric records started services without running them, so each is built and started
		// here. Intents without a component name no class and are skipped.
		for (Intent service; (service = shadowOf(app).getNextStartedService()) != null;) {
			if (service.getComponent() != null)
				Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class),
						service).create().startCommand(0, 1);
		}
		final TextView ticker = (TextView) home.findViewById(R.id.ticker_text);
		// Waits for the ticker. A missing ticker is tolerated because the screen is printed either
		// way.
		try {
			waitFor(() -> ticker.getText().length() > 0);
		} catch (AssertionError noTicker) {
			// Home shows its buttons even when no ticker text came
		}
		System.out.println("Home shows:");
		print(home.getWindow().getDecorView());
	}

	/**
	 * Hidden views and their subtrees are skipped. Buttons print in brackets.
	 */
	private static void print(View view) {
		if (!view.isShown())
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println(view instanceof Button ? "  [" + ((TextView) view).getText() + "]"
					: "  " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
