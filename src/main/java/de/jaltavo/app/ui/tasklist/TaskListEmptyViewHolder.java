package de.jaltavo.app.ui.tasklist;

import android.support.v7.widget.RecyclerView;

/**
 * Dummy viewHolder for empty list.
 * Should not be used in adapter.
 */
public class TaskListEmptyViewHolder extends RecyclerView.ViewHolder {

    /**
     * Protected ctor, this viewHolder is not meant to be used.
     */
    protected TaskListEmptyViewHolder() {
        // RecyclerView.ViewHolder rejects a null itemView, so this constructor throws when called.
        super(null);
    }
}
