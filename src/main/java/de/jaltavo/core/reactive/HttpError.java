/*
 * Checked exception for a failed HTTP call. It is either a non-2xx status with its error body
 * (reason HTTP), or a request failure that wraps the cause with reason JSON or NETWORK.
 */
package de.jaltavo.core.reactive;

import okhttp3.ResponseBody;

public class HttpError extends Exception {

  private final int statusCode;
  private transient ResponseBody body;
  private final Reason reason;

  // HTTP ERROR
  HttpError(int statusCode, ResponseBody body) {
    super("HTTP error " + statusCode);
    this.statusCode = statusCode;
    this.body = body;
    this.reason = Reason.HTTP;
  }

  // REQUEST FAILURE (JSON PARSE, NETWORK, ...)
  HttpError(Throwable e, Reason reason) {
    super("HTTP request failure", e);
    // A status of -1 marks that no HTTP status was received, so callers must check the reason
    // before trusting the status code.
    this.statusCode = -1;
    this.body = null;
    this.reason = reason;
  }

  public int getStatusCode() {
    return statusCode;
  }

  public Reason getReason() {
    return reason;
  }

  public enum Reason {
    HTTP,
    JSON,
    NETWORK,
  }
}
