/*
 * Source-only annotation marking int parameters, such as selected tab indices, as transaction
 * modes.
 */
package de.jaltavo.app.ui.accountbalance.list;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@interface TransactionMode {
}
