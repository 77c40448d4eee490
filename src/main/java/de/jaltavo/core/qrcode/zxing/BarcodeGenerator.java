/*
 * Turns a text into a barcode bitmap using the ZXing Writer given to the constructor, and wraps
 * the result in an RxJava Single. encodeToSingle renders the BitMatrix pixel by pixel at the
 * requested size and is reached through EncodeToSingleFunction. generateBarcodeBitmap instead
 * renders a one-pixel-high strip in a given color and stretches it to the target size. In both
 * paths a WriterException is logged and returned as an error Single rather than thrown.
 */
package de.jaltavo.core.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import de.jaltavo.app.R;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class BarcodeGenerator {

    private final Writer writer;

    public BarcodeGenerator(final Writer writer) {
        this.writer = writer;
    }

    // Encodes the code into a black-on-white bitmap of the given size; encoding errors become an error Single
    final SingleSource encodeToSingle(final ErrorCorrectionLevel errorCorrectionLevel, final int margin, final String code, final BarcodeFormat barcodeFormat, final int width, final int height, final Context context, final Context applicationContext) throws Exception {
        final Map<EncodeHintType, Object> hints = new HashMap<>();
        // A null level leaves out the hint, so the writer's own default correction applies;
        // likewise a negative margin leaves out the margin hint, while 0 asks for no quiet zone.
        if (errorCorrectionLevel != null) {
            hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
        }
        if (margin >= 0) {
            hints.put(EncodeHintType.MARGIN, margin);
        }
        final BitMatrix bitMatrix;
        try {
            // Only WriterException is turned into an error Single here; any other exception from
            // encode propagates, which the declared throws Exception allows.
            bitMatrix = writer.encode(code, barcodeFormat, width, height, hints);
        } catch (final WriterException writerException) {
            Timber.d(writerException, "Issue with writer, could not generate barcode");
            return Single.error(writerException);
        }

        final Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final int black = ContextCompat.getColor(context, R.color.black);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Every pixel is written, dark modules in the black color resource and light ones
                // in opaque white, so the result has no transparent areas.
                bmp.setPixel(x, y, bitMatrix.get(x, y) ? black : 0xFFFFFFFF);
            }
        }

        return Single.just(bmp);
    }

    public Single<Bitmap> generateBarcodeBitmap(String code, int width, int height, ErrorCorrectionLevel errorCorrectionLevel, BarcodeFormat barcodeFormat, @ColorInt int color) {
        // defer postpones the encoding until subscription, so the work runs on the subscriber's
        // scheduler and is repeated for each subscriber.
        return Single.defer(() -> {
            final Map<EncodeHintType, Object> hints = new HashMap<>();
            int margin = 0;
            hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            hints.put(EncodeHintType.MARGIN, margin);

            // The code is encoded at a fixed size of 630x1 and scaled to the requested size afterwards
            final int codeWidth = 630;
            // A height of one suffices for a linear code, whose modules are the same in every row;
            // the later stretch copies that row over the full height.
            final int codeHeight = 1;

            final BitMatrix bitMatrix;
            try {
                bitMatrix = writer.encode(code, barcodeFormat, codeWidth, codeHeight, hints);
            } catch (final WriterException writerException) {
                Timber.d(writerException, "Could not generate barcode");
                return Single.error(writerException);
            }

            final Bitmap bmp = Bitmap.createBitmap(codeWidth, codeHeight, Bitmap.Config.ARGB_8888);
            for (int x = 0; x < codeWidth; x++) {
                for (int y = 0; y < codeHeight; y++) {
                    // Light modules are skipped, and a new ARGB_8888 bitmap starts fully
                    // transparent, so only the bars get the color and the gaps stay see-through.
                    if (bitMatrix.get(x, y)) {
                        bmp.setPixel(x, y, color);
                    }
                }
            }

            final Canvas canvas = new Canvas(bmp);
            final Rect srcRect = new Rect(0, 0, codeWidth, codeHeight);
            final Rect dstRect = new Rect(0, 0, codeWidth, codeHeight);
            canvas.drawBitmap(bmp, srcRect, dstRect, null);

            // filter=false scales by nearest neighbour, which keeps the bar edges sharp; for
            // example, width 1260 doubles each of the 630 columns and height 200 repeats the
            // single row 200 times.
            final Bitmap newBitmap = Bitmap.createScaledBitmap(bmp, width, height, false);
            // The intermediate strip is recycled once scaled, because only newBitmap is emitted.
            bmp.recycle();
            return Single.just(newBitmap);
        });
    }

}
