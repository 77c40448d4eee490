/*
 * Tells DiffUtil how the visible items of an old and a new TaskListPayload differ, so a
 * RecyclerView adapter can update only the changed rows: sizes come from each payload's visible
 * count, identity from item ids and content from item equality.
 */
package de.jaltavo.app.ui.tasklist;

import android.support.v7.util.DiffUtil;

public class TaskListPayloadDiffUtilCallback extends DiffUtil.Callback {

    private TaskListPayload oldPayload;
    private TaskListPayload newPayload;

    public TaskListPayloadDiffUtilCallback(TaskListPayload oldPayload, TaskListPayload newPayload) {
        this.oldPayload = oldPayload;
        this.newPayload = newPayload;
    }

    @Override
    public int getOldListSize() {
        // A null payload counts as an empty list, so the first load diffs against zero items and
        // DiffUtil then asks for no positions in it.
        return oldPayload != null ? oldPayload.getVisibleCount() : 0;
    }

    @Override
    public int getNewListSize() {
        return newPayload != null ? newPayload.getVisibleCount() : 0;
    }

    @Override
    public boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
        return oldPayload.getItem(oldItemPosition).getId() == newPayload.getItem(newItemPosition).getId();

    }

    @Override
    public boolean areContentsTheSame(final int oldItemPosition, final int newItemPosition) {
        return oldPayload.getItem(oldItemPosition).equals(newPayload.getItem(newItemPosition));
    }
}
