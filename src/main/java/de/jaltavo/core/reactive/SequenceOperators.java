/*
 * Two RxJava Single operators for Retrofit responses that are lifted in sequence.
 * HttpErrorOperator turns non-2xx responses and parse or I/O failures into HttpError.
 * ApiErrorOperator then turns a successful body that carries a faultMessage into ApiError. Each
 * operator wraps the downstream observer in a DisposableSingleObserver that registers itself
 * downstream in onStart. Once that observer is disposed, it drops all events.
 */
package de.jaltavo.core.reactive;

import android.util.MalformedJsonException;

import com.google.gson.JsonParseException;

import de.jaltavo.core.common.internal.data.network.api.model.responses.MessageResponse;
import de.jaltavo.core.util.ErrorCode;

import io.reactivex.SingleObserver;
import io.reactivex.SingleOperator;
import io.reactivex.observers.DisposableSingleObserver;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import org.json.JSONException;

import retrofit2.Response;

public final class SequenceOperators {

  /**
   * Holder for the nested operator classes only; it cannot be instantiated.
   */
  private SequenceOperators() {
  }

  // Operator to check API errors
  public static class ApiErrorOperator<T extends MessageResponse> implements SingleOperator<Response<T>, Response<T>> {
    @Override
    public SingleObserver<? super Response<T>> apply(SingleObserver<? super Response<T>> observer) throws Exception {
      // One new observer per subscription, so disposal state is never shared between subscribers.
      return new DisposableSingleObserver<Response<T>>() {

        @Override
        public void onSuccess(Response<T> response) {
          handleResponse(response);
        }

        @Override
        protected void onStart() {
          // Hands downstream this observer as its Disposable, so disposing downstream also cancels
          // the upstream subscription.
          observer.onSubscribe(this);
        }

        public void handleResponse(Response<T> response) {
          if (!isDisposed()) {
            // Non-2xx responses pass through unchanged here. Rejecting them is left to
            // HttpErrorOperator, which must be lifted before this operator.
            if (!response.isSuccessful()) {
              observer.onSuccess(response);
            } else {
              T body = response.body();
              // A null body, or one without faultMessage, counts as success. Otherwise the fault
              // code is mapped, e.g. a code mapping to CDM00054 yields ApiError(CDM00054, body).
              if ((body != null) && (body.faultMessage != null)) {
                observer.onError(new ApiError(ErrorCode.fromValue(body.faultMessage.code), body));
              } else {
                observer.onSuccess(response);
              }
            }
          }
        }

        @Override
        public void onError(Throwable e) {
          // Upstream errors are forwarded untouched; mapping failures to HttpError is
          // HttpErrorOperator's job.
          if (!isDisposed()) observer.onError(e);
        }
      };
    }
  }

  // Operator to check HTTP response
  public static class HttpErrorOperator<T> implements SingleOperator<Response<T>, Response<T>> {
    @Override
    public SingleObserver<? super Response<T>> apply(SingleObserver<? super Response<T>> observer) throws Exception {
      return new DisposableSingleObserver<Response<T>>() {

        @Override
        public void onSuccess(Response<T> response) {
          handleResponse(response);
        }

        @Override
        protected void onStart() {
          observer.onSubscribe(this);
        }

        public void handleResponse(Response<T> response) {
          if (!isDisposed()) {
            if (!response.isSuccessful()) {
              // The error body is handed over with the exception, not read here, so its stream
              // remains for the error's consumer.
              observer.onError(new HttpError(response.code(), response.errorBody()));
            } else {
              observer.onSuccess(response);
            }
          }
        }

        @Override
        public void onError(Throwable e) {
          if (!isDisposed()) {
            // Parse exceptions are checked first. MalformedJsonException is an IOException, so
            // testing I/O first would report malformed JSON as NETWORK.
            if (e instanceof MalformedJsonException || e instanceof JSONException || e instanceof JsonParseException) {
              observer.onError(new HttpError(e, HttpError.Reason.JSON));
            } else if (e instanceof SocketException || e instanceof SocketTimeoutException || e instanceof IOException) {
              // Any remaining IOException, including socket errors and timeouts, is reported as
              // NETWORK.
              observer.onError(new HttpError(e, HttpError.Reason.NETWORK));
            } else {
              // Anything else, such as a runtime exception, reaches the observer unwrapped.
              observer.onError(e);
            }
          }
        }
      };
    }
  }

}
