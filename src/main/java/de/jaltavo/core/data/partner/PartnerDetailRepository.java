/*
 * Loads one partner's detail as an OnlineShoppingElement and caches it in the database. A lookup
 * tries a cache row younger than maxAge, then the network, then any cached row regardless of age.
 * Only a non-empty network response is saved, with the current time. While a load runs, progress
 * dialog events are posted on the EventBus, and the subscription is tracked in the inherited
 * disposables.
 */
package de.jaltavo.core.data.partner;

import android.content.Context;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.data.network.api.model.responses.PartnerDetailResponse;
import de.jaltavo.core.common.internal.data.network.api.model.types.PartnerList;
import de.jaltavo.core.common.qualifier.ForApplication;
import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.data.network.api.GeneralRestApiCore;
import de.jaltavo.core.data.persistence.db.DatabasePersister;
import de.jaltavo.core.data.persistence.sharedprefs.GsonParser;
import de.jaltavo.core.reactive.TransformersInjectable;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.reactive.manager.GeneralRestApiCoreManager;
import de.jaltavo.core.ui.progressdialog.HideProgressDialogEvent;
import de.jaltavo.core.ui.progressdialog.ShowProgressDialogEvent;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Provider;

import org.joda.time.DateTime;

import retrofit2.Response;

public class PartnerDetailRepository extends GeneralRestApiCoreManager {

    private final TransformersInjectable transformers;
    private final DatabasePersister databasePersister;
    private final long maxAge;
    private final GsonParser gsonParser;

    @Inject
    public PartnerDetailRepository(@ForApplication Context context, GeneralRestApiCore generalRestApi, Provider<ErrorCommand> errorCommand,
                                   TransformersInjectable transformers, DatabasePersister databasePersister,
                                   PaybackConfig paybackConfig, GsonParser gsonParser) {
        super(context, generalRestApi, errorCommand);
        this.transformers = transformers;
        this.databasePersister = databasePersister;
        // The configured integer is treated as seconds and turned into milliseconds; the cast to
        // long comes first so the product cannot overflow int. Example: 3600 becomes 3,600,000.
        maxAge = (long) paybackConfig.getIntegerResource(R.integer.partner_max_age) * 1000;
        this.gsonParser = gsonParser;
    }

    /**
     * doOnSubscribe shows the dialog and doFinally hides it on success, error or disposal. Errors
     * also reach the error command before the subscriber.
     */
    public final <T extends SingleObserver<OnlineShoppingElement> & Disposable> void loadPartnerDetail(String shortName, T subscriber) {
        getDisposables().add(
            loadPartner(shortName)
            .compose(transformers.singleTransformer())
            .doOnSubscribe((Consumer<Disposable>) disposable -> EventBus.getDefault().post(new ShowProgressDialogEvent(false)))
            .map((Function<PartnerList, OnlineShoppingElement>) OnlineShopConverter::toOnlineShoppingElement)
            .doOnError(getErrorCommand())
            .doFinally(() -> {EventBus.getDefault().post(new HideProgressDialogEvent());})
            .subscribeWith(subscriber)
        );
    }

    /**
     * Each fallback Single is subscribed only if the source before it fails, including when the
     * cache query finds no row.
     */
    private Single<PartnerList> loadPartner(String shortName) {
        // fresh cache first, then network, then any cached entry regardless of age
        return loadFromCache(shortName, false).onErrorResumeNext(fetchFromNetwork(shortName).onErrorResumeNext(loadFromCache(shortName, true)));
    }

    /**
     * With noAgeLimit the bound is 0, so any row matches. Otherwise, with now at 10,000,000 and
     * maxAge 3,600,000, only rows loaded at 6,400,000 or later match. An empty query makes
     * toSingle fail with NoSuchElementException, which triggers the next fallback.
     */
    private Single<PartnerList> loadFromCache(String shortName, boolean noAgeLimit) {
        long minTimestamp = noAgeLimit ? 0 : DateTime.now().getMillis() - maxAge;
        return databasePersister.queryWithFilter(OriginalPartnerDetail.class,
                    "partner_shortname=? AND partner_loading_timestamp>=?", shortName, String.valueOf(minTimestamp))
                    .firstElement().map(obj -> (PartnerList) gsonParser.deserialize(obj.getData(), PartnerList.class)).toSingle();
    }

    private Single<PartnerList> fetchFromNetwork(String shortName) {
        return api.fetchPartnerDetail(shortName)
                .observeOn(Schedulers.io())
                .compose(transformers.<PartnerDetailResponse>httpErrorOnly())
                .map(Response::body)
                .flatMap(response -> handleResponse(response));
    }

    /**
     * A null body or partner list yields an empty PartnerList and writes nothing to the cache.
     * Otherwise the partner is serialized and saved with the current timestamp, and the original
     * object from the response is emitted.
     */
    private Single<PartnerList> handleResponse(PartnerDetailResponse response) {
        return (response == null || response.partnerList == null)
                ? Single.just(new PartnerList())
                : Single.just(response.partnerList).map(obj -> {
                    OriginalPartnerDetail originalObj = new OriginalPartnerDetail();
                    originalObj.setPartnerShortName(obj.partnerShortName);
                    originalObj.setData(gsonParser.serialize(obj));
                    originalObj.setLoadingTimestamp(DateTime.now().getMillis());
                    return originalObj;
                }).doOnSuccess(originalObj -> databasePersister.save(originalObj))
                .flatMap((Function<OriginalPartnerDetail, SingleSource<PartnerList>>) ignore -> Single.just(response.partnerList));
    }

    /**
     * Deferred: nothing is deleted until the Completable is subscribed, and then every cached
     * detail row is removed.
     */
    public Completable clearCache() {
        return Completable.fromAction(() -> databasePersister.deleteAll(OriginalPartnerDetail.class));
    }

}
