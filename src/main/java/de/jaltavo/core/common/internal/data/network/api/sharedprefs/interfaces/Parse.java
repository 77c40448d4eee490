package de.jaltavo.core.common.internal.data.network.api.sharedprefs.interfaces;

import java.lang.reflect.Type;

/**
 * Interface defining convenient methods for serializing/deserializing instances and
 * parsing strings.
 *
 */
public interface Parse {

    /**
     * Convenience method to serialize any object and return a string.
     *
     * @param object any object instance
     * @return serialized string
     */
    String serialize(Object object);

    /**
     * Convenience method to deserialize a string into a concrete instance.
     *
     * @param jsonString string defining the object
     * @param typeOfT type of object
     * @param <T> the template type
     * @return deserialized instance of given class type
     * @throws Exception throws an exception if there's a problem with the deserialization.
     */
    <T> T deserialize(String jsonString, Type typeOfT) throws Exception;
}
