package de.jaltavo.core.common.internal.util;

/**
 * Argument checking utilities, similar to those known from the guava project.
 */
public final class Guards {

    // Prohibit instantiation
    private Guards() {
    }

    /**
     * Ensures the truth of an expression.
     *
     * @param expression The expression to check.
     * @param message    The message to use for the IllegalArgumentException, if the expression is false.
     *
     * @throws IllegalArgumentException if expression is false
     */
    public static void checkArgument(final boolean expression, final String message) {
        // Use this for bad caller input. Use checkState for an object in the wrong state. The two
        // throw different exception types.
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Ensures the truth of an essential expression.
     *
     * @param expression The expression to check.
     * @param message    The message to use for the IllegalStateException, if the expression is false.
     *
     * @throws IllegalStateException if expression is false
     */
    public static void checkState(final boolean expression, final String message) {
        // The message may be null. The exception then has no detail message.
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     *
     * @param reference The reference to check.
     *
     * @throws NullPointerException if reference is null
     * @return the validated reference.
     */
    public static <T> T requireNonNull(final T reference) {
        // Returns the reference so the check fits inside an assignment, such as this.x =
        // requireNonNull(x).
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     *
     * @param reference The reference to check.
     * @param message   The message to use for the NullPointerException, if the reference is null.
     *
     * @throws NullPointerException if reference is null
     * @return the validated reference.
     */
    public static <T> T requireNonNull(final T reference, final String message) {
        // Like the variant above, but the thrown exception carries the given message.
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
