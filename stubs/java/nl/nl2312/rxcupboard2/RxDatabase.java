// Stand-in for nl.nl2312.rxcupboard2.RxDatabase (RxJava 2 binding for Cupboard, not served here):
// writes and deletes through the real Cupboard at once; a query is a Flowable that runs when
// subscribed, emits the rows as entities and closes its cursor at the end.
package nl.nl2312.rxcupboard2;

import io.reactivex.Flowable;

import nl.qbusict.cupboard.DatabaseCompartment;
import nl.qbusict.cupboard.QueryResultIterable;

public class RxDatabase {
	private final DatabaseCompartment dc;

	RxDatabase(DatabaseCompartment dc) {
		this.dc = dc;
	}

	public <T> long put(T entity) {
		return dc.put(entity);
	}

	public <T> boolean delete(T entity) {
		return dc.delete(entity);
	}

	public <T> Flowable<T> query(Class<T> entityClass) {
		return Flowable.using(() -> dc.query(entityClass).query(), Flowable::fromIterable, QueryResultIterable::close);
	}

	public <T> Flowable<T> query(Class<T> entityClass, String selection, String... selectionArgs) {
		return Flowable.using(() -> dc.query(entityClass).withSelection(selection, selectionArgs).query(), Flowable::fromIterable,
				QueryResultIterable::close);
	}
}
