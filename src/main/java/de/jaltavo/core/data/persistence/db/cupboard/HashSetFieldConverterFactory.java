/*
 * Tells Cupboard which fields should use HashSetFieldConverter. Fields it does not match get null
 * back, which leaves them to other factories.
 */
package de.jaltavo.core.data.persistence.db.cupboard;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.convert.FieldConverter;
import nl.qbusict.cupboard.convert.FieldConverterFactory;

class HashSetFieldConverterFactory implements FieldConverterFactory {
	private Gson gson;

	public HashSetFieldConverterFactory(Gson gson) {
		this.gson = gson;
	}

	@Override
	public FieldConverter<?> create(Cupboard cupboard, Type fieldType) {
		// This matches a raw HashSet field, or any parameterized field whose raw type HashSet can
		// be assigned to. Set<String> and Collection<String> both match; List<String> does not.
		if(fieldType == HashSet.class || (fieldType instanceof ParameterizedType && ((Class)((ParameterizedType)fieldType).getRawType()).isAssignableFrom(HashSet.class)))
			return new HashSetFieldConverter(gson, fieldType);
		return null;
	}
}
