/*
 * Turns RecyclerView touch gestures into ItemTouchHelperAdapter calls. A long-press drag reorders
 * items through onItemMove, a swipe reports its position and direction through onItemMoved, and
 * the end of a gesture calls onItemDismiss, but only if a move was recorded. lastFromPosition and
 * lastToPosition serve two purposes: they suppress repeated onMove reports, and they signal to
 * clearView that a drag happened. While a swipe is in progress, onChildDraw paints a coloured
 * rounded background and an icon behind the item. The two bitmaps are decoded on first use and
 * then cached.
 */
package de.jaltavo.app.ui.tasklist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import de.jaltavo.app.R;
import de.jaltavo.app.ui.ItemTouchHelperAdapter;

public class TaskItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperAdapter adapter;
    private final Paint paint;
    private final RectF background;

    /**
     * Integer.MIN_VALUE is the sentinel for "no move recorded since the last clearView".
     */
    private int lastFromPosition = Integer.MIN_VALUE;
    private int lastToPosition = Integer.MIN_VALUE;

    // holds the bitmap for swiping
    private Bitmap doneBitmap;
    /**
     * Stays null until the first left swipe is drawn, and is reused after that.
     */
    private Bitmap deleteBitmap;

    public TaskItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        this.adapter = adapter;
        this.paint = new Paint();
        paint.setAntiAlias(true);
        this.background = new RectF(0, 0, 0, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = 0;
        if (viewHolder.getItemViewType() == 1) {
            // for items we want to drag up and down
            dragFlags = makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);

        } else if (viewHolder.getItemViewType() == 3) {
            // for done items we only want swipe to enabled
            dragFlags = makeMovementFlags(0, ItemTouchHelper.START | ItemTouchHelper.END);
        }
        return dragFlags;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

        int fromId = viewHolder.getAdapterPosition();
        int toId = target.getAdapterPosition();

        // ensures that the adapter is only called once per position change
        boolean hasMoved = fromId != toId && (fromId != lastFromPosition || toId != lastToPosition);

        if (hasMoved) {
            lastFromPosition = fromId;
            lastToPosition = toId;

            return adapter.onItemMove(fromId, toId);
        }

        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The swipe is reported through onItemMoved, with the direction flag passed through
        // unchanged.
        adapter.onItemMoved(viewHolder.getAdapterPosition(), direction);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        // inform adapter about dismiss event
        if (lastFromPosition != Integer.MIN_VALUE && lastToPosition != Integer.MIN_VALUE) {
            adapter.onItemDismiss(viewHolder.getAdapterPosition());

            // reset last known positions
            lastFromPosition = Integer.MIN_VALUE;
            lastToPosition = Integer.MIN_VALUE;
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            View itemView = viewHolder.itemView;
            Context context = itemView.getContext();

            float width = itemView.getWidth();

            // Paints only while the item has moved no more than its own width in either direction.
            if (dX + width >= 0 && dX - width <= 0) {

                // Draw colored background and icon
                float itemMargin = ((RecyclerView.LayoutParams) itemView.getLayoutParams()).leftMargin;
                float bitmapMargin = context.getResources().getDimension(R.dimen.shoppinglist_icon_margin);
                float itemRadius = context.getResources().getDimension(R.dimen.cardview_default_radius);
                if (dX > 0) {
                    // drag right
                    paint.setColor(context.getResources().getColor(R.color.green_100));
                    Bitmap bitmap = getDoneBitmap(context);
                    float top = (itemView.getHeight() / 2f) - bitmap.getHeight() / 2f;
                    // The right edge extends by twice the corner radius so the rounded end tucks
                    // under the item. For example, dX 100, margin 16 and radius 8 give a right
                    // edge of 132.
                    background.set(itemView.getLeft(), itemView.getTop(), (dX + itemMargin) + 2 * itemRadius, itemView.getBottom());
                    c.drawRoundRect(background, itemRadius, itemRadius, paint);
                    c.drawBitmap(bitmap, itemMargin + bitmapMargin, itemView.getTop() + top, null);
                } else if (dX < 0) {
                    // drag left
                    paint.setColor(context.getResources().getColor(R.color.red_100));
                    Bitmap bitmap = getDeleteBitmap(context);
                    float top = (itemView.getHeight() / 2f) - bitmap.getHeight() / 2f;
                    float bitmapWidth = bitmap.getWidth();
                    // Mirrors the right-swipe case: the left edge moves with dX, plus the extra
                    // corner-radius width.
                    background.set(itemView.getRight() + dX - 2 * itemRadius, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                    c.drawRoundRect(background, itemRadius, itemRadius, paint);
                    c.drawBitmap(bitmap, (itemView.getRight() - bitmapWidth) - bitmapMargin, itemView.getTop() + top, null);
                }
            }
        }

        // Runs after the background is painted, so the translated item is drawn on top of it.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    /**
     * Only load the bitmap once.
     */
    private Bitmap getDoneBitmap(Context context) {
        if (doneBitmap == null) {
            doneBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_task_swipe_done);
        }

        return doneBitmap;
    }

    /**
     * Only load the bitmap once.
     */
    private Bitmap getDeleteBitmap(Context context) {
        if (deleteBitmap == null) {
            deleteBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_task_swipe_delete);
        }

        return deleteBitmap;
    }
}
