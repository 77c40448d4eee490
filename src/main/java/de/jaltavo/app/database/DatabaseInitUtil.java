/*
 * Seeds the task database with a default list: initDatabase inserts one list, named from a string
 * resource, when none exist, and populateDatabaseAsync runs that check on the io scheduler.
 */
package de.jaltavo.app.database;

import de.jaltavo.app.R;
import de.jaltavo.app.database.entity.ListEntity;
import de.jaltavo.core.common.internal.util.ResourceHelper;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

/**
 * Gives the task list database its initial content: the one list (id 1) that new tasks belong to.
 */
public final class DatabaseInitUtil {

    private DatabaseInitUtil() {
    }

    /**
     * Runs initDatabase off the main thread, as Room forbids queries there.
     */
    public static void populateDatabaseAsync(final ResourceHelper resourceHelper, final AppDatabase database) {
        // subscribe returns at once; the count and the insert happen later on an io thread.
        Completable.fromAction(() -> initDatabase(resourceHelper, database))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Inserts the initial list when the List table is empty; a filled database stays as it is.
     */
    public static void initDatabase(ResourceHelper resourceHelper, AppDatabase database) {
        // A database that already holds any list, even one with another id, gets no default list.
        if (database.listDao().count() == 0) {
            ListEntity list = new ListEntity();
            list.setListId(1L);
            list.setName(resourceHelper.getString(R.string.tasklist_default_list_name));
            // insertAll takes a list, so the single entity is wrapped in a one-element list.
            database.listDao().insertAll(Collections.singletonList(list));
        }
    }
}
