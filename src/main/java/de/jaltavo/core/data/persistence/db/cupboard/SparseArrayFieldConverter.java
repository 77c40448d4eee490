/*
 * Stores an android SparseArray field as a BLOB by Java-serializing its entries. Cupboard calls
 * toContentValue and fromCursorValue, which pass the value through the typed helpers to serialize
 * or deserialize. Both directions use the same layout, an Object[] of [Integer key, value] pairs,
 * so the stored bytes can only be read back by this class.
 */
package de.jaltavo.core.data.persistence.db.cupboard;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.SparseArray;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import nl.qbusict.cupboard.convert.EntityConverter;
import nl.qbusict.cupboard.convert.FieldConverter;

class SparseArrayFieldConverter<T> implements FieldConverter {

	@Override
	public Object fromCursorValue(Cursor cursor, int index) {
		return readArray(cursor, index);
	}

	@Override
	public void toContentValue(Object value, String column, ContentValues values) {
		writeArray((SparseArray)value, column, values);
	}

	public SparseArray<T> readArray(Cursor cursor, int index) {
		// A column that holds anything other than the serialized pair array fails the cast in
		// deserialize with a ClassCastException.
		return deserialize(cursor.getBlob(index));
	}

	public void writeArray(SparseArray<T> value, String column, ContentValues values) {
		byte[] serial = serialize(value);
		values.put(column, serial);
	}

	@SuppressWarnings("unchecked")
	private SparseArray<T> deserialize(byte[] bArray) {
		try {
			ByteArrayInputStream bIn = new ByteArrayInputStream(bArray);
			ObjectInputStream oIn = new ObjectInputStream(bIn);
			// The root object must be the Object[] that serialize wrote. Each element is itself a
			// two-element array.
			Object[] arr = (Object[])oIn.readObject();
			// The capacity is sized to the number of pairs, so filling the array needs no growth.
			SparseArray<T> t = new SparseArray<>(arr.length);
			for (Object o : arr)
			{
				Object[] arr2 = (Object[])o;
				// Keys are cast to Integer, which matches the autoboxed int written by serialize.
				// Values are cast unchecked to T.
				t.put( (Integer)arr2[0], (T)arr2[1]);
			}
			return t;
		} catch (IOException | ClassNotFoundException e) {
			// Stream and class-loading failures are rethrown unchecked, because FieldConverter
			// methods cannot declare checked exceptions.
			throw new IllegalStateException("could not deserialize sparse array", e);
		}
	}

	// Stored as a serialized array of [key, value] pairs.
	private byte[] serialize(SparseArray<T> value) {
		try {
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			ObjectOutputStream o = new ObjectOutputStream(bo);
			// keyAt walks the keys in ascending order. For example, {3→"a", 7→"b"} becomes
			// [[3,"a"],[7,"b"]], and the read side puts the pairs back as 3→"a" and 7→"b".
			Object[] arr = new Object[value.size()];
			for (int i = 0; i < value.size(); i++) {
				int key = value.keyAt(i);
				Object[] arr2 = new Object[2];
				arr2[0] = key;
				arr2[1] = value.get(key);
				arr[i] = arr2;
			}
			// Every value must be Serializable, otherwise writeObject throws
			// NotSerializableException, which is rethrown below as IllegalStateException.
			o.writeObject(arr);
			return bo.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException("could not serialize sparse array", e);
		}
	}

	@Override
	public EntityConverter.ColumnType getColumnType() {
		return EntityConverter.ColumnType.BLOB;
	}
}
