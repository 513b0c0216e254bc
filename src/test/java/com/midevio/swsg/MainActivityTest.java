/*
 * Robolectric tests that start MainActivity and drive its payment path through the billing
 * listener, checking what reaches System.out and what lands on a main-looper Handler. Each test's
 * work runs inside run(), which captures printed output, including output from messages posted to
 * the main looper, and returns it for the assertions.
 */
package com.midevio.swsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Window;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * JUnit makes a new test object for each test, so this buffer starts empty per test.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	private String run(Runnable job) {
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			job.run();
			// Drains messages posted during the job while output is still redirected, so their
			// prints are captured too.
			ShadowLooper.idleMainLooper();
		} finally {
			// Restored in finally so a failing job does not leave later output going into the
			// buffer.
			System.setOut(old);
		}
		return out.toString();
	}

	@Test
	public void launchThenPayOrdersPaycodeAndTellsPayToolFail() {
		String printed = run(() -> {
			Robolectric.buildActivity(MainActivity.class).setup();
			MainActivity._instance.pay("3");
		});
		assertEquals("com.midevio.swsg", MainActivity._instance.getPackageName());
		assertTrue(printed, printed.contains("crazy onCreate start"));
		assertTrue(printed, printed.contains("crazy onCreate over"));
		// pay("3") is expected to order this paycode; Purchase.order then answers 401, which ends
		// in the fail message checked next.
		assertTrue(printed, printed.contains("crazy mm pay :30000903591606"));
		assertTrue(printed, printed.contains("payTool.JavaMessage(fail)"));
	}

	@Test
	public void optionsMenuShowsAndLeavesItemsToTheActivity() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, new RoboMenu(activity)));
		assertFalse(shadowOf(activity).clickMenuItem(1));
	}

	@Test
	public void billingFinishSendsSuccessForCompletedCodesElseFail() {
		List<String> got = new ArrayList<String>();
		// Its messages are handled only when the main looper is drained, which run() does after
		// the three callbacks.
		Handler handler = new Handler(Looper.getMainLooper()) {
			public void handleMessage(Message msg) {
				got.add(msg.what + " " + msg.obj);
			}
		};
		IAPListener listener = new IAPListener(RuntimeEnvironment.getApplication(), handler);
		HashMap<String, String> order = new HashMap<String, String>();
		order.put("Paycode", "30000903591606");
		order.put("TradeID", "T7");
		String printed = run(() -> {
			listener.onBillingFinish(102, order);
			listener.onBillingFinish(1001, null);
			listener.onBillingFinish(401, null);
		});
		// Codes 102 and 1001 each yield what 10001 with "success"; 401 yields "fail", in call
		// order.
		assertEquals(Arrays.asList("10001 success", "10001 success", "10001 fail"), got);
		assertTrue(printed, printed.contains(",Paycode:30000903591606,tradeid:T7"));
	}
}
