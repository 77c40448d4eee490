package de.jaltavo.core.common.internal.data.network.api.sharedprefs.interfaces;

import java.util.Map;

/**
 * Interface with the basic restrictions of shared preferences.
 *
 */
public interface Storage {

    /**
     * Verifies if the given key is associated with any data.
     *
     * @param key key for looking up data
     * @return true if there's any data associated with the provided key
     */
    boolean contains(final String key);

    /**
     * Retrieves all preferences and their keys which are currently set.
     *
     * @return map of all preferences
     */
    Map<String, ?> getAll();

    /**
     * Retrieves data from the storage associated with the provided key.
     *
     * @param key key of requested data
     * @param <T> template type
     * @return the data associated with the provided key as an instance of T
     */
    <T> T get(final String key);

    /**
     * Associates the provided data with the given key in the shared preferences.
     *
     * @param key key for associating data
     * @param item data that should be saved in shared preferences
     * @param <T> template type
     * @return true if the provided data could successfully be associated with key in preferences
     */
    <T> boolean put(final String key, final T item);

    /**
     * Removes the data associated with the given key.
     *
     * @param key key to lookup associated preference
     * @return true if the data associated with the key could be removed successfully
     */
    boolean remove(final String key);
}
