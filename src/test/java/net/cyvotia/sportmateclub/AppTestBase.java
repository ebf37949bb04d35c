package net.cyvotia.sportmateclub;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.Callable;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.controller.FavouritesController;
import net.cyvotia.sportmateclub.controller.NotificationController;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.controller.WatchNotificationController;
import stubserver.StubServer;

/**
 * Runs each test against the stub server, with the app's singletons fresh.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	@Before
	public void startServer() throws Exception {
		StubServer.start();
		reset();
	}

	@After
	public void clearState() throws Exception {
		reset();
	}

	/**
	 * Singletons are cleared by reflection so each test builds fresh ones. The three buses keep
	 * their instances but lose every listener. The field names must match those in the classes.
	 */
	private static void reset() throws Exception {
		setStatic(SelMgr.class, "instance", null);
		setStatic(WatchNotificationController.class, "instance", null);
		for (Object bus : new Object[] { DataStateCtr.getInstance(), FavouritesController.getInstance(),
				NotificationController.getInstance() })
			listeners(bus).clear();
	}

	/** The listeners that a controller of the app calls. */
	public static List<?> listeners(Object bus) throws Exception {
		Field listeners = bus.getClass().getDeclaredField("listeners");
		listeners.setAccessible(true);
		return (List<?>) listeners.get(bus);
	}

	private static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	/** Runs the main looper for ms milliseconds of real time, while background threads work. */
	public static void idle(long ms) {
		long end = System.currentTimeMillis() + ms;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			sleep(10);
		} while (System.currentTimeMillis() < end);
	}

	/** Idles until done says true, for 8 s at most; fails on time-out. */
	public static void waitFor(Callable<Boolean> done) throws Exception {
		// done is checked before each idle, so a condition that is already true returns at once; 8
		// s is the ceiling.
		long end = System.currentTimeMillis() + 8000;
		while (!done.call()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting");
			idle(20);
		}
	}

	/** Runs step while the server can't be reached, as with the network down. */
	public static void offline(Callable<?> step) throws Exception {
		// A port that was just freed by closing its socket makes every connection through the
		// proxy fail.
		String port = System.getProperty("http.proxyPort");
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		try {
			step.call();
		} finally {
			System.setProperty("http.proxyPort", port);
		}
	}

	public static <T extends Activity> T start(Class<T> page, Intent intent) {
		return Robolectric.buildActivity(page, intent).setup().get();
	}

	public static Intent nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The next start of that service that the app asked for, as the system gets it. */
	public static Intent nextService(Class<? extends Service> service) {
		Intent i;
		do
			i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		while (i != null && (i.getComponent() == null || !service.getName().equals(i.getComponent().getClassName())));
		assertNotNull(service.getSimpleName() + " not started", i);
		return i;
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// Restores the interrupt flag rather than dropping it.
			Thread.currentThread().interrupt();
		}
	}
}
