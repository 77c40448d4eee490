/*
 * Immutable rule record: three strings fixed at construction and read through getters, with the
 * match pattern defaulting to one that fits everything.
 */
package de.jaltavo.core.ui.validation;

/**
 * One rule of a {@link DynamicValidator}: input that fits the match pattern must fit the valid
 * pattern as a whole, or the rule fails with its message.
 */
public class ValidationParams {

    /**
     * Fits any input, line breaks included.
     */
    private static final String MATCH_ALL = "(?s).*";

    private final String matchRegex;
    private final String validRegex;
    private final String invalidMessage;

    /**
     * A rule that applies to every input.
     */
    public ValidationParams(String validRegex, String invalidMessage) {
        // With MATCH_ALL as the match pattern, every input falls under the rule, so only
        // validRegex decides whether it passes. No constructor here sets a narrower match pattern.
        this.matchRegex = MATCH_ALL;
        this.validRegex = validRegex;
        this.invalidMessage = invalidMessage;
    }

    public String getMatchRegex() {
        return matchRegex;
    }

    public String getValidRegex() {
        return validRegex;
    }

    public String getInvalidMessage() {
        return invalidMessage;
    }
}
