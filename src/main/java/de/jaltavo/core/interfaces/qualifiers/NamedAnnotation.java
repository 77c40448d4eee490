/*
 * Declares an attribute-less dependency-injection qualifier annotation that is kept at runtime and
 * documented.
 */
package de.jaltavo.core.interfaces.qualifiers;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface NamedAnnotation {
}
