/*
 * Tells Cupboard which fields should use SparseArrayFieldConverter. Every matching field gets a
 * new converter, and any other type gets null.
 */
package de.jaltavo.core.data.persistence.db.cupboard;

import android.util.SparseArray;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.convert.FieldConverter;
import nl.qbusict.cupboard.convert.FieldConverterFactory;

class SparseArrayFieldConverterFactory implements FieldConverterFactory {
	@Override
	public FieldConverter<?> create(Cupboard cupboard, Type fieldType) {
		// This accepts a raw SparseArray or a parameterized type whose raw type SparseArray can be
		// assigned to, such as SparseArray<String>.
		if (fieldType == SparseArray.class || (fieldType instanceof ParameterizedType && ((Class) ((ParameterizedType) fieldType).getRawType()).isAssignableFrom(SparseArray.class)))
			return new SparseArrayFieldConverter<>();
		return null;
	}
}
