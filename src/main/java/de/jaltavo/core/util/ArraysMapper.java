/*
 * Looks up entries between two string-array resources that are paired by index: key i belongs to
 * value i. Each lookup searches a fresh copy of the arrays.
 */
package de.jaltavo.core.util;

import android.content.Context;
import android.support.annotation.ArrayRes;

/**
 * Maps between two parallel string arrays loaded from resources.
 */
public class ArraysMapper {

    private final String[] keys;
    private final String[] values;

    public ArraysMapper(Context context, @ArrayRes int keyArrayRes, @ArrayRes int valueArrayRes) {
        this.keys = context.getResources().getStringArray(keyArrayRes);
        this.values = context.getResources().getStringArray(valueArrayRes);
    }

    // keys
    public String[] getKeys() {
        return keys.clone();
    }

    public String[] getValues() {
        return values.clone();
    }

    public int indexOfKey(String value) {
        return indexOf(value, getKeys());
    }

    public String getKeyAt(int index) {
        // Any out-of-range index, including the -1 from a failed search, gives an empty string.
        return (index >= 0 && index <= getKeys().length - 1) ? getKeys()[index] : "";
    }

    public String getKeyForValue(String value) {
        // With keys {a, b} and values {x, y}, getKeyForValue("y") finds index 1 and returns "b".
        // An unknown value returns "".
        return getKeyAt(indexOfValue(value));
    }

    // values
    public int indexOfValue(String value) {
        return indexOf(value, getValues());
    }

    public String getValueAt(int index) {
        return (index >= 0 && index <= getValues().length - 1) ? getValues()[index] : "";
    }

    public String getValueForKey(String key) {
        return getValueAt(indexOfKey(key));
    }

    /**
     * Returns the first equal entry, so for duplicates the earliest index wins. A null value
     * always gives -1.
     */
    public int indexOf(String value, String[] array) {
        if (value != null) {
            for (int i = 0; i < array.length; i++) {
                if (array[i].equals(value)) {
                    return i;
                }
            }
        }
        return -1;
    }

}
