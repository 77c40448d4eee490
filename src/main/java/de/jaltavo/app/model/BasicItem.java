/*
 * Package-private empty marker type; List and Task both extend it.
 */
package de.jaltavo.app.model;

interface BasicItem {
}
