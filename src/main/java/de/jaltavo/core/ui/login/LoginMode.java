package de.jaltavo.core.ui.login;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an int as a login mode.
 *
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LoginMode {
}
