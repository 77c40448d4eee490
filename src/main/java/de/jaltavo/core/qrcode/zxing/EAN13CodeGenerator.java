/*
 * Fixes the BarcodeGenerator's writer to an EAN13Writer, so every code it renders is EAN-13.
 */
package de.jaltavo.core.qrcode.zxing;

import com.google.zxing.oned.EAN13Writer;

public class EAN13CodeGenerator extends BarcodeGenerator {

    public EAN13CodeGenerator(final EAN13Writer barcodeWriter) {
        super(barcodeWriter);
    }

}
