package de.jaltavo.core.common.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * A qualifier to discriminate various rest apis.
 */
@Documented // If a type uses the documentation includes the annotation, too.
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface RestApi {
}
