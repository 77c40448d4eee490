package de.jaltavo.app.ui.main;

import android.os.Bundle;

/**
 * Should be attached to any object which can be refreshed.
 */
public interface Refreshable {
  /**
   * Refresh.
   *
   * @param arguments the arguments to handle (which were passed in the intent before)
   */
  void refresh(Bundle arguments);
}
