/*
 * Drives the Backs activity under Robolectric by clicking children of its yearbg layout. It checks
 * what the activity shows, what it saves in the "cube2settings", "pos" and "cam" preferences, and
 * which activity it starts. A shown image is compared by the centre pixel of the drawable against
 * the centre pixel of the view's background, both rendered with BitmapSurface.colorOf. ClockTest
 * reuses the static helpers on the same button layout.
 */
package com.priririo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BacksTest {
	/**
	 * Child indices inside the yearbg ViewGroup, which tap clicks by position; reordering the
	 * layout's children changes which button every test presses.
	 */
	static final int LEFT = 1, RIGHT = 2, SEND = 3, SETWALL = 4;

	/**
	 * Robolectric gives each test a fresh application, so these preferences start empty in each
	 * test.
	 */
	static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** Taps one of the layout's buttons, which calls its android:onClick method. */
	static void tap(Activity activity, int button) {
		((ViewGroup) activity.findViewById(R.id.yearbg)).getChildAt(button).performClick();
	}

	/** Taps setwall and answers its dialog. */
	static void setwall(Activity activity, int answer) {
		tap(activity, SETWALL);
		// Clicks the chosen button on the most recently shown dialog; idling the main looper then
		// runs work the click posted, before the assertions read its results.
		ShadowAlertDialog.getLatestAlertDialog().getButton(answer).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void assertShows(int drawableId, View view) {
		// Equality here means the same colour at the centre, not the same image.
		assertEquals(BitmapSurface.colorOf(view.getContext().getDrawable(drawableId)),
				BitmapSurface.colorOf(view.getBackground()));
	}

	@Test
	public void opensWithTheSavedBackgroundAndClock() {
		// commit writes synchronously, so the activity built next reads these values.
		prefs("cube2settings").edit().putString("set_background", "bg33").putString("set_clock", "clock32").commit();
		Backs backs = Robolectric.buildActivity(Backs.class).setup().get();
		assertShows(R.drawable.n3, backs.findViewById(R.id.yearbg));
		assertShows(R.drawable.c2, backs.findViewById(R.id.yearfg));
	}

	@Test
	public void rightStepsThroughBackgroundsAndWrapsAfter15() {
		Backs backs = Robolectric.buildActivity(Backs.class).setup().get();
		View screen = backs.findViewById(R.id.yearbg);
		// Six taps move the position from 0 to 6, each checked against the drawable expected
		// there.
		int[] shown = { R.drawable.n2, R.drawable.n3, R.drawable.n4, R.drawable.n5, R.drawable.n6, R.drawable.n7 };
		for (int drawableId : shown) {
			tap(backs, RIGHT);
			assertShows(drawableId, screen);
		}
		// Ten more taps bring the total to 16, one past position 15, which wraps to 0.
		for (int i = 0; i < 10; i++) {
			tap(backs, RIGHT);
		}
		assertEquals(0, backs.position);
		assertShows(R.drawable.n1, screen);
		// At 0, LEFT leaves the position at 0 instead of wrapping to the end.
		tap(backs, LEFT);
		assertEquals(0, backs.position);
	}

	@Test
	public void setwallYesSavesTheBackgroundAndOpensTheWallpaperPreview() {
		Backs backs = Robolectric.buildActivity(Backs.class).setup().get();
		tap(backs, RIGHT);
		tap(backs, RIGHT);
		// Two taps put the position at 2, saved as "bg3" followed by 3.
		setwall(backs, AlertDialog.BUTTON_POSITIVE);
		assertEquals("bg33", prefs("cube2settings").getString("set_background", null));
		Intent preview = shadowOf(backs).getNextStartedActivityForResult().intent;
		// The extra names the live wallpaper component for the preview, here SunWallpaper.
		assertEquals(new ComponentName("com.priririo", "com.priririo.SunWallpaper"),
				preview.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
	}

	@Test
	public void eachSteppedBackgroundReopensAsShownOnceApplied() {
		Backs backs = Robolectric.buildActivity(Backs.class).setup().get();
		// Steps 1 to 15 cover every position after the first; each is applied, and a new Backs
		// instance must open on the same background colour.
		for (int step = 1; step <= 15; step++) {
			tap(backs, RIGHT);
			setwall(backs, AlertDialog.BUTTON_POSITIVE);
			Backs reopened = Robolectric.buildActivity(Backs.class).setup().get();
			assertEquals("step " + step, BitmapSurface.colorOf(backs.findViewById(R.id.yearbg).getBackground()),
					BitmapSurface.colorOf(reopened.findViewById(R.id.yearbg).getBackground()));
		}
	}

	@Test
	public void setwallNoSavesNothing() {
		Backs backs = Robolectric.buildActivity(Backs.class).setup().get();
		tap(backs, RIGHT);
		setwall(backs, AlertDialog.BUTTON_NEGATIVE);
		// Checking contains rather than a value proves that nothing was written at all.
		assertFalse(prefs("cube2settings").contains("set_background"));
		// Null means no activity was started for a result.
		assertNull(shadowOf(backs).getNextStartedActivityForResult());
	}

	@Test
	public void sendStoresThePosition() {
		Backs backs = Robolectric.buildActivity(Backs.class).setup().get();
		tap(backs, RIGHT);
		tap(backs, SEND);
		// After one RIGHT the position 1 is saved as a string; the default true in getBoolean
		// makes assertFalse prove that "is" was written as false.
		assertEquals("1", prefs("pos").getString("pos", null));
		assertFalse(prefs("pos").getBoolean("is", true));
	}

	@Test
	public void tapOnTheImageStoresCam() {
		Backs backs = Robolectric.buildActivity(Backs.class).setup().get();
		backs.findViewById(R.id.imageview1).performClick();
		// Same pattern for the image click, with "1" under "cam".
		assertEquals("1", prefs("cam").getString("cam", null));
		assertFalse(prefs("cam").getBoolean("is", true));
	}
}
