package de.jaltavo.core.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Identifies a type that the injector only instantiates once per application.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface SingletonScope {
}
