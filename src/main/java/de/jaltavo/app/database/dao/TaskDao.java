/*
 * Room DAO for the Task table: single and batch inserts, updates and deletes, a LiveData of all
 * tasks in SortOrder, and lookups by Id or by TaskStatus, each carried out by TaskDao_Impl.
 */
package de.jaltavo.app.database.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import de.jaltavo.app.database.converter.TaskStatus;
import de.jaltavo.app.database.entity.TaskEntity;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface TaskDao {
    @Insert
    void insert(TaskEntity taskEntity);

    @Insert
    void insertAll(List<TaskEntity> taskEntities);

    @Delete
    void delete(TaskEntity taskEntity);

    @Update
    void updateAll(List<TaskEntity> taskEntities);

    @Update
    void update(TaskEntity taskEntity);

    @Query("delete from Task")
    void deleteAll();

    @Query("select * from Task order by SortOrder")
    LiveData<List<TaskEntity>> findAllLiveData();

    /**
     * In TaskDao_Impl this Single fails with EmptyResultSetException when no row has the Id,
     * whereas findById returns null.
     */
    @Query("select * from Task where Id = :taskId")
    Single<TaskEntity> findByIdSingle(long taskId);

    /**
     * Yields the task with the lowest SortOrder for the status, or null.
     */
    @Query("select * from Task where Status = :status order by SortOrder limit 1")
    TaskEntity findFirstByStatus(TaskStatus status);

    @Query("select count(*) from Task where Status = :status")
    int countByStatus(TaskStatus status);

    @Query("select * from Task where Id = :id")
    TaskEntity findById(long id);
}
