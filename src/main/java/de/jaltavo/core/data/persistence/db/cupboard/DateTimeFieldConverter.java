/*
 * Stores Joda DateTime fields as TEXT in ISO-8601 form without milliseconds. Cupboard calls
 * toContentValue on write and fromCursorValue on read, and each one hands off to the typed helper.
 */
package de.jaltavo.core.data.persistence.db.cupboard;

import android.content.ContentValues;
import android.database.Cursor;

import nl.qbusict.cupboard.convert.EntityConverter;
import nl.qbusict.cupboard.convert.FieldConverter;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

class DateTimeFieldConverter implements FieldConverter {
	@Override
	public Object fromCursorValue(Cursor cursor, int index) {
		return readDateTime(cursor, index);
	}

	@Override
	public void toContentValue(Object value, String column, ContentValues values) {
		writeDateTime((DateTime)value, column, values);
	}

	public DateTime readDateTime(Cursor cursor, int index) {
		// Parses the same format that writeDateTime prints, so only text written by this converter
		// is expected in the column.
		return ISODateTimeFormat.dateTimeNoMillis().parseDateTime(cursor.getString(index));
	}

	public void writeDateTime(DateTime value, String column, ContentValues values) {
		// Sub-second precision is dropped, so a value read back can be up to 999 ms earlier than
		// the one saved.
		values.put(column, ISODateTimeFormat.dateTimeNoMillis().print(value));
	}


	@Override
	public EntityConverter.ColumnType getColumnType() {
		return EntityConverter.ColumnType.TEXT;
	}
}
