/*
 * Draws a Code 128 barcode through the generator that BarcodeModule provides and reads it back
 * with ZXing's Code128Reader. Native graphics mode lets the bitmap's pixels be read as drawn. The
 * bars along the middle row go into a BitArray and are decoded; content outside Code 128 makes the
 * returned single fail.
 */
package de.jaltavo.core.qrcode.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.Code128Reader;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Code128CodeGeneratorTest {

    private final Code128CodeGenerator generator = new BarcodeModule().provideCode128CodeGenerator(new Code128Writer());

    /** The digital card's barcode (FNC1 + card number) reads back from the drawn bars. */
    @Test
    public void cardBarcodeDecodesToTheCardNumber() throws Exception {
        Bitmap bitmap = generator.generateBarcodeBitmap("\u00f1" + "3083420000000017", 1260, 40, ErrorCorrectionLevel.H, BarcodeFormat.CODE_128, Color.BLACK).blockingGet();
        assertEquals(1260, bitmap.getWidth());
        assertEquals(40, bitmap.getHeight());

        BitArray row = new BitArray(bitmap.getWidth());
        for (int x = 0; x < bitmap.getWidth(); x++) {
            // Row 20 is the middle of the 40-pixel height; each column must match row 0, so every
            // bar spans the full height.
            int pixel = bitmap.getPixel(x, 20);
            assertEquals(pixel, bitmap.getPixel(x, 0));
            // Non-transparent pixels are bars and must be the requested black; transparent ones
            // are spaces.
            if (Color.alpha(pixel) != 0) {
                assertEquals(Color.BLACK, pixel);
                row.set(x);
            }
        }
        // The text is checked with endsWith, since the leading FNC1 may add to the decoded text.
        assertTrue(new Code128Reader().decodeRow(20, row, null).getText().endsWith("3083420000000017"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void contentOutsideCode128FailsTheSingle() {
        // The euro sign is outside Code 128's character set; blockingGet rethrows the single's
        // IllegalArgumentException.
        generator.generateBarcodeBitmap("\u20ac", 630, 10, ErrorCorrectionLevel.H, BarcodeFormat.CODE_128, Color.BLACK).blockingGet();
    }
}
