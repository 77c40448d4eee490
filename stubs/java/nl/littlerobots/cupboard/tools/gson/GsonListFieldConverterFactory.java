// Stand-in for nl.littlerobots.cupboard.tools.gson.GsonListFieldConverterFactory (cupboard-tools,
// not served here): stores a List field as its JSON text in a TEXT column and reads it back with
// Gson as the field's declared type.
package nl.littlerobots.cupboard.tools.gson;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.convert.EntityConverter;
import nl.qbusict.cupboard.convert.FieldConverter;
import nl.qbusict.cupboard.convert.FieldConverterFactory;

public class GsonListFieldConverterFactory implements FieldConverterFactory {
	private final Gson gson;

	public GsonListFieldConverterFactory(Gson gson) {
		this.gson = gson;
	}

	/**
	 * Takes List and List<..> fields; null lets the other factories try.
	 */
	@Override
	public FieldConverter<?> create(Cupboard cupboard, Type type) {
		if (type == List.class || (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == List.class)) {
			return new ListConverter(type);
		}
		return null;
	}

	private class ListConverter implements FieldConverter<Object> {
		private final Type type;

		ListConverter(Type type) {
			this.type = type;
		}

		@Override
		public Object fromCursorValue(Cursor cursor, int columnIndex) {
			return cursor.isNull(columnIndex) ? null : gson.fromJson(cursor.getString(columnIndex), type);
		}

		@Override
		public void toContentValue(Object value, String key, ContentValues values) {
			if (value == null) {
				values.putNull(key);
			} else {
				values.put(key, gson.toJson(value, type));
			}
		}

		@Override
		public EntityConverter.ColumnType getColumnType() {
			return EntityConverter.ColumnType.TEXT;
		}
	}
}
