/*
 * Instance version of the static error-handling helpers, built with a RestApiCore and a
 * UserManager. Its withErrorHandling lifts HttpErrorOperator, then ApiErrorOperator, and then
 * allows one retry after a CDM00054 API error by first sending an APP_USAGE consent update. The
 * user token is read through getToken at the moment the first CDM00054 error arrives, not when the
 * transformer is built. The scheduler transformers subscribe on io and deliver on the Android main
 * thread.
 */
package de.jaltavo.core.reactive;

import android.util.Pair;

import de.jaltavo.core.common.internal.data.errors.PaybackError;
import de.jaltavo.core.common.internal.data.network.api.model.responses.MessageResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.UpdateEntitlementConsentsResponse;
import de.jaltavo.core.common.internal.data.network.api.model.types.EntitlementConsentType;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.user.UserMissingException;
import de.jaltavo.core.util.ErrorCode;

import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.MaybeTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class TransformersInjectable {
  /**
   * Each instance holds its own transformer objects. The generic accessors only cast them, since
   * they change threads, not items.
   */
  private SingleTransformer<Object, Object> singleTransformer = upstream -> upstream.subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread());
  private MaybeTransformer<Object, Object> maybeTransformer = upstream -> upstream.subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread());
  private ObservableTransformer<Object, Object> observableTransformer = upstream -> upstream.subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread());
  private FlowableTransformer<Object, Object> flowableTransformer = upstream -> upstream.subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread());
  private CompletableTransformer completableTransformer = upstream -> upstream.subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread());

  private RestApiCore restApiCore;

  private UserManager userManager;

  public TransformersInjectable(RestApiCore restApiCore, UserManager userManager) {
    this.restApiCore = restApiCore;
    this.userManager = userManager;
  }

  /**
   * Unchecked cast of the instance's transformer; the same object is returned for every T.
   */
  public <T> SingleTransformer<T, T> singleTransformer() {
    //noinspection unchecked
    return (SingleTransformer<T, T>) singleTransformer;
  }

  public <T> FlowableTransformer<T, T> flowableTransformer() {
    //noinspection unchecked
    return (FlowableTransformer<T, T>) flowableTransformer;
  }

  /**
   * Each error is paired with an integer from Flowable.range(1, 2). Pair 1 with CDM00054 updates
   * consents, later CDM00054 errors become ENTITELMENTS_UPDATE_ERROR, and other errors pass
   * through.
   */
  private <T> SingleTransformer<T, T> retryOnEntitlementError() {
    // Trace: the first CDM00054 error pairs with 1, and a successful update emits once,
    // resubscribing upstream. A second CDM00054 error pairs with 2 and fails with
    // ENTITELMENTS_UPDATE_ERROR. Errors of any other kind end the stream at once.
    return upstream -> upstream.subscribeOn(Schedulers.io())
        .retryWhen(throwableFlowable -> throwableFlowable.zipWith(Flowable.range(1, 2), (throwable, integer) -> Pair.create(throwable, integer))
            .flatMap(pair -> {
              // Any other error is passed on as is, regardless of its position in the sequence.
              if (!TransformersInjectable.this.isCdm54Error(pair.first)) {
                return Flowable.error(pair.first);
              } else if (TransformersInjectable.this.isCdm54Error(pair.first) && pair.second == 1) {
                // Without a user, getToken returns an empty string, so no update request is sent.
                return TransformersInjectable.this.updateConsentsOnError(getToken(), restApiCore, pair.first).compose(singleTransformer())
                    .toFlowable();
              } else {
                // A repeated CDM00054 error after the one allowed update ends the stream with
                // ENTITELMENTS_UPDATE_ERROR and no cause attached.
                return Flowable.error(new PaybackError(PaybackError.ErrorCodes.ENTITELMENTS_UPDATE_ERROR));
              }
            })
        );
  }

  private Single<Response<UpdateEntitlementConsentsResponse>> updateConsentsOnError(String token, RestApiCore restApiCore,
      Throwable currentThrowable) {

    Single<Response<UpdateEntitlementConsentsResponse>> newStream;

    // An empty token skips the request, and the original CDM00054 error then ends the stream
    // without a retry.
    if (!StringUtils.isEmpty((CharSequence) token)) {
      List<EntitlementConsentType> entitlementConsentTypes = new ArrayList<>();
      EntitlementConsentType entitlementConsentType = new EntitlementConsentType();
      entitlementConsentType.entitlementShortName = "APP_USAGE";
      entitlementConsentType.entitlementConsentStatus = 1;
      entitlementConsentTypes.add(entitlementConsentType);

      // Update failures, whether HTTP, transport or a faultMessage, all become
      // ENTITELMENTS_UPDATE_ERROR, keeping the real failure as the cause.
      newStream = restApiCore.updateEntitlementConsents(token, entitlementConsentTypes)
          .lift(new SequenceOperators.HttpErrorOperator<>())
          .lift(new SequenceOperators.ApiErrorOperator<>())
          .onErrorResumeNext(ignored -> Single.error(new PaybackError(PaybackError.ErrorCodes.ENTITELMENTS_UPDATE_ERROR, ignored)));
    } else {
      newStream = Single.error(currentThrowable);
    }

    return newStream;
  }

  private boolean isCdm54Error(Throwable throwable) {
    // True only for an ApiError carrying CDM00054; HttpError never matches.
    return throwable instanceof ApiError && ErrorCode.CDM00054
        .equals(ApiError.class.cast(throwable).getErrorCode());
  }

  public <T extends MessageResponse> SingleTransformer<Response<T>, Response<T>> withErrorHandling() {
    return new SingleTransformer<Response<T>, Response<T>>() {
      @Override
      public SingleSource<Response<T>> apply(@NonNull Single<Response<T>> upstream) {
        // The order matters. ApiErrorOperator relies on HttpErrorOperator having already rejected
        // non-2xx responses, and the retry must follow both so it sees the mapped ApiError.
        return upstream.lift(new SequenceOperators.HttpErrorOperator<T>())
            .lift(new SequenceOperators.ApiErrorOperator<T>())
            .compose(TransformersInjectable.this.retryOnEntitlementError());
      }
    };
  }

  /**
   * Maps only HTTP status and transport failures; bodies carrying a faultMessage still succeed.
   */
  public <T> SingleTransformer<Response<T>, Response<T>> httpErrorOnly() {
    return upstream -> upstream.lift(new SequenceOperators.HttpErrorOperator<>());
  }

  /**
   * Never throws for a missing user; the empty string tells updateConsentsOnError to skip the
   * consent request.
   */
  public String getToken() {
    // The default is returned when getUser throws, so a missing user yields an empty token.
    String token = "";
    try {
      token = userManager.getUser().getToken();
    } catch (UserMissingException e) {
      // no user: the empty token is returned
    }
    return token;
  }
}
