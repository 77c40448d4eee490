package de.jaltavo.app.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * stores the state of a column (a digit or other character) within a set of columns + the animation logic for that column.
 */
    public class CounterColumn {

        private final CounterDrawMetrics metrics;

        private char currentChar;
        private char targetChar;

        private float previousWidth;
        private float width;
        /**
         * Width of the target character
         */
        private float targetWidth;
        /**
         * Maximum of previous- and target-width.
         *
         * To avoid jumpiness while the animation goe from max(previousWidth, targetWidth) to targetWidth, we store the maximum during the
         * animation.
         */
        private float maxWidth;

        private int startIndex;
        private int endIndex;
        /**
         * = Character index to draw
         */
        private int index;
        /**
         * = Pixel offset from zero for drawing
         */
        private float offset;
        /**
         * Line height
         */
        private float step;
        /**
         * = Scroll direction (1 or -1)
         */
        private int direction;

        /**
         * The render offset saved at the last update of this column
         */
        private float previousOffset;

        /**
         * The offset from the last render of this column
         */
        private float lastOffset;
        /**
         * The characters of this scroller
         */
        private char[] chars;

        CounterColumn(CounterDrawMetrics metrics) {
            super();
            this.metrics = metrics;
            currentChar = 0;
            targetChar = 0;
        }

        /**
         * Starts a new scroll toward nextChar through nextChars. The width stays at maxWidth until
         * animate reaches dt 1.
         */
        void update(char nextChar, char[] nextChars, boolean scrollUp) {
            chars = nextChars;
            targetChar = nextChar;

            previousWidth = width;
            targetWidth = metrics.getCharWidth(nextChar);
            // For example, a previous width of 10 and a target of 14 keep the column at 14 during
            // the animation.
            maxWidth = Math.max(previousWidth, targetWidth);
            computeIndexRange(scrollUp);
            // +1 when the index grows (scrolling up), -1 otherwise. A single character gives start
            // = end = 0, so the direction is 1.
            direction = endIndex >= startIndex ? 1 : -1;
            // An interrupted scroll starts from its last drawn offset, which animate fades
            // linearly to 0.
            previousOffset = lastOffset;
            lastOffset = 0;
        }

        char getCurrentChar() {
            return currentChar;
        }

        char getTargetChar() {
            return targetChar;
        }

        float getWidth() {
            return width;
        }

        float getMaxWidth() {
            return maxWidth;
        }

        private void computeIndexRange(boolean scrollUp) {
            startIndex = scrollUp ? 0 : chars.length -1;
            endIndex = scrollUp ? chars.length -1 : 0;
        }

        void resetMaxWidth() {
            maxWidth = width;
        }

        /**
         * dt is the progress from 0 to 1. At exactly 1 the column snaps to the target character
         * and width.
         */
        void animate(float dt) {
            if (dt == 1) {
                currentChar = targetChar;
                lastOffset = 0;
                previousOffset = 0;
            }

            float step = metrics.getLineHeight();
            int steps = Math.abs(endIndex - startIndex);
            // step cancels out, so line = steps * dt. For example, 9 steps at dt 0.5 give 4.5: the
            // index moves 4 along the direction and the offset is half a line.
            float line = step * steps * dt / step;
            float offsetEnd = previousOffset * (1 - dt);
            float offsetStart = (line - ((int)line)) * step * direction + offsetEnd;
            this.offset = offsetStart;
            this.index = startIndex + ((int)line) * direction;
            this.step = step;

            this.width = dt == 1 ? targetWidth : maxWidth;
        }

        /**
         * Draws the character at index and its neighbours on both sides, so two rows show while
         * scrolling.
         */
        void draw(Canvas canvas, Paint paint) {
            if (drawChar(canvas, paint, chars, index, offset)) {
                // Negative indices are the slots handled in drawChar: -1 draws currentChar and -2
                // draws targetChar.
                if (index >= 0) {
                    currentChar = chars[index];
                } else if (index == -2) {
                    currentChar = targetChar;
                }
                lastOffset = offset;
            }

            drawChar(canvas, paint, chars, index + 1, offset - step);
            drawChar(canvas, paint, chars, index - 1, offset + step);
        }

        /**
         * Returns false when nothing was drawn for charIndex.
         */
        private boolean drawChar(Canvas canvas, Paint paint, char[] chars, int charIndex, float offset) {
            if (charIndex >= 0 && charIndex < chars.length) {
                canvas.drawText(chars, charIndex, 1, metrics.getCharOffset(chars[charIndex]), -offset, paint);
            } else if (startIndex == -1 && charIndex == -1) {
                canvas.drawText(Character.toString(currentChar), 0, 1, 0, -offset, paint);
            } else if (endIndex == -2 && charIndex == -2) {
                canvas.drawText(Character.toString(targetChar), 0, 1, 0, -offset, paint);
            } else {
                return false;
            }
            return true;
        }

        void resetWidth() {
            width = metrics.getCharWidth(getCurrentChar());
            maxWidth = width;
        }
    }
