/*
 * Keeps one shared set of outline settings and a stored bitmap, and draws a solid outline around
 * pixels that exactly match the text colour. VerigateThis copies the settings into locals and
 * reads the image into an int array. It splits the rows into bands for worker threads, which write
 * a shared output array under a lock. After waiting for every worker it writes the result back
 * into the same bitmap. reset(true) recycles the stored bitmap and restores most defaults.
 */
package uk.ralretec.propaganda;

import android.graphics.Bitmap;
import android.graphics.Color;

public class VerigateText {

	/**
	 * Created on the first getInstance call and then shared, so each setter changes what every
	 * later VerigateThis call uses.
	 */
	private static VerigateText mInstance = null;
	private Bitmap mText = null;
	/**
	 * Comparisons in VerigateThis are exact ARGB int matches, so anti-aliased shades of the text
	 * count as non-text. Pixels equal to mNotBackgroundColour are never painted in either outline
	 * mode.
	 */
	private int mTextColour = Color.WHITE, mVerigationColour = Color.BLACK,
			mBackgroundColour = 0, mNotBackgroundColour = -33554432;
	private int mVerigationThickness = 8;
	private Boolean mVerigationIsInwardsFlag = false;
	private int mWidth = -1;
	private Boolean mCartesian = true, mReset = false;

	private VerigateText() {
		mText = null;
		mTextColour = Color.WHITE;
		mVerigationColour = Color.BLACK;
		mBackgroundColour = 0;
		mNotBackgroundColour = -33554432;
		mVerigationThickness = 8;
		mVerigationIsInwardsFlag = false;
		mWidth = -1;
		mCartesian = true;
		mReset = false;
	}

	public static VerigateText getInstance() {
		if (mInstance == null)
			mInstance = new VerigateText();
		return mInstance;
	}

	public void setBitmap(Bitmap value) {
		mText = value;
	}

	/**
	 * Unlike reset(true), this only drops the reference without recycling the bitmap, then
	 * requests a collection.
	 */
	public void flush() {
		mText = null;
		System.gc();
	}

	public void setTextColour(int value) {
		mTextColour = value;
	}

	public int getTextColour() {
		return mTextColour;
	}

	public void setVerigationColour(int value) {
		mVerigationColour = value;
	}

	public int getVerigationColour() {
		return mVerigationColour;
	}

	public void setBackgroundColour(int value) {
		mBackgroundColour = value;
	}

	public int getBackgroundColour() {
		return mBackgroundColour;
	}

	public void setVerigationThickness(int value) {
		mVerigationThickness = value;
	}

	public void setVerigationIsInwardsFlag(Boolean value) {
		mVerigationIsInwardsFlag = value;
	}

	public Boolean getVerigationIsInwardsFlag() {
		return mVerigationIsInwardsFlag;
	}

	public int getNotThisColor() {
		return mNotBackgroundColour;
	}

	public int getVerigationThickness() {
		return mVerigationThickness;
	}

	public void setWidth(int value) {
		mWidth = value;
	}

	/**
	 * Does nothing unless value is true, and then mText must be non-null because recycle() is
	 * called on it. Background goes back to the constructor's 0. Outline colour and thickness
	 * are left unchanged.
	 */
	public void reset(Boolean value) {
		if (value == true) {
			mText.recycle();
			mText = null;
			mTextColour = Color.WHITE;
			mBackgroundColour = 0;
			mWidth = -1;
			mCartesian = true;
			mReset = false;
		}
	}

	public Bitmap getBitmap() {
		return mText;
	}

