package de.jaltavo.core.data.user;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

/**
 * Consumer that passes each emitted response, cast to a Retrofit Response, to
 * UserManager.onMemberLoaded together with the user captured at construction.
 */
final /* synthetic */ class UserManager$$Lambda$3 implements Consumer {
    private final UserManager userManager;
    private final User user;

    UserManager$$Lambda$3(UserManager userManager, User user) {
        this.userManager = userManager;
        this.user = user;
    }

    @Override
    public void accept(Object obj) throws Exception {
        this.userManager.onMemberLoaded(this.user, (Response) obj);
    }
}
