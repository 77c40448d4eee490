/*
 * Implements the persister on an SQLite file named "db.db", mapped through the Cupboard library
 * with its RxCupboard wrapper. A static block configures the process-wide Cupboard instance and
 * registers every entity class before any instance exists. The database handle and its Rx wrapper
 * are static, so all instances share them. Both are opened lazily on first use and cleared by
 * deleteDatabase, which makes the next call reopen the file and recreate the tables. The inner
 * open helper builds the schema on creation and rebuilds it on upgrade.
 */
package de.jaltavo.core.data.persistence.db.cupboard;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import de.jaltavo.core.common.data.accountbalance.AccountBalance;
import de.jaltavo.core.common.internal.data.accountbalance.AccountTransaction;
import de.jaltavo.core.common.internal.data.network.api.model.types.TeaserListItem;
import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.data.accountbalance.EventDetail;
import de.jaltavo.core.data.coupon.Coupon;
import de.jaltavo.core.data.coupon.OriginalCoupon;
import de.jaltavo.core.data.feed.TileItem;
import de.jaltavo.core.data.partner.OriginalFeaturedShopList;
import de.jaltavo.core.data.partner.OriginalPartnerDetail;
import de.jaltavo.core.data.partner.OriginalPartnerList;
import de.jaltavo.core.data.persistence.db.DatabasePersister;

import io.reactivex.Flowable;

import java.util.Collection;

import nl.littlerobots.cupboard.tools.gson.GsonListFieldConverterFactory;
import nl.nl2312.rxcupboard2.RxCupboard;
import nl.nl2312.rxcupboard2.RxDatabase;
import nl.qbusict.cupboard.CupboardFactory;

import org.joda.time.DateTime;

public class CupboardPersister implements DatabasePersister {

	static {
		// Replaces the global Cupboard so that every later CupboardFactory.cupboard() call,
		// including those in the open helper, uses these settings: annotation support, a TEXT
		// converter for DateTime, and converter factories for SparseArray, HashSet and Gson-backed
		// list fields.
		nl.qbusict.cupboard.CupboardFactory.setCupboard(new nl.qbusict.cupboard.CupboardBuilder().useAnnotations().registerFieldConverter(DateTime.class, new DateTimeFieldConverter()).registerFieldConverterFactory(new SparseArrayFieldConverterFactory()).registerFieldConverterFactory(new HashSetFieldConverterFactory(new Gson())).registerFieldConverterFactory(new GsonListFieldConverterFactory(new Gson())).build());
		// Only registered classes get tables from createTables, so these registrations must run
		// before the first database open.
		CupboardFactory.cupboard().register(Coupon.class);
		CupboardFactory.cupboard().register(OriginalCoupon.class);
		CupboardFactory.cupboard().register(OriginalPartnerList.class);
		CupboardFactory.cupboard().register(AccountTransaction.class);
		CupboardFactory.cupboard().register(AccountBalance.class);
		CupboardFactory.cupboard().register(TileItem.class);
		CupboardFactory.cupboard().register(TeaserListItem.class);
		CupboardFactory.cupboard().register(EventDetail.class);
		CupboardFactory.cupboard().register(OriginalFeaturedShopList.class);
		CupboardFactory.cupboard().register(OriginalPartnerDetail.class);
	}

	/**
	 * Static, so every instance shares one open connection; they stay null until first use and are
	 * reset to null by deleteDatabase.
	 */
	private static RxDatabase rxDatabase;
	private static SQLiteDatabase sqliteDatabase;

	private final PaybackConfig config;
	private final Context context;

	public CupboardPersister(Context context, PaybackConfig config) {
		this.context = context;
		this.config = config;
	}

	@Override
	public <T> void save(T object) {
		// Single writes and all reads go through the Rx wrapper, which sits on the same connection
		// that getSqliteDatabase returns.
		getRxDatabase().put(object);
	}

	@Override
	public <T> void saveAll(Collection<T> objects) {
		// Bulk writes bypass the Rx wrapper and call Cupboard directly on the shared connection.
		CupboardFactory.cupboard().withDatabase(getSqliteDatabase()).put(objects);
	}

	@Override
	public <T> Flowable<T> query(Class<T> clazz) {
		return getRxDatabase().query(clazz);
	}

	@Override
	public <T> Flowable<T> queryWithFilter(Class<T> clazz, String selection, String... selectionArgs) {
		return getRxDatabase().query(clazz, selection, selectionArgs);
	}

	@Override
	public <T> boolean delete(T object) {
		return getRxDatabase().delete(object);
	}

	@Override
	public <T> int deleteAll(Class<T> clazz) {
		// A null selection with no arguments matches every row, so this clears the whole table for
		// clazz and returns the number of rows removed.
		return CupboardFactory.cupboard().withDatabase(getSqliteDatabase()).delete(clazz, null, new String[]{});
	}

	@Override
	public synchronized void deleteDatabase() {
		// The handle is closed before the file is removed. Both static fields are then cleared, so
		// the next getter call opens a fresh file and onCreate builds empty tables.
		if (sqliteDatabase != null)
			sqliteDatabase.close();
		context.deleteDatabase("db.db");
		rxDatabase = null;
		sqliteDatabase = null;
	}

	private synchronized RxDatabase getRxDatabase() {
		if (rxDatabase == null) {
			// Wraps the connection from getSqliteDatabase, which is opened first if needed, so
			// both fields refer to the same database.
			rxDatabase = RxCupboard.withDefault(getSqliteDatabase());
		}

		return rxDatabase;
	}

	private synchronized SQLiteDatabase getSqliteDatabase() {
		if (sqliteDatabase == null) {
			// getWritableDatabase runs onCreate for a new file or onUpgrade for an older schema
			// version before it returns.
			sqliteDatabase = new CupboardSQLiteOpenHelper(context).getWritableDatabase();
		}

		return sqliteDatabase;
	}

	private class CupboardSQLiteOpenHelper extends SQLiteOpenHelper {
		public CupboardSQLiteOpenHelper(Context context) {
			// 30 is the schema version. A file stored with a lower version triggers onUpgrade when
			// it is first opened.
			super(context, "db.db", null, 30);
		}

		@Override
		public synchronized void onCreate(SQLiteDatabase db) {
			CupboardFactory.cupboard().withDatabase(db).createTables();
		}

		// Every upgrade drops and recreates all tables.
		@Override
		public synchronized void onUpgrade(SQLiteDatabase db, final int oldVersion, final int newVersion) {
			if (oldVersion < newVersion) {
				switch (newVersion) {
					case 28:
						recreateSchema(db);
						break;
					case 30:
						recreateSchema(db);
						break;
					default:
						recreateSchema(db);
				}
			}
		}

		private void recreateSchema(SQLiteDatabase db) {
			CupboardFactory.cupboard().withDatabase(db).dropAllTables();
			CupboardFactory.cupboard().withDatabase(db).createTables();
			// The cache data held by config is invalidated together with the dropped rows.
			config.invalidateAllCachedData();
		}
	}
}
