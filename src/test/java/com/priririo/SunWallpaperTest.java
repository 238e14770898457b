/*
 * Checks the wallpaper engine's pixels on a 400 by 600 BitmapSurface. It tests that the saved
 * background fills the surface and the saved face shows on the dial, that the three hands stand at
 * the angles the current time gives, and that frames arrive once a second only while visible. Each
 * test gets a fresh engine and surface from the field initialisers. show feeds the surface and
 * then visibility, the order draw needs.
 */
package com.priririo;

import static com.priririo.BacksTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.Calendar;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SunWallpaperTest {
	/**
	 * These follow the engine's layout for 400 by 600: side 200, face at (100, 200), centre (200,
	 * 300), radius 100.
	 */
	static final int WIDTH = 400, HEIGHT = 600, RADIUS = 100, CX = 200, CY = 300;

	final Context context = RuntimeEnvironment.getApplication();
	final WallpaperService.Engine engine = Robolectric.setupService(SunWallpaper.class).onCreateEngine();
	final BitmapSurface surface = new BitmapSurface(WIDTH, HEIGHT);

	void show() {
		engine.onSurfaceChanged(surface, PixelFormat.RGBA_8888, WIDTH, HEIGHT);
		engine.onVisibilityChanged(true);
	}

	int color(int drawableId) {
		return BitmapSurface.colorOf(context.getDrawable(drawableId));
	}

	/** The pixel at radius fraction f of the face, degrees clockwise from twelve o'clock. */
	int at(double degrees, double f) {
		double angle = Math.toRadians(degrees);
		// Uses the same sine and minus cosine as the engine's hand method, so a hand's angle maps
		// to the pixels it covers.
		return surface.bitmap.getPixel((int) Math.round(CX + f * RADIUS * Math.sin(angle)),
				(int) Math.round(CY - f * RADIUS * Math.cos(angle)));
	}

	@Test
	public void drawsTheSavedBackgroundAndFace() {
		String[][] choices = { { "bg33", "clock32" }, { "bg37", "clock34" } };
		int[][] shown = { { R.drawable.n3, R.drawable.c2 }, { R.drawable.n7, R.drawable.c4 } };
		for (int i = 0; i < choices.length; i++) {
			prefs("cube2settings").edit().putString("set_background", choices[i][0])
					.putString("set_clock", choices[i][1]).commit();
			show();
			assertEquals(color(shown[i][0]), surface.bitmap.getPixel(5, 5));
			// Checking (395, 595) as well as (5, 5) covers opposite corners, so the background
			// must span the surface.
			assertEquals(color(shown[i][0]), surface.bitmap.getPixel(WIDTH - 5, HEIGHT - 5));
			// Radius 0.93 lies beyond the longest hand's 0.9, so no hand covers this point.
			assertEquals(color(shown[i][1]), at(45, 0.93));
		}
	}

	@Test
	public void handsStandWhereTheTimePutsThem() {
		Calendar now;
		// Redraws until the second did not change across the draw, so the drawn hands match now.
		do {
			now = Calendar.getInstance();
			show();
		} while (Calendar.getInstance().get(Calendar.SECOND) != now.get(Calendar.SECOND));
		int minute = now.get(Calendar.MINUTE), second = now.get(Calendar.SECOND);
		double[] angles = { (now.get(Calendar.HOUR) + minute / 60.0) * 30, (minute + second / 60.0) * 6, second * 6 };
		double[] reach = { 0.5, 0.75, 0.9 };
		// With nothing saved, the face key defaults to "clock31", the first entry.
		int face = color(R.drawable.c1);
		// On a ring of each radius, the face is covered where each hand long enough to reach it
		// stands, and nowhere far from those hands.
		for (double f : new double[] { 0.4, 0.65, 0.85 }) {
			for (int h = 0; h < 3; h++) {
				assertTrue("hand " + h + " on ring " + f, reach[h] < f || at(angles[h], f) != face);
			}
			for (int degrees = 0; degrees < 360; degrees++) {
				double nearest = 180;
				for (int h = 0; h < 3; h++) {
					if (reach[h] > f) {
						// Maps any difference into -180 to 180 before taking the absolute value:
						// 350 and 10 degrees give (340 + 540) % 360 - 180 = -20, so 20.
						nearest = Math.min(nearest, Math.abs(((degrees - angles[h]) % 360 + 540) % 360 - 180));
					}
				}
				// Ten degrees around each hand are skipped to allow for the stroke width.
				assertTrue("face at " + degrees + " on ring " + f, nearest < 10 || at(degrees, f) == face);
			}
		}
	}

	@Test
	public void drawsOnceASecondWhileVisible() {
		show();
		int frames = surface.frames;
		// idleFor advances the paused main looper's clock and runs each 1000 ms post, so five
		// seconds give five frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(frames + 5, surface.frames);
		// Hiding draws nothing and cancels the pending post, so the count stays the same.
		engine.onVisibilityChanged(false);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(frames + 5, surface.frames);
	}
}
