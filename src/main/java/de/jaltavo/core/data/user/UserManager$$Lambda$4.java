package de.jaltavo.core.data.user;

import io.reactivex.functions.Function;

import retrofit2.Response;

/**
 * Function that maps each emitted response, cast to a Retrofit Response, through
 * UserManager.checkPayUser for the captured user, yielding its Single of the pay-user flag.
 */
final /* synthetic */ class UserManager$$Lambda$4 implements Function {
    private final UserManager userManager;
    private final User user;

    UserManager$$Lambda$4(UserManager userManager, User user) {
        this.userManager = userManager;
        this.user = user;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return this.userManager.checkPayUser(this.user, (Response) obj);
    }
}
