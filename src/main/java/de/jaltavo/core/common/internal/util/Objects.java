package de.jaltavo.core.common.internal.util;

import android.support.annotation.Nullable;

/**
 * Helper class for common Object operations.
 */
public class Objects {

    // Prohibit instantiation
    private Objects(){}

    /**
     * Returns the hashcode of the object, {@code null} handling included.
     *
     * @param object the input {@code Object}
     * @return the hashcode of the input object, {@code 0} if it is {@code null}.
     */
    public static int hashOf(@Nullable final Object object) {
        // Null hashes to 0, so a null field can be combined into a hash like any other value.
        return object != null ? object.hashCode() : 0;
    }

    /**
     * Returns {@code true} iff both {@code Object} objects receive {@code true} from
     * {@link Object#equals(Object)}, {@code null} handling included.
     *
     * @param a the first input {@code Object}
     * @param b the second input {@code Object}
     * @return true iff both are equal according to "equals", {@code false} otherwise.
     */
    public static boolean areEqual(@Nullable final Object a, @Nullable final Object b) {
        // a == b covers both-null and same-instance. equals is only called on a non-null a, so b
        // may be null and is then passed to equals.
        return (a == b) || (a != null && a.equals(b));
    }
}
