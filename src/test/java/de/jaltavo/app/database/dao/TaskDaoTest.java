/*
 * Tests TaskDao against an in-memory Room database that is built before each test and closed after
 * it, so no test sees another test's rows. A plain Application replaces the app's own application
 * class, so the app's startup does not run. The DAO is called directly on the test thread.
 */
package de.jaltavo.app.database.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.Room;

import de.jaltavo.app.database.AppDatabase;
import de.jaltavo.app.database.converter.TaskStatus;
import de.jaltavo.app.database.entity.TaskEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskDaoTest {

    private AppDatabase database;
    private TaskDao dao;

    @Before
    public void openDatabase() {
        // allowMainThreadQueries is required because the test calls the DAO directly on its own
        // thread, which Room would otherwise refuse.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class).allowMainThreadQueries().build();
        dao = database.taskDao();
    }

    @After
    public void closeDatabase() {
        database.close();
    }

    /**
     * Every task goes into group 1. Passing id 0 leaves the id for the database to assign, which
     * the second test relies on.
     */
    private static TaskEntity task(long id, String title, TaskStatus status, long sortOrder) {
        TaskEntity task = new TaskEntity();
        task.setTaskId(id);
        task.setGroupId(1L);
        task.setTitle(title);
        task.setStatus(status);
        task.setSortOrder(sortOrder);
        return task;
    }

    @Test
    public void statusQueriesAndSwappedOrderRoundTrip() {
        dao.insertAll(Arrays.asList(task(1, "milk", TaskStatus.TODO, 2), task(2, "bread", TaskStatus.TODO, 1), task(3, "eggs", TaskStatus.DONE, 0)));

        assertEquals("bread", dao.findFirstByStatus(TaskStatus.TODO).getTitle());
        assertEquals(2, dao.countByStatus(TaskStatus.TODO));
        assertEquals(1, dao.countByStatus(TaskStatus.DONE));

        TaskEntity milk = dao.findById(1);
        TaskEntity bread = dao.findById(2);
        // After the swap milk holds 1 and bread holds 2, so milk becomes first once both rows are
        // updated.
        milk.swapSortOrder(bread);
        dao.updateAll(Arrays.asList(milk, bread));
        assertEquals("milk", dao.findFirstByStatus(TaskStatus.TODO).getTitle());

        TaskEntity eggs = dao.findById(3);
        eggs.toggleStatus();
        dao.update(eggs);
        assertEquals(TaskStatus.TODO, dao.findByIdSingle(3).blockingGet().getStatus());
        assertEquals(0, dao.countByStatus(TaskStatus.DONE));
    }

    @Test
    public void newTasksGetIdsAndMissingOnesAreReported() {
        // With id 0, the database assigns ids 1 and 2 in insert order, so pears gets id 2.
        dao.insert(task(0, "apples", TaskStatus.TODO, 0));
        dao.insert(task(0, "pears", TaskStatus.TODO, 1));
        assertEquals("pears", dao.findById(2).getTitle());

        dao.deleteAll();
        assertNull(dao.findById(2));
        // findById returns null for a missing row, while the Single variant fails with
        // EmptyResultSetException; reaching the throw below means it did not fail.
        try {
            dao.findByIdSingle(2).blockingGet();
        } catch (EmptyResultSetException expected) {
            return;
        }
        throw new AssertionError("findByIdSingle must fail for a missing task");
    }
}
