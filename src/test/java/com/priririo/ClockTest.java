/*
 * Drives the Clock activity through BacksTest's helpers. It checks that RIGHT steps through the
 * faces, and that applying a face saves the clock key while leaving a well-formed saved background
 * in place.
 */
package com.priririo;

import static com.priririo.BacksTest.RIGHT;
import static com.priririo.BacksTest.assertShows;
import static com.priririo.BacksTest.prefs;
import static com.priririo.BacksTest.setwall;
import static com.priririo.BacksTest.tap;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClockTest {

	@Test
	public void rightCyclesThroughTheFourFaces() {
		Clock clock = Robolectric.buildActivity(Clock.class).setup().get();
		View face = clock.findViewById(R.id.yearfg);
		// The fourth tap wraps back to the first face, so there are four positions.
		for (int drawableId : new int[] { R.drawable.c2, R.drawable.c3, R.drawable.c4, R.drawable.c1 }) {
			tap(clock, RIGHT);
			assertShows(drawableId, face);
		}
	}

	@Test
	public void setwallYesSavesTheClockAndKeepsTheBackground() {
		// Each pair is the saved background and the value that must remain after applying: "bg35"
		// is kept, while "back35" is replaced by "bg31".
		String[][] backgrounds = { { "bg35", "bg35" }, { "back35", "bg31" } };
		for (String[] saved : backgrounds) {
			prefs("cube2settings").edit().putString("set_background", saved[0]).commit();
			Clock clock = Robolectric.buildActivity(Clock.class).setup().get();
			tap(clock, RIGHT);
			tap(clock, RIGHT);
			setwall(clock, AlertDialog.BUTTON_POSITIVE);
			// Two taps from position 0 give position 2, saved as "clock33".
			assertEquals("clock33", prefs("cube2settings").getString("set_clock", null));
			assertEquals(saved[1], prefs("cube2settings").getString("set_background", null));
		}
	}
}
