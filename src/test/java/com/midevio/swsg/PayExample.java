package com.midevio.swsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// The start: Android (Robolectric) starts MainActivity, then each id of -Dpay=3,12 is paid as the game's payTool does.
@RunWith(RobolectricTestRunner.class)
public class PayExample {

	@Test
	public void run() {
		Robolectric.buildActivity(MainActivity.class).setup();
		for (String id : System.getProperty("pay", "").split(",")) {
			if (id.trim().length() != 0) {
				MainActivity._instance.pay(id.trim());
				ShadowLooper.idleMainLooper();
			}
		}
	}
}
