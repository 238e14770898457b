/*
 * Lets tests hand the wallpaper engine a surface. lockCanvas wraps the same bitmap every time, so
 * each frame paints over the last, and unlockCanvasAndPost only counts frames. The other
 * SurfaceHolder methods do nothing, and colorOf reuses the class to sample a drawable's colour.
 */
package com.priririo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Surface;
import android.view.SurfaceHolder;

/** Plays the wallpaper host's surface: a SurfaceHolder that draws on a Bitmap and counts frames. */
class BitmapSurface implements SurfaceHolder {
	final Bitmap bitmap;
	int frames;

	BitmapSurface(int width, int height) {
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	}

	/** The colour at the centre of d, drawn on a small bitmap. */
	static int colorOf(Drawable d) {
		BitmapSurface surface = new BitmapSurface(16, 16);
		d.setBounds(0, 0, 16, 16);
		d.draw(surface.lockCanvas());
		// A 16 by 16 bitmap sampled at (8, 8) reduces the check to one central pixel.
		return surface.bitmap.getPixel(8, 8);
	}

	public Canvas lockCanvas() {
		return new Canvas(bitmap);
	}

	public Canvas lockCanvas(Rect dirty) {
		return lockCanvas();
	}

	public void unlockCanvasAndPost(Canvas canvas) {
		// Tests compare this count before and after advancing the looper's clock.
		frames++;
	}

	public Rect getSurfaceFrame() {
		return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
	}

	public Surface getSurface() {
		return null;
	}

	public boolean isCreating() {
		return false;
	}

	public void addCallback(Callback callback) {
	}

	public void removeCallback(Callback callback) {
	}

	public void setType(int type) {
	}

	public void setFixedSize(int width, int height) {
	}

	public void setSizeFromLayout() {
	}

	public void setFormat(int format) {
	}

	public void setKeepScreenOn(boolean screenOn) {
	}
}
