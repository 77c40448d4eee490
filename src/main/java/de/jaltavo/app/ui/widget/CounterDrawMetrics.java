package de.jaltavo.app.ui.widget;

import android.graphics.Paint;

import java.util.HashMap;
import java.util.Map;

/**
 * Caches character widths and offsets for drawing a counter.
 *
 */
    public class CounterDrawMetrics {

        /**
         * Per-character caches, cleared by reset and setDigitWidth.
         */
        private final Paint paint;
        private final Map<Character, Float> charWidths;
        private final Map<Character, Float> charOffsets;

        private float digitWidth;
        private float lineHeight;
        private float ascent;

        CounterDrawMetrics(Paint paint) {
            super();
            charWidths = new HashMap<>(256);
            charOffsets = new HashMap<>(256);

            this.paint = paint;

            reset();
        }

        /**
         * Call after the paint's size or typeface changes. fm.top is negative, so ascent comes out
         * positive.
         */
        void reset() {
            charWidths.clear();
            charOffsets.clear();

            Paint.FontMetrics fm = paint.getFontMetrics();
            lineHeight = fm.bottom - fm.top; // Compute the line height
            ascent = -fm.top;
        }

        float getCharWidth(char c) {
            // '\0' marks an empty column: zero width and zero offset.
            if (c == 0) {
                return 0f;
            }

            // The cached value may be missing, so check for null explicitly
            Float width = charWidths.get(c);
            if (width != null) {
                return width;
            }

            // With a fixed digit width all digits are equally wide, so columns do not shift. A
            // digitWidth of 0 means each character is measured.
            if ((Character.toString(c).matches("\\d") && digitWidth > 0.0f)) {
                width = digitWidth;
            } else {
                width = paint.measureText(Character.toString(c));
            }
            charWidths.put(c, width);

            return width;
        }

        float getCharOffset(char c) {
            if (c == 0) {
                return 0f;
            }

            // The cached value may be missing, so check for null explicitly
            Float offset = charOffsets.get(c);
            if (offset != null) {
                return offset;
            }

            String s = Character.toString(c);

            if (s.matches("\\d") && digitWidth > 0.0f) {
                // Centres the glyph in the digit cell. For example, digitWidth 20 and glyph 14
                // give an offset of 3.
                offset = (digitWidth - paint.measureText(s)) / 2.0f;
            } else {
                offset = 0.0f;
            }
            charOffsets.put(c, offset);

            return offset;
        }

        float getLineHeight() {
            return lineHeight;
        }

        float getAscent() {
            return ascent;
        }

        /**
         * Sets a fixed width used for all digits and clears the caches.
         */
        public void setDigitWidth(float digitWidth) {
            this.digitWidth = digitWidth;
            charWidths.clear();
            charOffsets.clear();
        }
    }
