/*
 * Memberless marker annotation kept only in source, so reflection at run time never sees it.
 */
package de.jaltavo.core.ui.forgotsecret;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ResetMode
{
}
