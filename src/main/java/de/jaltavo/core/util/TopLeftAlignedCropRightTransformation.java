/*
 * A Glide bitmap transformation that scales the source to the target height, draws it from the
 * top-left corner onto a white canvas, and cuts off whatever extends past the right edge. The
 * output bitmap comes from the BitmapPool when possible. describe() feeds the disk cache key, so
 * instances with different sizes or crop types cache separately.
 */
package de.jaltavo.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import de.jaltavo.app.R;

import java.security.MessageDigest;

/** The top left corner of a bitmap will be preserved while the rightmost part will be cropped such that the entire height is preserved. */
public class TopLeftAlignedCropRightTransformation implements Transformation<Bitmap> {

	public enum CropType {
		TOP,
		CENTER,
		BOTTOM
	}

	private final Paint paint;
	private BitmapPool bitmapPool;
	private int width;
	private int height;
	private CropType cropType = CropType.CENTER;
	private Context appContext;


	/**
	 * A width or height of 0 means the source's size is used for that dimension at transform time.
	 */
	public TopLeftAlignedCropRightTransformation(BitmapPool pool, int width, int height, CropType cropType) {
		paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		bitmapPool = pool;
		this.width = width;
		this.height = height;
		this.cropType = cropType;
	}

	public TopLeftAlignedCropRightTransformation(Context context, int width, int height, CropType cropType) {
		this(Glide.get(context.getApplicationContext()).getBitmapPool(), width, height, cropType);
		this.appContext = context.getApplicationContext();
	}

	public String describe() {
		return "CropTransformation(width=" + this.width + ", height=" + this.height + ", cropType=" + this.cropType + ")";
	}

	@Override
	public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
		Bitmap source = resource.get();

		// A width or height of 0 is replaced by the source size for this image only.
		int width = this.width == 0 ? source.getWidth() : this.width;
		int height = this.height == 0 ? source.getHeight() : this.height;

		Bitmap.Config config;
		if (source.getConfig() != null) {
			config = source.getConfig();
		} else {
			config = Bitmap.Config.ARGB_8888;
		}

		// The pool may return null when no bitmap of that size and config is free, so a new one is
		// created.
		Bitmap result = bitmapPool.get(width, height, config);
		if (result == null) {
			result = Bitmap.createBitmap(width, height, config);
		}

		// Both factors are target height over source height, so scaling always matches height. For
		// a 200x100 source and a 300x50 target, the factor is 0.5, the scaled size is 100x50, and
		// the right 200 pixels stay white.
		float scaleToMatchWidth = height / (float)source.getHeight();
		float scaleToMatchHeight = height / (float)source.getHeight();

		float scaleFactor = Math.max(scaleToMatchWidth, scaleToMatchHeight);

		float scaledWidth = scaleFactor * source.getWidth();
		float scaledHeight = scaleFactor * source.getHeight();

		float left = 0;
		float top = 0;

		// The rectangle is anchored at (0,0), so overflow on the right falls outside the canvas
		// and is cropped.
		RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);
		Canvas canvas = new Canvas(result);

		// Uses the context passed to transform. White shows where the
		// scaled image is narrower than the result.
		canvas.drawColor(ContextCompat.getColor(context, R.color.white));

		canvas.drawBitmap(source, null, targetRect, paint);

		// The result is wrapped so Glide can return it to the same pool when it is released.
		return BitmapResource.obtain(result, bitmapPool);
	}

	@Override
	public void updateDiskCacheKey(MessageDigest messageDigest) {
		// The bytes come from describe(), so any two instances with equal width, height and crop
		// type share cache entries.
		messageDigest.update(describe().getBytes());
	}

}
