/*
 * Carries out TaskDao on a RoomDatabase. Writes go through adapters and a shared statement built
 * once in the constructor. Each write call runs in its own transaction, which commits only if
 * setTransactionSuccessful() is reached, so an exception rolls back the whole call. Reads acquire
 * a pooled RoomSQLiteQuery, bind TaskStatus values as int codes, map cursor rows to TaskEntity and
 * release cursor and query in finally. findAllLiveData keeps its query inside a ComputableLiveData
 * that reruns it on table invalidation, and findByIdSingle defers its query until the Single is
 * subscribed.
 */
package de.jaltavo.app.database.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import de.jaltavo.app.database.converter.TaskStatus;
import de.jaltavo.app.database.converter.TaskStatusConverter;
import de.jaltavo.app.database.entity.TaskEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public class TaskDao_Impl implements TaskDao {
  /**
   * Package-private, and the LiveData classes in this package reach it as dao.database.
   */
  final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter deletionAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public TaskDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<TaskEntity>(database) {
      // An Id of 0 is stored as NULL so that SQLite assigns a new row id.
      @Override
      public String createQuery() {
        // Because of OR REPLACE, an entity whose non-zero Id already exists overwrites that row
        // instead of failing; inserting Id 5 twice leaves one row 5 with the second values.
        return "INSERT OR REPLACE INTO `Task`(`Id`,`ListId`,`Text`,`Status`,`SortOrder`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskEntity value) {
        stmt.bindLong(1, value.getTaskId());
        stmt.bindLong(2, value.getGroupId());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        // Status is bound as the int code from TaskStatusConverter.toCode, the same code the reads
        // map back with fromCode.
        stmt.bindLong(4, TaskStatusConverter.toCode(value.getStatus()));
        stmt.bindLong(5, value.getSortOrder());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<TaskEntity>(database) {
      @Override
      public String createQuery() {
        // Only the entity's Id matters; a TaskEntity whose Id matches no row deletes nothing.
        return "DELETE FROM `Task` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskEntity value) {
        stmt.bindLong(1, value.getTaskId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<TaskEntity>(database) {
      @Override
      public String createQuery() {
        // Id is bound twice from the same getTaskId(), once as the new value and once in WHERE, so
        // the row keeps its Id. An entity with no matching row changes nothing, and OR ABORT makes
        // a constraint violation throw.
        return "UPDATE OR ABORT `Task` SET `Id` = ?,`ListId` = ?,`Text` = ?,`Status` = ?,`SortOrder` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskEntity value) {
        stmt.bindLong(1, value.getTaskId());
        stmt.bindLong(2, value.getGroupId());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        stmt.bindLong(4, TaskStatusConverter.toCode(value.getStatus()));
        stmt.bindLong(5, value.getSortOrder());
        // Parameter 6 is the WHERE key, taken from the same getTaskId() as parameter 1.
        stmt.bindLong(6, value.getTaskId());
      }
    };
    // One statement shared across deleteAll calls; acquire() hands it out and release() takes it
    // back.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        String query = "delete from Task";
        return query;
      }
    };
  }

  @Override
  public void insertAll(List<TaskEntity> taskEntities) {
    database.beginTransaction();
    try {
      // Every entity in the list goes through the one adapter call in the same try, and endTransaction() runs
      // in the finally even if one insert fails.
      insertionAdapter.insert(taskEntities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insert(TaskEntity taskEntity) {
    // Runs in its own transaction; if the insert throws, setTransactionSuccessful() is skipped and
    // endTransaction() rolls back.
    database.beginTransaction();
    try {
      insertionAdapter.insert(taskEntity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(TaskEntity taskEntity) {
    database.beginTransaction();
    try {
      deletionAdapter.handle(taskEntity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateAll(List<TaskEntity> taskEntities) {
    database.beginTransaction();
    try {
      // All entities are updated in one transaction, so a failure on any of them, say a constraint
      // error on the third of five, rolls back the first two as well.
      updateAdapter.handleMultiple(taskEntities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(TaskEntity taskEntity) {
    database.beginTransaction();
    try {
      // The affected-row count from handle() is discarded, so an Id with no row goes unreported.
      updateAdapter.handle(taskEntity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is taken before the transaction starts, so release() in finally always has a
    // statement to return.
    final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Called after endTransaction(), so the statement returns to the shared slot whether the
      // delete committed or threw.
      deleteAllStatement.release(stmt);
    }
  }

  @Override
  public LiveData<List<TaskEntity>> findAllLiveData() {
    final String _sql = "select * from Task order by SortOrder";
    // Acquired once per findAllLiveData() call and owned by the returned LiveData rather than by a
    // single query run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each call builds a new ComputableLiveData with its own observer and statement; getLiveData()
    // exposes it, and compute() runs when it becomes active or after invalidate().
    return new ComputableLiveData<List<TaskEntity>>() {
      // Keeps the observer strongly reachable, since addWeakObserver holds only a weak reference.
      private InvalidationTracker.Observer observer;

      @Override
      protected List<TaskEntity> compute() {
        // The observer is created on the first compute only, so it is passed to addWeakObserver(...) once.
        if (observer == null) {
          observer = new InvalidationTracker.Observer("Task") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // invalidate() on the enclosing ComputableLiveData schedules compute() again while
              // the LiveData is active.
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(observer);
        }
        // The statement is reused on every compute, so it is passed to release() only in finalize and
        // not after each query.
        final Cursor _cursor = database.query(_statement);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException if any of these columns is
          // missing from the select * result, for example after a rename.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
          final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("ListId");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("Text");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("Status");
          final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("SortOrder");
          // The row count only sizes the list; with no tasks an empty list is published, not null.
          final List<TaskEntity> _result = new ArrayList<TaskEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TaskEntity _item;
            _item = new TaskEntity();
            _item.setTaskId(_cursor.getLong(_cursorIndexOfId));
            _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
            _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            final TaskStatus _tmpStatus;
            _tmpStatus = TaskStatusConverter.fromCode(_cursor.getInt(_cursorIndexOfStatus));
            _item.setStatus(_tmpStatus);
            _item.setSortOrder(_cursor.getLong(_cursorIndexOfSortOrder));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public Single<TaskEntity> findByIdSingle(final long taskId) {
    final String _sql = "select * from Task where Id = ?";
    // fromCallable defers the query to subscription time, and every subscription runs call() again
    // with a fresh statement.
    return Single.fromCallable(new Callable<TaskEntity>() {
      @Override
      public TaskEntity call() throws Exception {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Acquired and bound on every run of call(), so each run queries this same Id.
        _statement.bindLong(1, taskId);
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
          final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("ListId");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("Text");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("Status");
          final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("SortOrder");
          final TaskEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new TaskEntity();
            _result.setTaskId(_cursor.getLong(_cursorIndexOfId));
            _result.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
            _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
            final TaskStatus _tmpStatus;
            _tmpStatus = TaskStatusConverter.fromCode(_cursor.getInt(_cursorIndexOfStatus));
            _result.setStatus(_tmpStatus);
            _result.setSortOrder(_cursor.getLong(_cursorIndexOfSortOrder));
          } else {
            _result = null;
          }
          // A missing row becomes EmptyResultSetException, which the Single delivers as an error
          // instead of a value.
          if(_result==null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the cursor closes, both on success and on the empty-result throw.
          _statement.release();
        }
      }
    });
  }

  @Override
  public TaskEntity findFirstByStatus(TaskStatus status) {
    // order by SortOrder limit 1 picks the lowest SortOrder among tasks with this status: with
    // sort orders 3, 1 and 7 the task with 1 comes back; rows tied on the lowest value have no
    // order set by the query.
    final String _sql = "select * from Task where Status = ? order by SortOrder limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _tmp;
    // The status is bound as its int code from TaskStatusConverter.toCode, matching how the insert
    // and update adapters store it.
    _tmp = TaskStatusConverter.toCode(status);
    _statement.bindLong(1, _tmp);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("ListId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("Text");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("Status");
      final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("SortOrder");
      final TaskEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new TaskEntity();
        _result.setTaskId(_cursor.getLong(_cursorIndexOfId));
        _result.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        final TaskStatus _tmpStatus;
        _tmpStatus = TaskStatusConverter.fromCode(_cursor.getInt(_cursorIndexOfStatus));
        _result.setStatus(_tmpStatus);
        _result.setSortOrder(_cursor.getLong(_cursorIndexOfSortOrder));
      } else {
        // No task with the status gives null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countByStatus(TaskStatus status) {
    // count(*) yields a single row even when nothing matches, so the result is then 0 read from
    // that row.
    final String _sql = "select count(*) from Task where Status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _tmp;
    _tmp = TaskStatusConverter.toCode(status);
    _statement.bindLong(1, _tmp);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _result;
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

  @Override
  public TaskEntity findById(long id) {
    // Same query as findByIdSingle, but it runs synchronously and reports a missing Id as null.
    final String _sql = "select * from Task where Id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("ListId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("Text");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("Status");
      final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("SortOrder");
      final TaskEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new TaskEntity();
        _result.setTaskId(_cursor.getLong(_cursorIndexOfId));
        _result.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        final TaskStatus _tmpStatus;
        _tmpStatus = TaskStatusConverter.fromCode(_cursor.getInt(_cursorIndexOfStatus));
        _result.setStatus(_tmpStatus);
        _result.setSortOrder(_cursor.getLong(_cursorIndexOfSortOrder));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to the pool after the cursor closes, whether mapping succeeded or
      // threw.
      _statement.release();
    }
  }
}
