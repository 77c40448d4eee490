/*
 * Fills a URL's access-code placeholder with a code fetched from the backend for the logged-in
 * user. getMathAccessCode reads the user's token, and only when the URL carries the placeholder
 * and the token is not blank does it call requestAccessCode. It then substitutes the returned code
 * into the URL through PlaceholderHelper. In every other case, including a missing user, the URL
 * is emitted unchanged.
 */
package de.jaltavo.core.util;

import android.net.Uri;

import de.jaltavo.core.common.internal.data.errors.PaybackError;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.network.api.RequestGenerator;
import de.jaltavo.core.data.network.math.MathRestInterface;
import de.jaltavo.core.data.network.math.response.AccessCodeResponse;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.user.UserMissingException;
import de.jaltavo.core.reactive.TransformersInjectable;

import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * This helper provides a method to insert the logged in user's access code
 * into a math url
 */
public class MathAccessCodeHelper {

	private UserManager userManager;
	private PlaceholderHelper placeholderHelper;
	private TransformersInjectable transformers;
	private RequestGenerator requestGenerator;
	private MathRestInterface mathRestInterface;

	public MathAccessCodeHelper(UserManager userManager,
	                            PlaceholderHelper placeholderHelper,
	                            TransformersInjectable transformers,
	                            MathRestInterface mathRestInterface,
	                            RequestGenerator requestGenerator) {
		this.placeholderHelper = placeholderHelper;
		this.userManager = userManager;
		this.transformers = transformers;
		this.mathRestInterface = mathRestInterface;
		this.requestGenerator = requestGenerator;
	}

	public Single<String> getMathAccessCode(final String url) {
		Single<String> urlAccessCodeEmitter;
		try {
			String token = userManager.getUser().getToken();
			// The request gets at most 2 seconds; a timeout or any backend error resumes with an
			// empty code, so the placeholder is replaced by "" rather than the Single failing.
			urlAccessCodeEmitter = placeholderHelper.hasAccessCode(url) && !StringUtils.isBlank(token) ?
					requestAccessCode(token)
							.timeout(2, TimeUnit.SECONDS)
							.compose(transformers.singleTransformer())
							.onErrorResumeNext(throwable -> {
								Timber.d(throwable, "loading of math access code failed due to either timeout or backend issue.");
								return Single.just("");
							}).flatMap(accessCode -> Single.just(placeholderHelper.replaceAccessCode(url, accessCode)))
					: Single.just(url);
		} catch (UserMissingException e) {
			Timber.d(e, "Creating math access code failed. User object could not be parsed from shared preferences.");
			urlAccessCodeEmitter = Single.just(url);
		}

		return urlAccessCodeEmitter;
	}

	private Single<String> requestAccessCode(final String authenticationToken) {
		// A blank token yields a PaybackError with TOKEN_MISSING instead of a network call.
		return StringUtils.isBlank(authenticationToken) ? Single.error(new PaybackError(PaybackError.ErrorCodes.TOKEN_MISSING)) :
				mathRestInterface.getAccessCode(requestGenerator.createTokenRequest(authenticationToken))
						.map(response -> {
							AccessCodeResponse accessCodeResponse = response.body();
							// A null body maps to an empty code; a present code is URI-encoded so
							// characters like spaces or '&' cannot break the URL it is inserted
							// into.
							return accessCodeResponse == null ? "" : Uri.encode(accessCodeResponse.accessCode);
						});
	}
}
