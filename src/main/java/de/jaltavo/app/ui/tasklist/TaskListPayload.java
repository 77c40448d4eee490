package de.jaltavo.app.ui.tasklist;

import de.jaltavo.app.database.converter.TaskStatus;
import de.jaltavo.app.database.entity.TaskEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

/**
 * PayloadObject or DataHolder, which splits the tasks into to groups.<br/>
 * The done-items are hidden by default.
 * Also shows a viewHolder for the add view and the group divider.
 */

public class TaskListPayload {

    /**
     * Values for internal use.
     */

    @TaskItemViewType
    final static int TYPE_TODO_ITEM = 1;

    /**
     * TYPE_TODO_ITEM (1) and TYPE_DONE_ITEM (3) are compared as plain literals in
     * TaskItemTouchHelperCallback.getMovementFlags, so renumbering them needs a matching change
     * there.
     */
    @TaskItemViewType
    final static int TYPE_DONE_DIVIDER = 2;

    @TaskItemViewType
    final static int TYPE_DONE_ITEM = 3;

    @TaskItemViewType
    final static int TYPE_EMPTY_VIEW = 4;

    @TaskItemViewType
    final static int TYPE_ADD_VIEW = 0;

    /**
     * Enumerates the different viewTypes of the items.
     */
    public @interface TaskItemViewType {
    }

    /**
     * Holds the items and the corresponding viewType
     */
    private final List<TaskListItem> items;

    /**
     * Holds the number of done-items, to returning the amount of only todo-items.
     */
    private final int doneCount;

    /**
     * Flag if done items should be shown.
     */
    private boolean showDone;

    /**
     * Count of sections showing dividers.
     */
    private int sectionCount;

    /**
     * A task list item which contains the data of the task and the view type.
     */
    static class TaskListItem {
        /**
         * Task rows use the task id; the add view, divider and empty view use fixed ids near
         * Integer.MIN_VALUE.
         */
        private long id;
        @TaskItemViewType
        private int viewType;
        @Nullable
        private TaskEntity entity;

        public TaskListItem(long id, @Nullable TaskEntity entity, @TaskItemViewType int viewType) {
            this.id = id;
            this.entity = entity;
            this.viewType = viewType;
        }

        public long getId() {
            return id;
        }

        @Nullable
        public TaskEntity getEntity() {
            return entity;
        }

        public int getViewType() {
            return viewType;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            TaskListItem that = (TaskListItem) o;

            // Equal only if id, view type and entity all match, so a row with the same id but a
            // changed entity is not equal.
            return id == that.id && viewType == that.viewType && (entity != null ? entity.equals(that.entity) : that.entity == null);

        }

        @Override
        public int hashCode() {
            // Folds the long id into an int and combines the same fields that equals compares.
            int result = (int) (id ^ (id >>> 32));
            result = 31 * result + (entity != null ? entity.hashCode() : 0);
            result = 31 * result + viewType;
            return result;
        }
    }

    /**
     * Creates a task list payLoad depending on a list of {@link TaskEntity tasks} and the current state of showDone.
     *
     * @param taskEntities the tasks List
     * @param showDone     flag to only show not done tasks in byDefault mode
     */
    public TaskListPayload(List<TaskEntity> taskEntities, boolean showDone) {
        // update internal states
        this.showDone = showDone;

        // fill tasks in two separate holding lists
        ArrayList<TaskEntity> todoList = new ArrayList<>();
        ArrayList<TaskEntity> doneList = new ArrayList<>();
        for (TaskEntity taskEntity : taskEntities) {
            if (taskEntity.getStatus() == TaskStatus.TODO) {
                todoList.add(taskEntity);
            } else if (taskEntity.getStatus() == TaskStatus.DONE) {
                doneList.add(taskEntity);
            }
        }

        // build new item list
        doneCount = doneList.size();
        List<TaskListItem> items = new ArrayList<>();

        // add the input item / add view, which is always on the first index and could be used for a longLiving create
        items.add(new TaskListItem(Integer.MIN_VALUE + 1, null, TYPE_ADD_VIEW));
        // Counts the add view here and the divider below; the private constructor leaves this at
        // 0.
        sectionCount++;

        // add items, if no items just a input view for creating new item
        for (TaskEntity taskEntity : todoList) {
            items.add(new TaskListItem(taskEntity.getTaskId(), taskEntity, TYPE_TODO_ITEM));
        }

        // add empty item when there are no todo items
        if (todoList.isEmpty()) {
            items.add(new TaskListItem(Integer.MIN_VALUE + 3, null, TYPE_EMPTY_VIEW));
        }

        // add divider with done items
        if (!doneList.isEmpty()) {
            // The fixed ids Integer.MIN_VALUE + 1, + 2 and + 3 keep these rows identical across
            // payloads.
            items.add(new TaskListItem(Integer.MIN_VALUE + 2, null, TYPE_DONE_DIVIDER));
            sectionCount++;
        }

        // add done list below todo list
        for (TaskEntity taskEntity : doneList) {
            // Done rows always come last, which lets getVisibleCount hide them by trimming
            // doneCount off the end.
            items.add(new TaskListItem(taskEntity.getTaskId(), taskEntity, TYPE_DONE_ITEM));
        }
        this.items = items;
    }

    /**
     * Creates a new payload for internal use e.g. for building a new payload wit setShowDone(boolean).
     *
     * @param items    the items list
     * @param doneSize the count of done items
     * @param showDone flag if done items should be shown
     */
    private TaskListPayload(List<TaskListItem> items, int doneSize, boolean showDone) {
        // Keeps the given list itself, not a copy.
        this.items = items;
        this.doneCount = doneSize;
        this.showDone = showDone;
    }

    /**
     * Creates a DataHolder object with a empty list.
     */
    public TaskListPayload() {
        // An empty payload holds just the add view and the empty view, so its visible count is 2.
        this(new ArrayList<TaskEntity>(), false);
    }

    /**
     * Returns the visible count of items.
     * If {@link #showDone} is set to true, all items are visible.
     *
     * @return visible items in list.
     */
    public int getVisibleCount() {
        return showDone ? items.size() : items.size() - doneCount;
    }

    /**
     * Returns an item in the holding list.
     *
     * @param position position of observed item
     * @return the item at the given position
     */
    public TaskListItem getItem(int position) {
        return items.get(position);
    }

    /**
     * Swap items in list.
     *
     * @param moveFrom moveFrom
     * @param moveTo   moveTo
     */
    public void swapItems(int moveFrom, int moveTo) {
        // Positions index the full list, hidden done rows included; an out-of-range position
        // throws IndexOutOfBoundsException.
        Collections.swap(items, moveFrom, moveTo);
    }

    /**
     * Switch flag if done items should be shown or not.
     *
     * @param showDone if done items should be shown
     */
    public void setShowDone(boolean showDone) {
        this.showDone = showDone;
    }

    /**
     * Returns a copy of the current data holder.
     *
     * @return copied payload
     */
    public TaskListPayload copy() {
        // The copy shares the item list, so a swap on either payload shows in both; only showDone
        // is independent.
        return new TaskListPayload(items, doneCount, showDone);
    }
}
