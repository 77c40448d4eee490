/*
 * Declares the Room database of tasks and lists at schema version 1. AppDatabase_Impl extends it
 * to create the tables and the DAOs, TaskStatusConverter maps task status values for storage, and
 * no schema file is exported.
 */
package de.jaltavo.app.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;

import de.jaltavo.app.database.converter.TaskStatusConverter;
import de.jaltavo.app.database.dao.ListDao;
import de.jaltavo.app.database.dao.TaskDao;
import de.jaltavo.app.database.entity.ListEntity;
import de.jaltavo.app.database.entity.TaskEntity;

/**
 * Room database of the task list (file "app.db", built by CoreModule): the tables Task and List.
 */
@Database(entities = {TaskEntity.class, ListEntity.class}, version = 1, exportSchema = false)
@TypeConverters(TaskStatusConverter.class)
public abstract class AppDatabase extends RoomDatabase {

    public abstract TaskDao taskDao();

    public abstract ListDao listDao();
}
