/*
 * Exposes the first row of a RoomSQLiteQuery as a LiveData of one ListEntity, read through the
 * database of the ListDao_Impl in dao. The first compute() registers a table observer that calls
 * invalidate(), so each later change reruns the query while the LiveData is active. The query and
 * dao fields are assigned from outside and must be set before the first compute.
 */
package de.jaltavo.app.database.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;

import de.jaltavo.app.database.entity.ListEntity;

import java.util.Set;

// First row of the query or null, recomputed whenever the "list" table is invalidated.
class ListEntityLiveData extends ComputableLiveData<ListEntity> {
    RoomSQLiteQuery query;
    ListDao_Impl dao;
    private InvalidationTracker.Observer observer;

    ListEntityLiveData() {
    }

    @Override
    protected ListEntity compute() {
        return loadEntity();
    }

    protected ListEntity loadEntity() {
        // The observer is created on the first load only, so later loads do not pass a new one to
        // addWeakObserver(...).
        if (this.observer == null) {
            this.observer = new InvalidationTracker.Observer("list") {
                @Override
                public void onInvalidated(@NonNull Set<String> set) {
                    ListEntityLiveData.this.invalidate();
                }
            };
            this.dao.database.getInvalidationTracker().addWeakObserver(this.observer);
        }
        ListEntity taskEntity = null;
        Cursor cursor = this.dao.database.query(this.query);
        try {
            int idColumn = cursor.getColumnIndexOrThrow("Id");
            int nameColumn = cursor.getColumnIndexOrThrow("Text");

            // Only the first row is mapped and any further rows are ignored; with no rows the
            // published value is null.
            if (cursor.moveToFirst()) {
                taskEntity = new ListEntity();
                taskEntity.setListId(cursor.getLong(idColumn));
                taskEntity.setName(cursor.getString(nameColumn));
            }
            return taskEntity;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        // The query stays bound for this object's whole life and returns to Room's pool only here.
        this.query.release();
    }
}
