/*
 * Declares an empty concrete subclass of AbstractUrlTargetRegex that adds no members.
 */
package de.jaltavo.core.util.url.target;

public class UrlTargetRegex extends AbstractUrlTargetRegex {

}
