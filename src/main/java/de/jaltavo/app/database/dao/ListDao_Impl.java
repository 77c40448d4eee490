package de.jaltavo.app.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import de.jaltavo.app.database.entity.ListEntity;

import java.util.List;

/**
 * Implements ListDao. The insert and delete-all statements are built once per instance and reused
 * by every call.
 */
public class ListDao_Impl implements ListDao {
  final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public ListDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ListEntity>(database) {
      // An Id of 0 is stored as NULL so that SQLite assigns a new row id.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `List`(`Id`,`Text`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ListEntity value) {
        stmt.bindLong(1, value.getListId());
        // A null name is bound as SQL NULL, so bindString only ever gets a non-null value.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        String query = "delete from List";
        return query;
      }
    };
  }

  @Override
  public void insertAll(List<ListEntity> taskEntities) {
    database.beginTransaction();
    try {
      // The whole list goes through one adapter call inside the try, and endTransaction() in the finally runs
      // even when an insert throws.
      insertionAdapter.insert(taskEntities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the try so that the finally can always hand it back with release.
    final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released after endTransaction(), so the shared statement is returned even if the delete throws.
      deleteAllStatement.release(stmt);
    }
  }

  @Override
  public int count() {
    final String _sql = "select count(*) from List";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _result;
      // count(*) yields one row even for an empty table. The 0 is only a fallback for a cursor
      // with no row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
