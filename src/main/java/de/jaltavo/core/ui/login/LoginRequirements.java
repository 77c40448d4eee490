package de.jaltavo.core.ui.login;

import android.content.Context;

import de.jaltavo.core.common.internal.data.network.api.model.responses.GetMemberResponse;
import de.jaltavo.core.common.internal.data.network.api.model.types.ExternalMemberReferenceType;
import de.jaltavo.core.common.internal.data.network.api.model.types.ExternalReferenceType;
import de.jaltavo.core.common.qualifier.ForApplication;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.network.api.model.responses.GetAliasBarcodeCodeResponse;
import de.jaltavo.core.data.network.api.model.responses.GetExternalMemberReferencesResponse;
import de.jaltavo.core.data.persistence.cache.CachePolicy;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.reactive.TransformersInjectable;

import io.reactivex.Single;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * Gathers what a login needs before it completes: the alias barcode code and the external member
 * reference, both stored on the given User.
 */
public class LoginRequirements {

	private final RestApiCore restApi;
	private final TransformersInjectable transformers;
	private final UserManager userManager;

	/**
	 * @param restApi {@link RestApiCore}
	 * @param transformers {@link TransformersInjectable}
	 * @param context {@link Context}
	 * @param userManager {@link UserManager}
	 */
	@Inject
	public LoginRequirements(RestApiCore restApi,
							 TransformersInjectable transformers,
							 @ForApplication Context context,
							 UserManager userManager
	) {
		this.restApi = restApi;
		this.transformers = transformers;
		this.userManager = userManager;
	}

	/**
	 * Fetches the Alias Barcode Code and the External Member References for the user
	 * @param user {@link User}
	 * @param travelState the travel state of the login flow
	 * @return Hashmap containing the network calls responses
	 */
	public Single<HashMap<String, Response>> fetchRequirements(final User user, final int travelState) {

		// Both requests run in parallel. Errors from the alias barcode request are replaced by an
		// empty response, but an error from the external reference request fails the whole Single.
		final Single getAliasBarcodeCodeSingle = fetchAliasBarcodeCode(user);
		final Single getExternalMemberReferencesSingle = fetchExternalMemberReferences(user);

		// zip emits only after both responses arrive. Callers read the results under the keys
		// "ALIAS_BARCODE_CODE" and "EXTERNAL_MEMBER_RESPONSE".
		return Single.zip(getAliasBarcodeCodeSingle, getExternalMemberReferencesSingle, (BiFunction<Response, Response, HashMap<String, Response>>) (aliasBarcodeResponse, externalResponse)-> {
			return new HashMap<String, Response>() {{
				put("ALIAS_BARCODE_CODE", aliasBarcodeResponse);
				put("EXTERNAL_MEMBER_RESPONSE", (Response<GetExternalMemberReferencesResponse>) externalResponse);
			}};
		}).map(hashMap -> {
			// Runs only after both requests succeeded, so a failed fetch skips this step.
			logoutIfRequired(travelState);
			return hashMap;
		});
	}

	/**
	 * Method which fetches the External Member Reference of the logged in user.
	 * Only reference type 2 is considered.
	 */
	private Single<Response<GetExternalMemberReferencesResponse>> fetchExternalMemberReferences(final User user) {
		ExternalReferenceType externalReferenceType = new ExternalReferenceType();
		externalReferenceType.externalReferenceType = new ArrayList<>(1);
		// Only reference type 2 is requested, and handleExternalMemberResponse accepts only that
		// same value.
		externalReferenceType.externalReferenceType.add(Integer.valueOf(2));

		return restApi.getExternalMemberReferences(user.getToken(), externalReferenceType)
				.compose(transformers.<GetExternalMemberReferencesResponse>withErrorHandling())
				.compose(transformers.<Response<GetExternalMemberReferencesResponse>>singleTransformer())
				.flatMap(response-> {
					return handleExternalMemberResponse(response, user);
				});
	}

	/**
	 * Succeeds only when the body lists an entry of type 2, and the first such entry's reference
	 * is stored on the user. A null body, a null or empty list, or no type-2 entry all end in the
	 * same "invalid response" error.
	 */
	private Single<Response<GetExternalMemberReferencesResponse>> handleExternalMemberResponse(Response<GetExternalMemberReferencesResponse> response, User user) {
		GetExternalMemberReferencesResponse externalMemberReferencesResponse = response.body();

		if (externalMemberReferencesResponse != null && externalMemberReferencesResponse.externalMemberReferences != null
				&& !externalMemberReferencesResponse.externalMemberReferences.isEmpty()) {

			for (final ExternalMemberReferenceType item : externalMemberReferencesResponse.externalMemberReferences) {
				if (item.externalReferenceType == 2) {
					user.setPBExternalRefID(item.externalReference);
					return Single.just(response);
				}
			}

			return Single.error((Throwable)(new IllegalArgumentException("invalid response")));
		}

		return Single.error((Throwable)(new IllegalArgumentException("invalid response")));
	}

	/**
	 * Calls the user manager unless the travel state is 1.
	 * @param travelState
	 */
	private void logoutIfRequired(int travelState) {
		// Travel state 1 skips the user manager call. Every other value, including 0, makes it.
		if (travelState != 1) {
			userManager.getUuid();
		}
	}

	/**
	 * Method which fetches the Alias Barcode Code for the user
	 * @param user
	 */
	private Single<Response<GetAliasBarcodeCodeResponse>> fetchAliasBarcodeCode(final User user) {
		return restApi.getAliasBarcodeCode(user.getToken(), CachePolicy.NO_CACHE)
				.compose(transformers.<GetAliasBarcodeCodeResponse> withErrorHandling())
				.compose(transformers.<Response<GetAliasBarcodeCodeResponse>> singleTransformer())
				.onErrorResumeNext(e-> {
					// A failed request becomes an empty success response, so a missing alias
					// barcode code does not block the login.
					return Single.just(Response.success(new GetAliasBarcodeCodeResponse()));
				})
				.doOnSuccess(response -> storeAliasBarcodeCode(response, user));
	}

	/**
	 * Method which stores the Alias Barcode Code into user data object
	 */
	private User storeAliasBarcodeCode(Response<GetAliasBarcodeCodeResponse> mct, User user) {
		// The body is passed on even when it is null.
		if (mct != null) {
			user.setAliasBarcodeCode(mct.body());
		}
		return user;
	}

	/**
	 * Consumer method which is supposed to handle the member response
	 * @param user
	 * @param response
	 * @throws Exception
	 */
	final void onMemberResponse(User user, Response response)
			throws Exception {
		applyMemberInfo((Response<GetMemberResponse>) response, user);
	}

	/**
	 * Method which applies the member's personal info into user
	 * @param response
	 */
	private void applyMemberInfo(Response<GetMemberResponse> response, User user) {
		// Assumes a non-null body and masterInfo, otherwise this throws. The full name joins first
		// and last name with a single space.
		user.setBirthDate(response.body().masterInfo.dateOfBirth);
		user.setName(response.body().masterInfo.firstName);
		user.setFullName(response.body().masterInfo.firstName + " " + response.body().masterInfo.lastName);

		// Email is optional. Without contact info or an address, the user's email is left
		// untouched.
		if (response.body().contactInfo!= null && response.body().contactInfo.emailAddress!= null) {
			user.setUserEmail(response.body().contactInfo.emailAddress.address);
		}
	}
}
