/*
 * A source-retained annotation whose simple name serves as the intent and argument key for the
 * mode.
 */
package de.jaltavo.app.ui.accountoverview.changesecret;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ChangeSecretMode {}
