/*
 * Draws a list of drawables as one image. A single drawable is drawn as it is. Two to four
 * drawables are each drawn at half scale in a grid worked out from the bounds and a spacing.
 */
package de.jaltavo.core.ui.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

import java.util.List;

public class MultiDrawable extends Drawable {

    private final List<Drawable> drawables;
    private int spacing;

    /**
     * The list is used as given and read on each draw. It needs at least one element, because any
     * size other than one reaches get(1).
     */
    public MultiDrawable(List<Drawable> drawables, int spacing) {
        this.drawables = drawables;
        this.spacing = spacing;
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawables.size() == 1) {
            drawables.get(0).draw(canvas);
        } else {
            // For bounds of 100x100 and a spacing of 10: halfWidth = 90 / 3 = 30, halfX = 100 - 60
            // = 40, and halfHeight = 100 - 60 = 40.
            int halfWidth = (getBounds().width() - spacing) / 3;
            int halfX = getBounds().width() - halfWidth * 2;
            int halfHeight = (getBounds().height() - halfWidth * 2);

            canvas.save();
            // This offset is in unscaled pixels. The translations after each scale(0.5F) are in
            // halved units, so translate(0, 20) moves by 10 real pixels.
            canvas.translate(halfWidth, halfWidth);

            // Two drawables are drawn side by side at half height. With three, drawable 0 sits on
            // the left and drawables 1 and 2 are stacked on the right.
            if (drawables.size() == 2 || drawables.size() == 3) {
                canvas.save();
                canvas.scale(0.5F, 0.5F);
                canvas.translate(0, halfHeight / 2);
                drawables.get(0).draw(canvas);
                canvas.restore();
            }

            if (drawables.size() == 2) {
                canvas.save();
                canvas.scale(0.5F, 0.5F);
                canvas.translate(halfX + halfWidth, halfHeight / 2);
                drawables.get(1).draw(canvas);
                canvas.restore();
            } else {
                canvas.save();
                canvas.scale(0.5F, 0.5F);
                canvas.translate(halfX + halfWidth, 0);
                drawables.get(1).draw(canvas);
                canvas.translate(0, halfHeight + halfWidth);
                drawables.get(2).draw(canvas);
                canvas.restore();
            }
            // With four or more drawables, 0 and 3 fill the left column and the rest are ignored.
            if (drawables.size() >= 4) {
                canvas.save();
                canvas.scale(0.5F, 0.5F);
                drawables.get(0).draw(canvas);
                canvas.translate(0, halfHeight + halfWidth);
                drawables.get(3).draw(canvas);
                canvas.restore();
            }

            canvas.restore();
        }
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
