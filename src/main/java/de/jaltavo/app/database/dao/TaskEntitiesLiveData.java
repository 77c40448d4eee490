/*
 * Publishes all TaskEntity rows of a RoomSQLiteQuery as ComputableLiveData, running the query
 * against the database of the TaskDao_Impl in dao. compute() delegates to loadEntities(), which
 * registers a "Task" table observer once and then reads the cursor row by row into a new list. The
 * observer's invalidate() call makes ComputableLiveData recompute while active, so the list
 * follows writes to the table. The query and dao fields must be assigned from outside before the
 * first compute.
 */
package de.jaltavo.app.database.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;

import de.jaltavo.app.database.converter.TaskStatusConverter;
import de.jaltavo.app.database.entity.TaskEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

// All rows of the query, recomputed whenever the "Task" table is invalidated.
class TaskEntitiesLiveData extends ComputableLiveData<List<TaskEntity>> {
    RoomSQLiteQuery query;
    TaskDao_Impl dao;
    private InvalidationTracker.Observer observer;

    TaskEntitiesLiveData() {
    }

    @Override
    protected List<TaskEntity> compute() {
        return loadEntities();
    }

    protected List<TaskEntity> loadEntities() {
        // Only the first load creates and registers the observer; this field then holds its only
        // strong reference, since addWeakObserver keeps it weakly.
        if (this.observer == null) {
            this.observer = new InvalidationTracker.Observer("Task") {
                @Override
                public void onInvalidated(@NonNull Set<String> set) {
                    TaskEntitiesLiveData.this.invalidate();
                }
            };
            this.dao.database.getInvalidationTracker().addWeakObserver(this.observer);
        }
        List<TaskEntity> taskEntities;
        Cursor cursor = this.dao.database.query(this.query);
        try {
            // The query must return Id, ListId, Text, Status and SortOrder, or
            // getColumnIndexOrThrow throws before any row is read.
            int idColumn = cursor.getColumnIndexOrThrow("Id");
            int listIdColumn = cursor.getColumnIndexOrThrow("ListId");
            int titleColumn = cursor.getColumnIndexOrThrow("Text");
            int statusColumn = cursor.getColumnIndexOrThrow("Status");
            int sortOrderColumn = cursor.getColumnIndexOrThrow("SortOrder");

            // The row count only sizes the list; a query with no rows yields an empty list rather
            // than null.
            taskEntities = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                TaskEntity taskEntity = new TaskEntity();
                taskEntity.setTaskId(cursor.getLong(idColumn));
                taskEntity.setGroupId(cursor.getLong(listIdColumn));
                taskEntity.setTitle(cursor.getString(titleColumn));
                taskEntity.setStatus(TaskStatusConverter.fromCode(cursor.getInt(statusColumn)));
                taskEntity.setSortOrder(cursor.getLong(sortOrderColumn));
                taskEntities.add(taskEntity);
            }
            return taskEntities;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        // compute() reuses the query on every run, so it returns to Room's pool only when this
        // object is collected.
        this.query.release();
    }
}