	/**
	 * Each text pixel that touches a non-text pixel or the border stamps a disc of radius
	 * mVerigationThickness in the outline colour. The bitmap must be mutable, because setPixels
	 * writes back into it.
	 */
	public Bitmap VerigateThis(final Bitmap mBitmap) {
		final Boolean cartesean = true;
		int Ypix;
		final int textColor = mTextColour;
		final int verigationColor = mVerigationColour;
		final int backgroundColor = mBackgroundColour;
		final int notThisColor = mNotBackgroundColour;
		final Boolean verigationDirectionFlag = mVerigationIsInwardsFlag;
		// Uses one fewer worker than processors, at least 1. For example, 4 cores and height 100
		// give 3 workers and chunk 33, so the bands are rows 0-32, 33-65 and 66-99.
		int parallel = Runtime.getRuntime().availableProcessors();
		final int[] yStart, yEnd;
		int chunk;
		parallel -= 1;
		if (parallel <= 0)
			parallel = 1;
		Ypix = mBitmap.getHeight();
		final int width2 = mBitmap.getWidth();
		final int height2 = mBitmap.getHeight();
		chunk = Ypix / parallel;
		yStart = new int[parallel];
		yEnd = new int[parallel];
		for (int z = 0; z < parallel; z++) {
			yStart[z] = z * chunk;
			yEnd[z] = (z + 1) * chunk - 1;
		}
		// The last band takes the rows lost to integer division. If the height is below the worker
		// count, chunk is 0, the earlier bands end at -1 and run no rows, and the last worker does
		// the whole image.
		yEnd[parallel - 1] = height2 - 1;
		final int[] bitmapIn = new int[width2 * height2];
		// Starts all zero, so any pixel that is neither text nor outline is written back as 0,
		// which is fully transparent.
		final int[] bitmapOut = new int[width2 * height2];
		mBitmap.getPixels(bitmapIn, 0, mBitmap.getWidth(), 0, 0,
				mBitmap.getWidth(), mBitmap.getHeight());
		Thread[] processThread = new Thread[parallel];
		for (Integer thread = 1; thread <= parallel; thread++) {
			final int finalMRadius = mVerigationThickness;
			final int finalThread = thread;
			processThread[thread - 1] = new Thread(new Runnable() {
				@Override
				public void run() {
					Boolean radiusAffirm = false, edgeDetector = false, verigationDirectionTest = false;
					float radius = 0;
					int xstart, xend, relativePixel, ix, iy;
					for (int y = yStart[finalThread - 1]; y <= yEnd[finalThread - 1]; y++) {
						for (int x = 0; x < width2; x++) {
							relativePixel = (y * width2) + x;
							if (textColor == bitmapIn[relativePixel]) {
								if (bitmapOut[relativePixel] != textColor) {
									// Inward mode may already have painted outline onto a text
									// pixel, so that colour is kept rather than overwritten with
									// text. Another worker's disc may reach this pixel, so the
									// check and the write are made under one lock.
									synchronized (bitmapOut) {
										if (bitmapOut[relativePixel] != verigationColor) {
											bitmapOut[relativePixel] = textColor;
										}
									}
								}
								// a text pixel is on the edge if any neighbour is not text or
								// lies outside the bitmap
								edgeDetector = false;
								for (iy = y - 1; iy <= (y + 1); iy++) {
									for (ix = x - 1; ix <= (x + 1); ix++) {
										relativePixel = (iy * width2) + ix;
										if (iy < 0 || iy >= height2 || ix < 0 || ix >= width2
												|| bitmapIn[relativePixel] != textColor) {
											// Pushing both indices past their limits ends both
											// loops at the first non-text or out-of-range
											// neighbour. The bounds checks come before the array
											// read in the ||, so border pixels never read outside
											// bitmapIn.
											iy = (y + 1) + 1;
											ix = (x + 1) + 1;
											edgeDetector = true;
										}
									}
								}
								if (edgeDetector == true) {
									// The excess values clamp the disc to the bitmap. With radius
									// 8, y = 3 gives YStartExces 5, so rows start at 0. On 100
									// rows, y = 95 gives YEndExces -4, so rows stop at 99; columns
									// are clamped the same way below.
									int YStartExces = 0, YEndExces = 0;
									// top
									if (y - finalMRadius < 0)
										YStartExces = -(y - finalMRadius);
									// bottom
									if (y + finalMRadius > height2 - 1)
										YEndExces = (height2 - 1)
												- (y + finalMRadius);

									for (iy = y - finalMRadius + YStartExces; iy <= (y
											+ finalMRadius + YEndExces); iy++) {
										xstart = 0;
										xend = 0;
										// left
										if (x - finalMRadius < 0)
											xstart = -(x - finalMRadius);
										// right
										if (x + finalMRadius > width2 - 1)
											xend = (width2 - 1)
													- (x + finalMRadius);

										for (ix = x - finalMRadius + xstart; ix <= (x
												+ finalMRadius + xend); ix++) {
											radiusAffirm = true;
											if (cartesean == true) {
												radiusAffirm = false;
												// cartesean is fixed true, so this squared-distance
												// test always decides. With radius 8, offset (5, 6)
												// gives 61 ≤ 64 and is painted, while offset (6, 6)
												// gives 72 and is not.
												radius = ((x - ix) * (x - ix))
														+ ((y - iy) * (y - iy));
												if (radius <= finalMRadius
														* finalMRadius)
													radiusAffirm = true;
											}
											relativePixel = (iy * width2) + ix;
											verigationDirectionTest = (bitmapIn[relativePixel] != textColor)
													&& (bitmapIn[relativePixel] != notThisColor);
											// Inward mode swaps the text exclusion for a
											// background exclusion, so the disc can cover text
											// pixels. The check at the top of the loop then keeps
											// those pixels in the outline colour.
											if (verigationDirectionFlag == true) {
												verigationDirectionTest = (bitmapIn[relativePixel] != backgroundColor)
														&& (bitmapIn[relativePixel] != notThisColor);
											}
											if ((radiusAffirm == true)
													&& (verigationDirectionTest == true))
												synchronized (bitmapOut) {
													bitmapOut[relativePixel] = verigationColor;
												}
										}
									}

								}
							}
						}
					}
				}
			});
			processThread[thread - 1].start();
		}
		// Workers share bitmapOut, so it is copied back only after the joins. An interrupted join
		// is just logged, and the loop moves on to the next worker.
		for (int h = 1; h <= parallel; h++) {
			try {
				processThread[h - 1].join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		mBitmap.setPixels(bitmapOut, 0, width2, 0, 0, width2, height2);
		return mBitmap;
	}
}
