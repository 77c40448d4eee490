/*
 * Adds nothing beyond its constructor, which hands the Code128Writer on to BarcodeGenerator.
 */
package de.jaltavo.core.qrcode.zxing;

import com.google.zxing.oned.Code128Writer;

/**
 * Barcode generator tied to Code 128 through the writer its constructor requires.
 */
public class Code128CodeGenerator extends BarcodeGenerator {

    public Code128CodeGenerator(final Code128Writer barcodeWriter) {
        super(barcodeWriter);
    }

}
