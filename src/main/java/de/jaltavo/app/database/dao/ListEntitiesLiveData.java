/*
 * Publishes ListEntity rows from a RoomSQLiteQuery as ComputableLiveData, querying the database of
 * the ListDao_Impl held in dao. The first compute() registers an InvalidationTracker observer
 * whose callback calls invalidate(). While the LiveData is active, that makes ComputableLiveData
 * run compute() again, so each write to the table yields a fresh list. Both query and dao are
 * assigned from outside the class and must be set before the first compute.
 */
package de.jaltavo.app.database.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;

import de.jaltavo.app.database.entity.ListEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

// All rows of the query, recomputed whenever the "list" table is invalidated.
class ListEntitiesLiveData extends ComputableLiveData<List<ListEntity>> {
    RoomSQLiteQuery query;
    ListDao_Impl dao;
    /**
     * Kept as a strong reference because addWeakObserver holds the observer only weakly; without
     * this field it could be collected and updates would stop.
     */
    private InvalidationTracker.Observer observer;

    ListEntitiesLiveData() {
    }

    @Override
    protected List<ListEntity> compute() {
        return loadEntities();
    }

    protected List<ListEntity> loadEntities() {
        // The observer is created on the first load only, so addWeakObserver(...) is called with it once and
        // later recomputes add nothing.
        if (this.observer == null) {
            this.observer = new InvalidationTracker.Observer("list") {
                @Override
                public void onInvalidated(@NonNull Set<String> set) {
                    ListEntitiesLiveData.this.invalidate();
                }
            };
            this.dao.database.getInvalidationTracker().addWeakObserver(this.observer);
        }
        List<ListEntity> taskEntities;
        Cursor cursor = this.dao.database.query(this.query);
        try {
            int idColumn = cursor.getColumnIndexOrThrow("Id");
            int nameColumn = cursor.getColumnIndexOrThrow("Text");

            // The row count only sizes the list; a query with no rows gives an empty list, never
            // null.
            taskEntities = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                ListEntity taskEntity = new ListEntity();
                taskEntity.setListId(cursor.getLong(idColumn));
                taskEntity.setName(cursor.getString(nameColumn));
                taskEntities.add(taskEntity);
            }
            return taskEntities;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        // The query is reused by every compute(), so it goes back to Room's pool only when this
        // object is collected.
        this.query.release();
    }
}
