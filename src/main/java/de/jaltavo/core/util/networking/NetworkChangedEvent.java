/*
 * Immutable event value that records whether the device was online when it was created.
 */
package de.jaltavo.core.util.networking;

public class NetworkChangedEvent {

  private final boolean isOnline;

  public NetworkChangedEvent(boolean isOnline) {
    this.isOnline = isOnline;
  }

  public boolean isOnline() {
    return isOnline;
  }

}
