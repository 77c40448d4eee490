/*
 * Gson type adapter for Joda DateTime, used for both writing and reading; the output format comes
 * from DateConverter's shared formatter.
 */
package de.jaltavo.core.common.internal.data.network.api.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import de.jaltavo.core.common.internal.util.DateConverter;

import java.lang.reflect.Type;

import org.joda.time.DateTime;

/**
 * Gson adapter that writes a DateTime as ISO date time without milliseconds and reads any ISO date
 * time back, e.g. "2018-05-01T12:00:00+02:00", in the default zone, so that a value read back equals
 * the one written (DateTime.equals compares the zone too).
 */
public class DateTimeNoMillisConverter implements JsonSerializer<DateTime>, JsonDeserializer<DateTime> {

    @Override
    public JsonElement serialize(DateTime src, Type typeOfSrc, JsonSerializationContext context) {
        // Milliseconds are not printed, so 12:00:00.750 is written as 12:00:00 and reads back
        // without them.
        return new JsonPrimitive(DateConverter.isoDateTimeNoMillisFormatter.print(src));
    }

    @Override
    public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // A malformed string makes Joda throw IllegalArgumentException, which is turned into
            // JsonParseException below so Gson reports it as a parse error.
            return new DateTime(json.getAsString());
        } catch (IllegalArgumentException e) {
            throw new JsonParseException(e);
        }
    }
}
