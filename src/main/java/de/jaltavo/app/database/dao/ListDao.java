/*
 * Room DAO for the List table that inserts a batch of rows, deletes every row and counts them;
 * ListDao_Impl supplies the SQL.
 */
package de.jaltavo.app.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import de.jaltavo.app.database.entity.ListEntity;

import java.util.List;

@Dao
public interface ListDao {
    @Insert
    void insertAll(List<ListEntity> taskEntities);

    @Query("delete from List")
    void deleteAll();

    @Query("select count(*) from List")
    int count();
}
