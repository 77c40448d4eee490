/*
 * Lets Cupboard store a field of any type as a TEXT column holding its Gson JSON form.
 * toContentValue serializes with the given Gson instance. fromCursorValue parses the column string
 * back using valueType, which carries the full generic type, so values such as lists come back
 * with the right element type.
 */
package de.jaltavo.core.data.coupon.converters;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import nl.qbusict.cupboard.convert.EntityConverter;
import nl.qbusict.cupboard.convert.FieldConverter;

public class CustomGsonFieldConverter<T> implements FieldConverter<T> {

    private Gson gson;
    private Type valueType;

    public CustomGsonFieldConverter(Gson gson, Type valueType) {
        this.gson = gson;
        this.valueType = valueType;
    }

    @Override
    public T fromCursorValue(Cursor cursor, int columnIndex) {

        return gson.fromJson(cursor.getString(columnIndex), valueType);

    }

    @Override
    public void toContentValue(T object, String columnName, ContentValues values) {
        values.put(columnName, gson.toJson(object));
    }

    @Override
    public EntityConverter.ColumnType getColumnType() {
        return EntityConverter.ColumnType.TEXT;
    }

}
