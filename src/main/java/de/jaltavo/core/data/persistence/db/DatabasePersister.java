/*
 * Storage contract for entities keyed by their class: save one or many objects, query all rows or
 * a selection as a Flowable, delete, and wipe the database.
 */
package de.jaltavo.core.data.persistence.db;

import io.reactivex.Flowable;

import java.util.Collection;

public interface DatabasePersister {
	<T> void save(T object);

	<T> void saveAll(Collection<T> objects);

	<T> Flowable<T> query(Class<T> clazz);

	<T> Flowable<T> queryWithFilter(Class<T> clazz, String selection, String... selectionArgs);

	<T> boolean delete(T object);

	<T> int deleteAll(Class<T> clazz);

	void deleteDatabase();
}
