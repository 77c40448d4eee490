/*
 * Static helpers that compose RxJava pipelines for Retrofit calls. One set of transformers
 * subscribes on the io scheduler and delivers on the Android main thread. The error-handling
 * transformers lift HttpErrorOperator, then ApiErrorOperator, then allow a single retry after a
 * CDM00054 API error by first sending a consent update. withErrorHandling reads the current user's
 * token from the core SDK singleton once, when the transformer is built. withErrorHandlingAndRetry
 * takes the token and RestApiCore from the caller.
 */
package de.jaltavo.core.reactive;

import android.content.Context;
import android.util.Pair;

import de.jaltavo.core.PaybackCoreSdk;
import de.jaltavo.core.common.internal.data.errors.PaybackError;
import de.jaltavo.core.common.internal.data.network.api.model.responses.MessageResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.UpdateEntitlementConsentsResponse;
import de.jaltavo.core.common.internal.data.network.api.model.types.EntitlementConsentType;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.user.UserMissingException;
import de.jaltavo.core.util.ErrorCode;

import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.MaybeTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import timber.log.Timber;

@Deprecated
public final class Transformers {
  /**
   * One shared instance serves every element type. The accessors below only cast it, since these
   * transformers change threads, not items.
   */
  private static SingleTransformer<Object, Object> singleTransformer = upstream -> upstream.subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread());
  private static MaybeTransformer<Object, Object> maybeTransformer = upstream -> upstream.subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread());
  private static ObservableTransformer<Object, Object> observableTransformer = upstream -> upstream.subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread());
  private static CompletableTransformer completableTransformer = upstream -> upstream.subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread());

  private Transformers() {
  }

  /**
   * Unchecked cast of the shared instance; no new transformer is allocated per call.
   */
  public static <T> SingleTransformer<T, T> singleTransformer() {
    //noinspection unchecked
    return (SingleTransformer<T, T>) singleTransformer;
  }

  public static <T> MaybeTransformer<T, T> maybeTransformer() {
    //noinspection unchecked
    return (MaybeTransformer<T, T>) maybeTransformer;
  }

  public static <T> ObservableTransformer<T, T> observableTransformer() {
    //noinspection unchecked
    return (ObservableTransformer<T, T>) observableTransformer;
  }

  public static CompletableTransformer completableTransformer() {
    return completableTransformer;
  }

  /**
   * Each error is paired with an integer from Flowable.range(1, 2). A CDM00054 error paired with 1
   * starts a consent update. A later CDM00054 error becomes ENTITELMENTS_UPDATE_ERROR, and any
   * other error is passed on as it is.
   */
  private static <T> SingleTransformer<T, T> retryOnEntitlementError(String token, RestApiCore restApiCore) {
    // retryWhen resubscribes upstream each time the inner Flowable emits and fails with its error.
    // Trace: a first CDM00054 error pairs with 1, and a successful consent update emits once,
    // causing one resubscription. A second CDM00054 error pairs with 2 and fails with
    // ENTITELMENTS_UPDATE_ERROR, so there is at most one retry.
    return upstream -> upstream.subscribeOn(Schedulers.io())
        .retryWhen(throwableFlowable -> throwableFlowable.zipWith(Flowable.range(1, 2), (throwable, integer) -> Pair.create(throwable, integer))
            .flatMap(pair -> {
              // Any error other than CDM00054 ends the stream with the original throwable, even on
              // the first attempt.
              if (!isCdm54Error(pair.first)) {
                return Flowable.error(pair.first);
              } else if (isCdm54Error(pair.first) && pair.second == 1) {
                // Only the first error can trigger the update. It is delivered on the main thread
                // through singleTransformer, while the resubscription still subscribes on io.
                return updateConsentsOnError(token, restApiCore, pair.first).compose(singleTransformer()).toFlowable();
              } else {
                return Flowable.error(new PaybackError(PaybackError.ErrorCodes.ENTITELMENTS_UPDATE_ERROR));
              }
            })
        );
  }

  private static <T> SingleTransformer<T, T> buildCdm54Transformer(Context context) {
    // Without a user, the catch below builds the transformer with an empty token. A later CDM00054
    // error then ends the stream unchanged instead of calling the API.
    PaybackCoreSdk coreSdk = PaybackCoreSdk.getInstance();
    SingleTransformer<T, T> cdm54Transformer;
    try {
      // The token is captured here at build time, not when a retry starts, so a later login does
      // not reach an already built transformer.
      cdm54Transformer = retryOnEntitlementError(coreSdk.getUserManager().getUser().getToken(), coreSdk.getRestApi());
    } catch (UserMissingException e) {
      Timber.e("applyCDM54ErrorOperator: User is null");
      cdm54Transformer = retryOnEntitlementError("", coreSdk.getRestApi());
    }

    return cdm54Transformer;
  }

  private static Single<Response<UpdateEntitlementConsentsResponse>> updateConsentsOnError(String token, RestApiCore restApiCore,
      Throwable currentThrowable) {

    Single<Response<UpdateEntitlementConsentsResponse>> newStream;

    // An empty token skips the request. The stream fails with the original error, which retryWhen
    // passes on without retrying.
    if (!StringUtils.isEmpty((CharSequence) token)) {
      List<EntitlementConsentType> entitlementConsentTypes = new ArrayList<>();
      EntitlementConsentType entitlementConsentType = new EntitlementConsentType();
      entitlementConsentType.entitlementShortName = "APP_USAGE";
      entitlementConsentType.entitlementConsentStatus = 1;
      entitlementConsentTypes.add(entitlementConsentType);

      // The update response passes the same HTTP and API checks, so a non-2xx status or a
      // faultMessage also counts as failure. Every such failure becomes ENTITELMENTS_UPDATE_ERROR
      // with the first failure as its cause.
      newStream = restApiCore.updateEntitlementConsents(token, entitlementConsentTypes)
          .lift(new SequenceOperators.HttpErrorOperator<>())
          .lift(new SequenceOperators.ApiErrorOperator<>())
          .onErrorResumeNext(ignored -> Single.error(new PaybackError(PaybackError.ErrorCodes.ENTITELMENTS_UPDATE_ERROR, ignored)));
    } else {
      newStream = Single.error(currentThrowable);
    }

    return newStream;
  }

  private static boolean isCdm54Error(Throwable throwable) {
    // Matches only an ApiError whose code equals CDM00054; HttpError and other types never match.
    return throwable instanceof ApiError && ErrorCode.CDM00054
        .equals(ApiError.class.cast(throwable).getErrorCode());
  }

  /**
   * HttpErrorOperator must precede ApiErrorOperator, because the latter passes non-2xx responses
   * on unchecked. The retry comes last so it sees the mapped ApiError.
   */
  public static <T extends MessageResponse> SingleTransformer<Response<T>, Response<T>> withErrorHandling(Context context) {
    return upstream -> upstream.lift(new SequenceOperators.HttpErrorOperator<>())
        .lift(new SequenceOperators.ApiErrorOperator<>())
        .compose(Transformers.buildCdm54Transformer(context));
  }

  public static <T extends MessageResponse> SingleTransformer<Response<T>, Response<T>> withErrorHandlingAndRetry(String token,
      RestApiCore restApiCore) {
    // Same chain as withErrorHandling, but the caller supplies the token and RestApiCore used for
    // the consent update.
    return upstream -> upstream.lift(new SequenceOperators.HttpErrorOperator<>())
        .lift(new SequenceOperators.ApiErrorOperator<>())
        .compose(Transformers.retryOnEntitlementError(token, restApiCore));
  }

  /**
   * Maps only HTTP status and transport failures; a body carrying a faultMessage still succeeds.
   */
  public static <T> SingleTransformer<Response<T>, Response<T>> httpErrorOnly() {
    return upstream -> upstream.lift(new SequenceOperators.HttpErrorOperator<>());
  }
}
