/*
 * Gson deserializer that builds a ValidityType from a JSON object. It turns the validFrom and
 * validTo strings into longs: deserialize reads each field and passes it to convertToLong, which
 * accepts either a digit string or timestamp text.
 */
package de.jaltavo.core.common.internal.data.network.api.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import de.jaltavo.core.common.internal.data.network.api.model.types.ValidityType;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.common.internal.util.TimeConvertUtils;

import java.lang.reflect.Type;

public class ValidityTypeConverter implements JsonDeserializer<ValidityType> {

    @Override
    public ValidityType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();

        ValidityType validityType = new ValidityType();
        // Both keys must be present, because get returns null for a missing key and calling
        // getAsString on that null throws.
        validityType.validFrom = convertToLong(jsonObject.get("validFrom").getAsString());
        validityType.validTo = convertToLong(jsonObject.get("validTo").getAsString());
        return validityType;
    }

    private long convertToLong(String date) {
        // Digit-only text such as "1500000000000" is taken as the number itself, and a digit
        // string too long for a long makes Long.valueOf throw NumberFormatException. Blank or
        // other text goes to parseTimestamp, with the current time as its second argument.
        if (!StringUtils.isBlank((CharSequence) date) && date.matches("[0-9]+")) {
            return Long.valueOf(date);
        } else {
            return TimeConvertUtils.parseTimestamp(date, System.currentTimeMillis());
        }
    }
}
