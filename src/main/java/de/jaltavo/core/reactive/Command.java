/*
 * Chain-of-responsibility consumer: each link processes the item, then hands it to its next link
 * unless process returned Return.
 */
package de.jaltavo.core.reactive;

import io.reactivex.functions.Consumer;

public abstract class Command<T> implements Consumer<T> {
  private Command<T> next;

  /**
   * Returns this, not next, so a chain is built by nesting, e.g. a.setNext(b.setNext(c)).
   */
  public Command<T> setNext(Command<T> next) {
    this.next = next;
    return this;
  }

  @Override
  public final void accept(T throwable) {
    // Continue, or a null result, lets the item reach the next link; a missing next link simply
    // ends the chain.
    Result status = process(throwable);
    if (status != Result.Return)
      dispatchNext(throwable);
  }

  private void dispatchNext(T throwable) {
    if (next != null)
      next.accept(throwable);
  }

  protected abstract Result process(T throwable);

  public enum Result {
    Continue,
    Return
  }
}
