/*
 * Renders what Backs, Clock and the wallpaper show and writes each as a PNG under target/screens,
 * resolved against the working directory. The activities are drawn from their decor views. The
 * wallpaper engine gets a BitmapSurface sized to the display and draws into its bitmap. The xhdpi
 * qualifier sets a density of 2, so the 360 by 640 dp screen is 720 by 1280 pixels.
 */
package com.priririo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test: Robolectric plays a phone that opens Backs, Clock and the wallpaper, and
 * what each shows is written to target/screens. Run with mvn -q test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {
	final File screens = new File("target/screens");

	@Test
	public void start() throws IOException {
		screens.mkdirs();
		save(screenOf(Robolectric.buildActivity(Backs.class).setup().get()), "backs.png");
		save(screenOf(Robolectric.buildActivity(Clock.class).setup().get()), "clock.png");
		DisplayMetrics display = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
		BitmapSurface surface = new BitmapSurface(display.widthPixels, display.heightPixels);
		// Engine is the type SunWallpaper inherits from WallpaperService.
		SunWallpaper.Engine engine = Robolectric.setupService(SunWallpaper.class).onCreateEngine();
		// The surface must be set before visibility; this call alone draws nothing, because the
		// engine is not yet visible.
		engine.onSurfaceChanged(surface, PixelFormat.RGBA_8888, display.widthPixels, display.heightPixels);
		// This draw runs synchronously, so the bitmap holds a full frame when it is saved below.
		engine.onVisibilityChanged(true);
		save(surface.bitmap, "wallpaper.png");
	}

	static Bitmap screenOf(Activity activity) {
		View window = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's current laid-out size.
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		return bitmap;
	}

	void save(Bitmap bitmap, String name) throws IOException {
		File file = new File(screens, name);
		try (OutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The printed path shows where each screen was written.
		System.out.println(file.getAbsolutePath());
	}
}
