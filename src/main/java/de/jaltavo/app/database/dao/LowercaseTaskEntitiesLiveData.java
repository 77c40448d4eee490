/*
 * Maps every row of a RoomSQLiteQuery to a TaskEntity and publishes the list as
 * ComputableLiveData, querying the database of the TaskDao_Impl stored in dao. The first compute()
 * adds an observer on the table name "task" whose callback calls invalidate(), so later writes
 * make compute() run again while the LiveData is active. The query and dao fields are filled in
 * from outside and must be set before that first compute.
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

// All rows of the query, recomputed whenever the "task" table is invalidated.
class LowercaseTaskEntitiesLiveData extends ComputableLiveData<List<TaskEntity>> {
    RoomSQLiteQuery query;
    TaskDao_Impl dao;
    /**
     * Holds the observer strongly because the tracker keeps it only weakly; dropping this field
     * would let it be collected and stop the updates.
     */
    private InvalidationTracker.Observer observer;

    LowercaseTaskEntitiesLiveData() {
    }

    @Override
    protected List<TaskEntity> compute() {
        return loadEntities();
    }

    protected List<TaskEntity> loadEntities() {
        if (this.observer == null) {
            this.observer = new InvalidationTracker.Observer("task") {
                @Override
                public void onInvalidated(@NonNull Set<String> set) {
                    LowercaseTaskEntitiesLiveData.this.invalidate();
                }
            };
            // The null check above ensures this observer is passed to addWeakObserver(...) only on the first
            // load.
            this.dao.database.getInvalidationTracker().addWeakObserver(this.observer);
        }
        List<TaskEntity> taskEntities;
        Cursor cursor = this.dao.database.query(this.query);
        try {
            // getColumnIndexOrThrow throws if any of these five columns is missing, so the query
            // must select Id, ListId, Text, Status and SortOrder.
            int idColumn = cursor.getColumnIndexOrThrow("Id");
            int listIdColumn = cursor.getColumnIndexOrThrow("ListId");
            int titleColumn = cursor.getColumnIndexOrThrow("Text");
            int statusColumn = cursor.getColumnIndexOrThrow("Status");
            int sortOrderColumn = cursor.getColumnIndexOrThrow("SortOrder");

            // The row count only sizes the list; an empty result publishes an empty list rather
            // than null.
            taskEntities = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                TaskEntity taskEntity = new TaskEntity();
                taskEntity.setTaskId(cursor.getLong(idColumn));
                taskEntity.setGroupId(cursor.getLong(listIdColumn));
                taskEntity.setTitle(cursor.getString(titleColumn));
                // Status is stored as an int code and turned back into a TaskStatus by
                // TaskStatusConverter.fromCode.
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
        // compute() reuses the query on every run, so it is returned to Room's pool only when this
        // object is collected.
        this.query.release();
    }
}
