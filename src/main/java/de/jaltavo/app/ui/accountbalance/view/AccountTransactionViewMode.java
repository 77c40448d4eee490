/*
 * Empty annotation with no members, kept only in source code.
 */
package de.jaltavo.app.ui.accountbalance.view;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AccountTransactionViewMode {
}
