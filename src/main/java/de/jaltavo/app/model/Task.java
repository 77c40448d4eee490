/*
 * Public empty marker interface extending BasicItem, declaring no members of its own.
 */
package de.jaltavo.app.model;

public interface Task extends BasicItem {
}
