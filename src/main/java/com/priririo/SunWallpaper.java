/*
 * Runs a live wallpaper whose engine repaints once a second while it is visible and has a surface.
 * Each frame reads the saved background and clock face keys from the "cube2settings" preferences
 * and maps them to drawables with pick. It then paints the background over the whole surface, the
 * face in a centred square, and the hour, minute and second hands for the current time. The
 * surface callbacks record the holder and layout, visibility starts and stops the loop, and draw
 * reschedules itself through a main-looper Handler. draw needs both a holder and visibility, so
 * nothing appears until onSurfaceChanged and onVisibilityChanged(true) have both run.
 */
package com.priririo;

import java.util.Calendar;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * The live wallpaper that Backs and Clock open: the background and clock face saved in
 * "cube2settings", with the hands of an analog clock, drawn once a second while visible.
 */
public class SunWallpaper extends WallpaperService {

	// bg31 to bg316 and clock31 to clock38, mapped as Backs.onCreate maps them.
	static final int[] BACKGROUNDS = { R.drawable.n1, R.drawable.n2, R.drawable.n3, R.drawable.n4,
			R.drawable.n5, R.drawable.n6, R.drawable.n7, R.drawable.n1, R.drawable.n2, R.drawable.n1,
			R.drawable.n1, R.drawable.n2, R.drawable.n3, R.drawable.n4, R.drawable.n5, R.drawable.n6 };
	static final int[] FACES = { R.drawable.c1, R.drawable.c2, R.drawable.c3, R.drawable.c4,
			R.drawable.c1, R.drawable.c2, R.drawable.c3, R.drawable.c4 };

	@Override
	public Engine onCreateEngine() {
		return new SunEngine();
	}

	/** The drawable saved under prefix + (i + 1), or 0 for a key that is not mapped. */
	static int pick(String key, String prefix, int[] drawables) {
		// Compares the whole key with the prefix plus the 1-based index, so "bg33" with prefix
		// "bg3" matches at i = 2 and "bg316" at i = 15; a key in any other form, such as "back35",
		// falls through.
		for (int i = 0; i < drawables.length; i++) {
			if (key.equals(prefix + (i + 1))) {
				return drawables[i];
			}
		}
		// 0 is the "nothing to draw" value that paint skips.
		return 0;
	}

	class SunEngine extends Engine {
		/**
		 * Runs drawer on the main looper; draw removes it before each frame, so at most one redraw
		 * is pending at a time.
		 */
		private final Handler handler = new Handler(Looper.getMainLooper());
		private final Runnable drawer = new Runnable() {
			public void run() {
				draw();
			}
		};
		private final BG background = new BG();
		private final Player clockFace = new Player();
		private final Paint hands = new Paint();
		private final Paint secondHand = new Paint();
		private SurfaceHolder holder;
		/**
		 * width and height span the surface; side is the edge of the face's square, half the
		 * shorter dimension.
		 */
		private int width, height, side;
		private boolean visible;

		SunEngine() {
			hands.setColor(Color.BLACK);
			secondHand.setColor(Color.RED);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int w, int h) {
			super.onSurfaceChanged(surfaceHolder, format, w, h);
			holder = surfaceHolder;
			width = w;
			height = h;
			// On a 400 by 600 surface side is 200, so the face sits at (100, 200) with its centre
			// at (200, 300).
			side = Math.min(w, h) / 2;
			background.set(0, 0, 0);
			clockFace.set((w - side) / 2, (h - side) / 2, 0, 0, true);
			// Draws nothing yet if the engine is not also visible.
			draw();
		}

		@Override
		public void onVisibilityChanged(boolean isVisible) {
			visible = isVisible;
			draw();
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
			super.onSurfaceDestroyed(surfaceHolder);
			holder = null;
			// Cancels the pending frame, and the null holder keeps any later draw from locking a
			// destroyed surface.
			handler.removeCallbacks(drawer);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			visible = false;
			handler.removeCallbacks(drawer);
		}

		void draw() {
			// Cancelling first means a draw triggered by a callback replaces the scheduled one
			// rather than starting a second once-a-second chain; returning below without reposting
			// is what stops the loop.
			handler.removeCallbacks(drawer);
			if (!visible || holder == null) {
				return;
			}
			// Preferences are read on every frame, so a choice saved by the activities shows on
			// the next tick without restarting the engine.
			SharedPreferences sf = getSharedPreferences("cube2settings", MODE_PRIVATE);
			int back = pick(sf.getString("set_background", "bg31"), "bg3", BACKGROUNDS);
			int face = pick(sf.getString("set_clock", "clock31"), "clock3", FACES);
			// lockCanvas can return null, in which case this frame is skipped but the next one is
			// still scheduled.
			Canvas canvas = holder.lockCanvas();
			if (canvas != null) {
				try {
					canvas.drawColor(Color.BLACK);
					paint(canvas, back, background.x, background.y, width, height);
					paint(canvas, face, clockFace.x, clockFace.y, side, side);
					drawHands(canvas, Calendar.getInstance());
				} finally {
					// Posting in finally releases the canvas even when a drawable throws.
					holder.unlockCanvasAndPost(canvas);
				}
			}
			// SunWallpaperTest counts five frames over five seconds from this delay.
			handler.postDelayed(drawer, 1000);
		}

		private void paint(Canvas canvas, int drawableId, int x, int y, int w, int h) {
			if (drawableId != 0) {
				// The drawable is loaded on every call and its bounds set to the given rectangle,
				// so it is stretched to w by h.
				Drawable d = getResources().getDrawable(drawableId, null);
				d.setBounds(x, y, x + w, y + h);
				d.draw(canvas);
			}
		}

		private void drawHands(Canvas canvas, Calendar now) {
			int minute = now.get(Calendar.MINUTE), second = now.get(Calendar.SECOND);
			float r = side / 2f;
			// The hands paint is shared by the hour and minute hands, so each width must be set
			// just before its own hand is drawn.
			hands.setStrokeWidth(r / 12);
			// Calendar.HOUR runs 0 to 11, at 30 degrees per hour plus the minute fraction: at 3:30
			// the hand stands at (3 + 0.5) * 30 = 105 degrees.
			hand(canvas, (now.get(Calendar.HOUR) + minute / 60f) * 30, r * 0.5f, hands);
			hands.setStrokeWidth(r / 20);
			// Six degrees per minute plus the second fraction: at 15 minutes 30 seconds, (15 +
			// 0.5) * 6 = 93 degrees.
			hand(canvas, (minute + second / 60f) * 6, r * 0.75f, hands);
			secondHand.setStrokeWidth(r / 40);
			// The second hand moves in whole six-degree steps.
			hand(canvas, second * 6, r * 0.9f, secondHand);
		}

		/** A line from the centre of the face, degrees clockwise from twelve o'clock. */
		private void hand(Canvas canvas, float degrees, float length, Paint paint) {
			double angle = Math.toRadians(degrees);
			float cx = clockFace.x + side / 2f, cy = clockFace.y + side / 2f;
			// x uses sine and y subtracts cosine because canvas y grows downward, so 0 degrees
			// points up and 90 to the right: at 90 degrees with length 50 the line ends at (cx +
			// 50, cy).
			canvas.drawLine(cx, cy, cx + (float) (length * Math.sin(angle)),
					cy - (float) (length * Math.cos(angle)), paint);
		}
	}
}
