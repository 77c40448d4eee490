// Stand-in for nl.nl2312.rxcupboard2.RxCupboard (RxJava 2 binding for Cupboard, not served here):
// hands out an RxDatabase over the real Cupboard.
package nl.nl2312.rxcupboard2;

import android.database.sqlite.SQLiteDatabase;

import nl.qbusict.cupboard.CupboardFactory;

public final class RxCupboard {
	private RxCupboard() {
	}

	/**
	 * An RxDatabase over the given database with the Cupboard set in CupboardFactory.
	 */
	public static RxDatabase withDefault(SQLiteDatabase db) {
		return new RxDatabase(CupboardFactory.cupboard().withDatabase(db));
	}
}
