/*
 * Adapts LoginRequirements.onMemberResponse to an RxJava Consumer. It holds one user and one
 * LoginRequirements instance, and each accepted value is cast to a retrofit Response and forwarded
 * with that user.
 */
package de.jaltavo.core.ui.login;

import de.jaltavo.core.data.user.User;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

/**
 * Consumer which handles the member response
 */
final class LoginRequirementsMemberConsumer implements Consumer {

	private User user;
	private LoginRequirements requirements;

	LoginRequirementsMemberConsumer(User user, LoginRequirements requirements) {
		this.user = user;
		this.requirements = requirements;
	}

	@Override
	public void accept(Object response)
			throws Exception {
		requirements.onMemberResponse(user, (Response)response);
	}
}
