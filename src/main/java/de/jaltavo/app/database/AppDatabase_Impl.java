/*
 * Implements AppDatabase for Room. createOpenHelper supplies the SQL that creates, drops and
 * checks the Task and List tables, and onOpen hooks the invalidation tracker and the registered
 * callbacks into each opened database. Each DAO getter creates its implementation once and shares
 * it. clearAllTables empties both tables in one transaction and then compacts the file.
 */
package de.jaltavo.app.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import de.jaltavo.app.database.dao.ListDao;
import de.jaltavo.app.database.dao.ListDao_Impl;
import de.jaltavo.app.database.dao.TaskDao;
import de.jaltavo.app.database.dao.TaskDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Written by hand as Room 1.1.1 generates it (no annotation processor runs in this build). The
 * tables and columns are those the committed TaskDao_Impl and ListDao_Impl use.
 */
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the unsynchronised read in taskDao sees a fully built DAO that another thread set.
   */
  private volatile TaskDao _taskDao;

  private volatile ListDao _listDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version RoomOpenHelper compares with the file's version to choose
    // between create, upgrade and plain open; the two hash arguments at the end must equal the
    // hash that createAllTables stores.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The columns and their nullability must equal what validateMigration expects, or a
        // migrated database fails that check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Task` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ListId` INTEGER NOT NULL, `Text` TEXT, `Status` INTEGER NOT NULL, `SortOrder` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `List` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Text` TEXT)");
        // Room keeps the schema's identity hash in this one-row table; INSERT OR REPLACE keeps it
        // at one row when the tables are created again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"301342b027a2a785b47d844c32225a2c\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // RoomOpenHelper calls this before createAllTables when a destructive fallback rebuilds
        // the schema; only the two app tables are dropped.
        _db.execSQL("DROP TABLE IF EXISTS `Task`");
        _db.execSQL("DROP TABLE IF EXISTS `List`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker set up before the user callbacks
        // run, so they see a database Room already tracks.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Runs after migrations: it reads each real table's shape and compares it with the
        // expected one, where a column is its name, type, not-null flag and primary-key position.
        final HashMap<String, TableInfo.Column> _columnsTask = new HashMap<String, TableInfo.Column>(5);
        // Position 1 marks Id as the first and only primary-key column; 0 means the column is not
        // part of the key.
        _columnsTask.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1));
        _columnsTask.put("ListId", new TableInfo.Column("ListId", "INTEGER", true, 0));
        _columnsTask.put("Text", new TableInfo.Column("Text", "TEXT", false, 0));
        _columnsTask.put("Status", new TableInfo.Column("Status", "INTEGER", true, 0));
        _columnsTask.put("SortOrder", new TableInfo.Column("SortOrder", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTask = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTask = new TableInfo("Task", _columnsTask, _foreignKeysTask, _indicesTask);
        final TableInfo _existingTask = TableInfo.read(_db, "Task");
        // Any difference, such as a missing SortOrder column, stops the open with both table
        // descriptions in the message.
        if (! _infoTask.equals(_existingTask)) {
          throw new IllegalStateException("Migration didn't properly handle Task(de.jaltavo.app.database.entity.TaskEntity).\n"
                  + " Expected:\n" + _infoTask + "\n"
                  + " Found:\n" + _existingTask);
        }
        final HashMap<String, TableInfo.Column> _columnsList = new HashMap<String, TableInfo.Column>(2);
        _columnsList.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1));
        _columnsList.put("Text", new TableInfo.Column("Text", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoList = new TableInfo("List", _columnsList, _foreignKeysList, _indicesList);
        final TableInfo _existingList = TableInfo.read(_db, "List");
        if (! _infoList.equals(_existingList)) {
          throw new IllegalStateException("Migration didn't properly handle List(de.jaltavo.app.database.entity.ListEntity).\n"
                  + " Expected:\n" + _infoList + "\n"
                  + " Found:\n" + _existingList);
        }
      }
    }, "301342b027a2a785b47d844c32225a2c", "301342b027a2a785b47d844c32225a2c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both table names are registered so that observed queries on Task or List hear of writes.
    return new InvalidationTracker(this, "Task","List");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the database builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Task`");
      _db.execSQL("DELETE FROM `List`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and the VACUUM run after endTransaction, even when a delete failed, to move
      // the WAL contents into the file and shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while one is still open on this
      // connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public TaskDao taskDao() {
    // Double-checked creation: once the DAO exists the fast path skips the lock, and the second
    // null check under the lock stops two threads from each creating a DAO.
    if (_taskDao != null) {
      return _taskDao;
    } else {
      synchronized(this) {
        if(_taskDao == null) {
          _taskDao = new TaskDao_Impl(this);
        }
        return _taskDao;
      }
    }
  }

  @Override
  public ListDao listDao() {
    if (_listDao != null) {
      return _listDao;
    } else {
      synchronized(this) {
        if(_listDao == null) {
          _listDao = new ListDao_Impl(this);
        }
        return _listDao;
      }
    }
  }
}
