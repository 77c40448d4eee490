/*
 * Glide bitmap transformation that tints an image with a color resource resolved once at
 * construction. The source is copied into a same-sized ARGB_8888 bitmap and the color is
 * multiplied over it. The disk cache key includes that color, so differently tinted results are
 * cached separately.
 */
package de.jaltavo.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class WhiteToColorBitmapConverter extends BitmapTransformation {

  private int color;

  public WhiteToColorBitmapConverter(Context context, @ColorRes int colorRes) {
    super();
    color = ContextCompat.getColor(context, colorRes);
  }

  @Override
  protected Bitmap transform(BitmapPool bitmapPool, Bitmap toTransform, int width, int height) {
    // The bitmap is sized to the source, not to the requested width and height. The pool may
    // return null, and a new bitmap is created then.
    Bitmap bitmap = bitmapPool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
    if (bitmap == null) {
      bitmap = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
    }
    Canvas canvas = new Canvas(bitmap);
    canvas.drawBitmap(toTransform, 0, 0, new Paint());
    // Multiply keeps dark pixels dark and turns white into the color: a white channel of 255 times
    // a tint channel of 200 gives 200, while black 0 stays 0.
    canvas.drawColor(color, PorterDuff.Mode.MULTIPLY);

    return bitmap;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update("white-to-grey".getBytes());
    messageDigest.update(Integer.toString(color).getBytes());
  }
}
