/*
 * Stores a HashSet field as a JSON string in a TEXT column, using Gson. The factory creates one
 * converter per field and passes in the field's full generic type, which Gson then uses to rebuild
 * the set with typed elements.
 */
package de.jaltavo.core.data.persistence.db.cupboard;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashSet;

import nl.qbusict.cupboard.convert.EntityConverter;
import nl.qbusict.cupboard.convert.FieldConverter;

class HashSetFieldConverter<T> implements FieldConverter {


	@Override
	public Object fromCursorValue(Cursor cursor, int index) {
		return readSet(cursor, index);
	}

	@Override
	public void toContentValue(Object value, String column, ContentValues values) {
		// The value is cast to HashSet, so the field must hold a HashSet or a subclass of it.
		writeSet((HashSet)value, column, values);
	}

	Gson gson;
	/**
	 * The declared field type, for example HashSet<String>. For a raw HashSet field it carries no
	 * element type.
	 */
	Type type;

	public HashSetFieldConverter(Gson gson, Type type)
	{
		this.gson = gson;
		this.type = type;
	}

	public HashSet<T> readSet(Cursor cursor, int index) {
		// Gson rebuilds the elements according to this.type, so the element types come from the
		// field's declaration.
		return gson.fromJson(cursor.getString(index), this.type);
	}

	public void writeSet(HashSet<T> value, String column, ContentValues values) {
		values.put(column, gson.toJson(value));
	}


	@Override
	public EntityConverter.ColumnType getColumnType() {
		return EntityConverter.ColumnType.TEXT;
	}
}
