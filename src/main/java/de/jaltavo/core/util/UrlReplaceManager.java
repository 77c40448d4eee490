/*
 * Builds a lazy RxJava Single that starts from one URL, optionally runs it through an access-code
 * step and a shopping-context step, and finally hands the result to UrlDispatcher. setUrl must be
 * called first, because every other method reads urlSingle. Each later builder call wraps the
 * current Single in another flatMap, so the steps run in the order they were called. Nothing
 * executes until openUrl subscribes or a caller subscribes to getUrlSingle.
 */
package de.jaltavo.core.util;

import android.content.Context;

import de.jaltavo.core.util.url.UrlDispatcher;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public class UrlReplaceManager {

    private final MathAccessCodeHelper mathAccessCodeHelper;
    private final PlaceholderHelper placeholderHelper;
    private final ShoppingContextHelper shoppingContextHelper;

    private Single<String> urlSingle;

    public UrlReplaceManager(MathAccessCodeHelper mathAccessCodeHelper,
                             PlaceholderHelper placeholderHelper,
                             ShoppingContextHelper shoppingContextHelper) {
        this.mathAccessCodeHelper = mathAccessCodeHelper;
        this.placeholderHelper = placeholderHelper;
        this.shoppingContextHelper = shoppingContextHelper;
    }

    public UrlReplaceManager setUrl(String url) {
        // Starts a fresh chain, so any steps added before this call are discarded.
        urlSingle = Single.just(url);
        return this;
    }

    public UrlReplaceManager applyAccessCode() {
        urlSingle = urlSingle.flatMap(mathAccessCodeHelper::getMathAccessCode);
        return this;
    }

    public UrlReplaceManager replaceShoppingContext(String toInsert) {
        urlSingle = urlSingle.flatMap((Function<String, SingleSource<? extends String>>) string -> shoppingContextHelper.fetchShoppingContext(string, toInsert));
        return this;
    }

    public void openUrl(Context context) {
        // Subscribing here runs the whole chain built so far; the placeholder helper is passed
        // along to the dispatcher with the final URL.
        urlSingle.subscribe(url -> UrlDispatcher.dispatch(context, placeholderHelper, url));
    }

    public Single<String> getUrlSingle() {
        return urlSingle;
    }
}
