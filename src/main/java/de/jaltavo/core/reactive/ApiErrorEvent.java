/*
 * Wraps a Throwable as an event object; the throwable is fixed at construction.
 */
package de.jaltavo.core.reactive;

public class ApiErrorEvent {

  private final Throwable throwable;

  public ApiErrorEvent(Throwable throwable) {
    this.throwable = throwable;
  }
}
