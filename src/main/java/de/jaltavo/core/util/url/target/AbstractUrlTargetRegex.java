/*
 * Declares an empty abstract class with no fields or methods; UrlTargetRegex extends it.
 */
package de.jaltavo.core.util.url.target;

public abstract class AbstractUrlTargetRegex {

}
