/*
 * An RxJava Function that stores all encoding parameters when it is constructed. When applied, it
 * forwards them, together with the incoming value, to BarcodeGenerator.encodeToSingle and returns
 * the resulting Single unchanged.
 */
package de.jaltavo.core.qrcode.zxing;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import io.reactivex.functions.Function;

final class EncodeToSingleFunction implements Function {
    private BarcodeGenerator generator;
    private ErrorCorrectionLevel errorCorrectionLevel;
    private int margin;
    private String contents;
    private BarcodeFormat format;
    private int width;
    private int height;
    private Context context;

    EncodeToSingleFunction(BarcodeGenerator generator, ErrorCorrectionLevel errorCorrectionLevel, int margin, String contents, BarcodeFormat format, int width, int height, Context context) {
        this.generator = generator;
        this.errorCorrectionLevel = errorCorrectionLevel;
        this.margin = margin;
        this.contents = contents;
        this.format = format;
        this.width = width;
        this.height = height;
        this.context = context;
    }

    @Override
    public Object apply(Object applicationContext) throws Exception {
        // The applied value is cast to Context, so any other type fails with a ClassCastException.
        // It is passed only as the application context, while the black color is read from the
        // stored context. Exceptions from encodeToSingle pass straight through apply.
        return generator.encodeToSingle(errorCorrectionLevel, margin, contents, format, width, height, context, (Context) applicationContext);
    }
}
