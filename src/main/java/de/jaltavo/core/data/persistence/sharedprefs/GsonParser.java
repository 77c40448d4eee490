/*
 * Adapts a Gson instance to the Parse interface: serialize turns any object into JSON text, and
 * deserialize rebuilds an object of the given reflective Type.
 */
package de.jaltavo.core.data.persistence.sharedprefs;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import de.jaltavo.core.common.internal.data.network.api.sharedprefs.interfaces.Parse;
import de.jaltavo.core.common.internal.util.StringUtils;

import java.lang.reflect.Type;

/**
 * Serializer/Parser for SharedPrefManager using a backing Gson instance
 */
public class GsonParser implements Parse {
	private final Gson gson;

	public GsonParser(Gson gson){
		this.gson = gson;
	}

	@Override
	public <T> T deserialize(String json, Type type) throws JsonSyntaxException {
		// A blank string yields null without calling Gson; malformed non-blank JSON passes
		// JsonSyntaxException on to the caller.
		return StringUtils.isBlank(json) ? null : (T) gson.fromJson(json, type);
	}

	@Override
	public String serialize(Object object) {
		return gson.toJson(object);
	}
}
