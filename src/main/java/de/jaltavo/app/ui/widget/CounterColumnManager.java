/*
 * Keeps the ordered CounterColumn list behind an animated counter and passes each operation on to
 * every column. update first drops columns whose width is zero. It then asks CounterUtils for a
 * per-position action that adds, edits or empties a column, and gives each column its next
 * character and the characters to scroll through. animate and draw then walk the columns in order,
 * with draw shifting the canvas right by each column's width. The width sums let a caller size the
 * counter during and after animation.
 */
package de.jaltavo.app.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

/**
 * Manages all columns of a counter.
 *
 */
    public class CounterColumnManager {

        private final CounterDrawMetrics metrics;

        /**
         * Columns in left-to-right draw order, including emptied ones that are still shrinking.
         */
        final ArrayList<CounterColumn> columns;

        CounterColumnManager(CounterDrawMetrics metrics) {
            super();
            this.columns = new ArrayList<>();
            this.metrics = metrics;
        }

        /**
         * Returns whether the target characters of the columns equal the given text.
         */
        boolean matches(char[] text) {
            // Compares target characters, not current ones, so a counter still animating toward
            // text already matches it; a length difference never matches.
            boolean matches = false;
            final int textLen = text.length;
            final int len = columns.size();
            if (textLen == len) {
                matches = true;
                for (int i = 0; i < textLen; i++) {
                    final char c = text[i];
                    final CounterColumn column = columns.get(i);
                    if (c != column.getTargetChar()) {
                        matches = false;
                        break;
                    }
                }
            }
            return matches;
        }

        void update(char[] text, boolean increment) {
            // Delete empty columns
            for (int i = 0; i < columns.size(); ) {
                final CounterColumn c = columns.get(i);
                if (c.getWidth() > 0.0f) {
                    i++;
                } else {
                    columns.remove(i);
                }
            }

            // Lets make sure there is enough columns for all characters
            char[] currentChars = getCurrentChars();
            // One action per output position, as handled by the switch below: 0 edits, 1 inserts
            // and 2 empties a column.
            int[] comparisons = CounterUtils.getPaddingFlags(currentChars, text);
            char[][] scrambledPerColumn = CounterUtils.formatDigits(currentChars, text, increment);
            // All columns share one direction: up unless CounterUtils.isLessThan reports the new
            // text as lower than the current one.
            boolean scrollDirectionUpdate = !CounterUtils.isLessThan(text, currentChars);
            // charsOffset walks text and only moves for actions that take a character, while
            // colOffset walks columns for every action. Emptied columns therefore stay in place
            // until a later update removes them.
            int charsOffset = 0;
            int colOffset = 0;
            for (int i = 0; i < comparisons.length; i++) {
                char[] scrambled = scrambledPerColumn[i];
                switch (comparisons[i]) {
                    // add a column
                    case 1:
                        // The new column is inserted at colOffset and falls through, so it is
                        // updated like an existing one.
                        columns.add(colOffset, new CounterColumn(metrics));
                        // Fall-through:
                    // edit a column
                    case 0:
                        CounterColumn c = columns.get(colOffset);
                        char char1 = text[charsOffset];
                        c.update(char1, scrambled, scrollDirectionUpdate);
                        colOffset++;
                        charsOffset++;
                        break;
                    // remove a column: it scrolls towards an empty character
                    case 2:
                        c = columns.get(colOffset);
                        c.update('\0', scrambled, scrollDirectionUpdate);
                        colOffset++;
                        break;
                    default:
                        throw new IllegalArgumentException("Unknown action: " + comparisons[i]);
                }
            }
        }

        void resetMaxWidths() {
            int len = columns.size();
            for (int i = 0; i < len; i++) {
                CounterColumn counterColumn = columns.get(i);
                counterColumn.resetMaxWidth();
            }
        }

        void animate(float dt) {
            int len = columns.size();
            for (int i = 0; i < len; i++) {
                CounterColumn counterColumn = columns.get(i);
                counterColumn.animate(dt);
            }
        }

        /**
         * Uses each column's max width, which holds steady while columns change size
         * mid-animation.
         */
        float getTotalMaxWidth() {
            int len = columns.size();
            float sum = 0;
            for (int i = 0; i < len; i++) {
                sum += columns.get(i).getMaxWidth();
            }
            return sum;
        }

        float getTotalWidth() {
            int len = columns.size();
            float sum = 0;
            for (int i = 0; i < len; i++) {
                sum += columns.get(i).getWidth();
            }
            return sum;
        }

        char[] getCurrentChars() {
            final int len = columns.size();
            final char[] arr = new char[len];
            for (int i = 0; i < len; i++) {
                arr[i] = columns.get(i).getCurrentChar();
            }
            return arr;
        }

        void draw(Canvas canvas, Paint paint) {
            int len = columns.size();
            for (int i = 0; i < len; i++) {
                CounterColumn c = columns.get(i);
                c.draw(canvas, paint);
                // The canvas stays translated by the total width afterwards, so a caller that
                // needs the original origin must save and restore around this call.
                canvas.translate(c.getWidth(), 0);
            }
        }

        /**
         * Re-measures each column from its current character, e.g. after the metrics' digit width
         * changed.
         */
        void recalculateWidths() {
            int len = columns.size();
            for (int i = 0; i < len; i++) {
                CounterColumn c = columns.get(i);
                c.resetWidth();
            }
        }
    }
