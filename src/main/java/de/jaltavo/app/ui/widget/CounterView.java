/*
 * Draws a number whose changed characters can roll to their new values. setCounterText hands the
 * characters to CounterColumnManager and then either starts the ValueAnimator or jumps straight to
 * fraction 1. While the animator runs, each frame feeds its fraction from 0 to 1 to
 * columnManager.animate. Measuring and drawing both take the width from the columns' total max
 * width and the height from CounterDrawMetrics' line height, so every step that changes the
 * columns also requests a layout. Text size and colour come from the standard textSize and
 * textColor attributes.
 */
package de.jaltavo.app.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Text view for the points balance in the toolbar. A changed number rolls each digit column from
 * the old to the new value; CounterColumnManager keeps the columns and draws them.
 */
public class CounterView extends View {

    /**
     * The indices 0 and 1 used in the constructor follow the order of this array.
     */
    private static final int[] ATTRS = { android.R.attr.textSize, android.R.attr.textColor };

    private final Paint textPaint;
    private final CounterDrawMetrics metrics;
    private final CounterColumnManager columnManager;
    private final ValueAnimator animator;

    private String text;

    public CounterView(Context context) {
        this(context, null);
    }

    public CounterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CounterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        // Without a textSize attribute the size is 20sp, e.g. 60 px at a scaled density of 3.
        textPaint.setTextSize(a.getDimensionPixelSize(0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics())));
        textPaint.setColor(a.getColor(1, Color.WHITE));
        a.recycle();

        // Metrics and the column manager work from this same paint, so a size change made in
        // setTitleDimensions reaches them after metrics.reset.
        metrics = new CounterDrawMetrics(textPaint);
        columnManager = new CounterColumnManager(metrics);

        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // The width can change while the columns roll, so every frame asks for a new layout as
        // well as a redraw.
        animator.addUpdateListener(animation -> {
            columnManager.animate(animation.getAnimatedFraction());
            requestLayout();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The columns end on their target characters and shrink to their target widths.
                columnManager.animate(1f);
                columnManager.resetMaxWidths();
                requestLayout();
                invalidate();
            }
        });
    }

    public String getText() {
        return text;
    }

    /**
     * Shows the text at once, without rolling.
     */
    public void setText(String text) {
        setCounterText(text, false);
    }

    public void setAnimationDuration(long duration) {
        animator.setDuration(duration);
    }

    /**
     * Shows the text; with animate the columns roll from the characters shown before to the new
     * ones. The same text again changes nothing.
     */
    public void setCounterText(String text, boolean animate) {
        // The text is stored even when the characters shown are unchanged; null counts as no
        // characters.
        this.text = text;
        final char[] chars = text == null ? new char[0] : text.toCharArray();
        // Setting the same characters twice, e.g. "1200", returns here without restarting a
        // running roll.
        if (columnManager.matches(chars)) {
            return;
        }
        // Cancelling a running ValueAnimator also fires onAnimationEnd, so the previous roll first
        // jumps to its end before the new characters are handed over.
        if (animator.isRunning()) {
            animator.cancel();
        }
        // update must come before start or animate(1f), because the fraction is applied to the
        // columns that update has just set up.
        columnManager.update(chars, animate);
        if (animate) {
            animator.start();
        } else {
            // The same steps as onAnimationEnd, run at once when no roll is wanted.
            columnManager.animate(1f);
            columnManager.resetMaxWidths();
            requestLayout();
            invalidate();
        }
    }

    /**
     * @param textSize text size in pixels
     * @param digitWidth width of every digit in pixels, so the digits keep their places while rolling
     */
    public void setTitleDimensions(int textSize, int digitWidth) {
        textPaint.setTextSize(textSize);
        // The metrics are reset before the widths are recalculated, so that the widths use the new
        // text size and digit width.
        metrics.reset();
        metrics.setDigitWidth(digitWidth);
        columnManager.recalculateWidths();
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: padding of 8 on each side and a total width of 40.2 px give ceil 41 plus 16, so
        // 57 px, before resolveSize applies the parent's limits.
        final int width = getPaddingLeft() + (int) Math.ceil(columnManager.getTotalMaxWidth()) + getPaddingRight();
        final int height = getPaddingTop() + (int) Math.ceil(metrics.getLineHeight()) + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Only the current line shows; the neighbouring characters of a rolling column are clipped.
        canvas.translate(getPaddingLeft(), getPaddingTop());
        // The clip is set after the padding shift and before the ascent shift, so it covers
        // exactly the content box of one line.
        canvas.clipRect(0f, 0f, columnManager.getTotalMaxWidth(), metrics.getLineHeight());
        canvas.translate(0f, metrics.getAscent());
        columnManager.draw(canvas, textPaint);
        canvas.restore();
    }
}
