/*
 * Builds final URLs by filling placeholders, racing a network request for a shopping context
 * reference against a timed fallback. fetchShoppingContext takes the quick path when the user is
 * not logged in or the URL needs no access code. Otherwise it starts the createShoppingContext
 * call at once and pushes its result into a BehaviorSubject. It merges that with a 300 ms timer
 * that fills the URL without a reference, and returns whichever URL arrives first.
 * openInAppBrowser and openUrl launch the result through startIntent.
 */
package de.jaltavo.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.util.Pair;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import de.jaltavo.core.common.internal.data.network.api.model.responses.CreateShoppingContextResponse;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.reactive.TransformersInjectable;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.tracking.campaigns.AffiliateTracking;
import de.jaltavo.core.ui.inappbrowser.InAppBrowserActivity;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import org.joda.time.DateTime;

import retrofit2.Response;

import timber.log.Timber;

public class ShoppingContextHelper {

	private final SharedPrefManager prefManager;
	private final UserManager userManager;
	private final RestApiCore restApi;

	private final Provider<ErrorCommand> errorCommandProvider;
	private final PlaceholderHelper placeholderHelper;
	private final TransformersInjectable transformers;


	public ShoppingContextHelper(SharedPrefManager prefManager,
								 UserManager userManager,
								 RestApiCore restApi,
								 Provider<ErrorCommand> errorCommandProvider,
								 PlaceholderHelper placeholderHelper,
								 TransformersInjectable transformers) {

		this.prefManager = prefManager;
		this.userManager = userManager;
		this.restApi = restApi;
		this.errorCommandProvider = errorCommandProvider;

		this.placeholderHelper = placeholderHelper;
		this.transformers = transformers;

	}

	void openInAppBrowser(Context context, boolean showSystemBrowserFallback, String url) throws Exception {
		startIntent(context, InAppBrowserActivity.createIntent(context, Uri.parse(url), showSystemBrowserFallback));
	}

	void openUrl(Context context, String url) throws Exception {
		startIntent(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	private void startIntent(Context context, Intent intent) {
		// a non-activity context needs a new task to start an activity
		if (!(context instanceof Activity)) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/**
	 * Replaces the placeholders of the url. If the user is logged in and the url needs it, a new
	 * shoppingContextReference is requested and inserted into the url.
	 *
	 * @param url                     original url with placeholders in it
	 * @param shoppingContextMetadata required metadata in case a shoppingContext request is required. can be empty if not provided
	 * @return emitter which emits the url with the placeholders replaced
	 */
	public Single<String> fetchShoppingContext(final String url, final String shoppingContextMetadata) {
		final Single<String> singleUri;
		// Both conditions must hold for the network path; failing either one fills placeholders
		// synchronously with no request.
		if (!userManager.isLoggedIn() || !placeholderHelper.isAccessCodeRequired(url)) {
			singleUri = Single.just(placeholderHelper.replaceAllPlaceholders(url))
					.doOnSuccess(this::logPlaceholderFailure);
		} else {
			// A user missing from preferences falls back to an empty User, so the token and card
			// number below may be empty.
			final User user = prefManager.getOrDefault("User", User.class, new User());
			BehaviorSubject<String> subject = BehaviorSubject.create();

			// Any failure, including ones passed on by withErrorHandling, becomes an empty
			// successful response, so the stream always yields a URL. A blank or absent
			// shoppingContextReference is then replaced with null.
			Single<String> scridEmitter = restApi.createShoppingContext(user.getToken(), shoppingContextMetadata, userManager.getUuid(), new AffiliateTracking(prefManager))
					.subscribeOn(Schedulers.io())
					.observeOn(Schedulers.io())
					.compose(transformers.withErrorHandling())
					.onErrorResumeNext(throwable -> Single.just(Response.success(new CreateShoppingContextResponse())))
					.map(scrid -> scrid != null && scrid.body() != null && !StringUtils.isBlank(scrid.body().shoppingContextReference) ?
							this.placeholderHelper.replaceShoppingContext(url, scrid.body().shoppingContextReference, user.getCardNumber()) :
							this.placeholderHelper.replaceShoppingContext(url, null, user.getCardNumber()))
					.map(s -> placeholderHelper.replaceAllPlaceholders(s))
					.doOnSuccess(this::logPlaceholderFailure);

			Flowable<String> scridEmitterToSeparateStreamAndCompleteImmediately = scridEmitter.toFlowable();

			// The subscribe call here starts the network request as soon as fetchShoppingContext
			// runs, not when the returned Single is subscribed. The zip pairs the start time with
			// the result so the call duration can be tracked.
			Flowable.just(DateTime.now())
					.zipWith(scridEmitterToSeparateStreamAndCompleteImmediately, Pair::new)
					.subscribe(pair -> {
								// A result that arrives after the timer has won still lands in the
								// subject and is tracked, but the returned Single has already
								// taken its first item.
								subject.onNext(pair.second);
								trackCallDuration(DateTime.now(), pair.first);
							},
							throwable -> Timber.d(throwable, "Error while trying to fetch shopping context")
					);

			// The fallback waits 300 ms and then fills the URL with a null shopping context. If
			// the request answers sooner, the subject wins the race below.
			Flowable<String> uriEmitter = Flowable.timer(300L, TimeUnit.MILLISECONDS)
					.flatMap(tick -> Flowable.just(url))
					.map(s -> this.placeholderHelper.replaceShoppingContext(url, null, user.getCardNumber()))
					.map(s -> placeholderHelper.replaceAllPlaceholders(s));

			// first() emits the earliest URL from either source; the given default applies only if
			// the merged stream completes without emitting anything.
			singleUri = Flowable.merge(subject.toFlowable(BackpressureStrategy.LATEST), uriEmitter)
					.first(replacePlaceholders(url, user));
		}

		return singleUri;
	}

	private void trackCallDuration(DateTime endCallDateTime, DateTime startCallDateTime) {
		// The duration is end minus start in milliseconds. For example, a start at 1000 ms and an
		// end at 1250 ms logs 250.
		Answers.getInstance().logCustom(new CustomEvent("SCRID network call")
				.putCustomAttribute("call_length_miliseconds", endCallDateTime.getMillis() - startCallDateTime.getMillis()));
	}

	private String replacePlaceholders(String url, User user) {
		return placeholderHelper.replaceAllPlaceholders(placeholderHelper.replaceShoppingContext(url, null, user.getCardNumber()));
	}

	private void logPlaceholderFailure(String url) {
		// This only logs; the URL is passed on unchanged even when placeholders remain.
		if (placeholderHelper.containsPlaceholder(url)) {
			Timber.e("PlaceholderHelper failed to replace the url placeholders properly, most probably user, cardnumber etc object is missing");
		}
	}

}
