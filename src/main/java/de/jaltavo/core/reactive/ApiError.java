/*
 * Checked exception that pairs an ErrorCode with the response body that reported it. The body is
 * transient, so it does not survive serialization of the exception.
 */
package de.jaltavo.core.reactive;

import de.jaltavo.core.common.internal.data.network.api.model.responses.MessageResponse;
import de.jaltavo.core.util.ErrorCode;

public class ApiError extends Exception {

  private final ErrorCode errorCode;
  private transient MessageResponse response;

  public ApiError(ErrorCode errorCode, MessageResponse response) {
    super("API error " + errorCode.errorCode);
    this.errorCode = errorCode;
    this.response = response;
  }

  public ErrorCode getErrorCode() {
    return errorCode;
  }

  /**
   * The cast is unchecked: asking for the wrong subtype fails only where the caller assigns the
   * result.
   */
  public <T extends MessageResponse> T getResponse() {
    //noinspection unchecked
    return (T) response;
  }
}
