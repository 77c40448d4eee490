/*
 * Public empty marker interface, a BasicItem subtype with no members.
 */
package de.jaltavo.app.model;

public interface List extends BasicItem{
}
