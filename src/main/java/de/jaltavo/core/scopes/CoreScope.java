package de.jaltavo.core.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Identifies a type that the injector only instantiates once per core project.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface CoreScope {
}
