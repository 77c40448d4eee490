/*
 * Serves a user's transaction history, account balance and receipt event details by combining a
 * paged server API with a local database cache and update timestamps kept in config. Paging is
 * driven by shared mutable state: an offset of already loaded rows, a total reported by the
 * server, a loading flag that blocks overlapping requests and a flag that allows the local cache
 * to be used only once. The server path fetches a page of 15, clears local rows on the first page,
 * converts the response, advances the counters, stores unseen rows and stamps the update time.
 * Balance reads prefer a fresh stored balance and otherwise fetch and replace it. Call resetState
 * before paging from the start again.
 */
package de.jaltavo.core.data.accountbalance;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import de.jaltavo.app.R;
import de.jaltavo.core.common.data.accountbalance.AccountBalance;
import de.jaltavo.core.common.internal.data.accountbalance.AccountTransaction;
import de.jaltavo.core.common.internal.data.accountbalance.AccountTransactionConverter;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetAccountBalanceResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetAccountTransactionsResponse;
import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.persistence.db.DatabasePersister;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.reactive.Transformers;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Response;

public class TransactionOverviewManager
{
    private final RestApiCore api;
    protected final DatabasePersister persister;

    private final Context context;

    protected final PaybackConfig config;

    /**
     * Becomes true on the first load; after that loadTransactions goes to the server even while
     * the cache is still fresh.
     */
    private boolean hasFetched;

    /**
     * True while a page request is pending; both page loaders return empty while it is set, and it
     * is cleared in the fetch pipelines' doFinally or when cached rows are served.
     */
    private boolean loading;

    /**
     * Number of transactions already loaded, sent as the offset of the next page request; zero
     * marks the first page.
     */
    private int transactionOffset;

    /**
     * Total reported by the server; paging stops once the offset equals it.
     */
    private int totalTransactionCount;

    public TransactionOverviewManager(final RestApiCore api, final DatabasePersister persister, final PaybackConfig config, final Context context) {
        this.api = api;
        this.persister = persister;
        this.config = config;
        this.context = context;
        resetState();
    }

    public void resetState() {
        this.transactionOffset = 0;
        // -1 keeps the end check from matching offset 0 before any response has reported a total.
        this.totalTransactionCount = -1;
        this.loading = false;
        this.hasFetched = false;
    }

    private boolean isTransactionCacheFresh() {
        return isCacheFresh("TRANSACTIONS_UPDATE_TIME");
    }

    private boolean isBalanceCacheFresh() {
        return isCacheFresh("ACCOUNT_BALANCE_UPDATE_TIME");
    }

    /**
     * Takes the stored update time in milliseconds (0 when nothing is stored) and adds the max-age
     * resource, read as seconds. Example: stored 1,000,000 and max age 300 give freshness until
     * 1,300,000 ms.
     */
    private boolean isCacheFresh(final String updateTimeKey) {
        final long lastUpdateTime = config.get(updateTimeKey, Long.class, 0L);
        final long maxAge = config.getIntegerResource(R.integer.account_transactions_max_age) * 1000L;
        final long freshUntil = lastUpdateTime + maxAge;

        return System.currentTimeMillis() < freshUntil;
    }

    /**
     * Loads the next page of transactions. On the first call, transactions stored in the local DB
     * are returned if the cache is still fresh; otherwise a page is fetched from the server and persisted.
     * Subsequent calls fetch further pages on each call.
     */
    public Maybe<List<AccountTransaction>> loadTransactions(final User user) {
        final Maybe<List<AccountTransaction>> transactions;

        // Example: with a total of 40, pages of 15, 15 and 10 bring the offset to 40, after which
        // every call returns empty.
        if (transactionOffset == totalTransactionCount || loading) {
            // Reached the end or already loading
            transactions = Maybe.empty();
        } else {
            // The state changes when this method is called, not when the returned Maybe is
            // subscribed.
            loading = true;

            // Only the first call after a reset may serve rows from the database.
            if (isTransactionCacheFresh() && !hasFetched) {
                hasFetched = true;

                transactions = loadCachedTransactions(user).toMaybe();
            } else {
                hasFetched = true;

                transactions = fetchTransactions(user).toMaybe();
            }
        }

        return transactions;
    }

    /**
     * Fetches the next page of transactions from the server. The returned transactions are not stored;
     * stored transactions and event details are cleared.
     */
    public Maybe<List<AccountTransaction>> fetchNextTransactions(final User user) {
        if (transactionOffset == totalTransactionCount || loading) {
            // Reached the end or already loading
            return Maybe.empty();
        }

        loading = true;
        hasFetched = true;

        // doFinally clears the loading flag on success, error or disposal, so a failed page can be
        // requested again.
        return api.getAccountTransactions(user.getToken(), transactionOffset, 15)
                .compose(Transformers.withErrorHandling(context))
                .observeOn(Schedulers.io())
                .doFinally(() -> loading = false)
                .flatMap(response -> persistFirstPage(response))
                .flatMap(response -> handleTransactionsResponse(response))
                .flatMap(list -> clearTransactionsAndEvents().toSingleDefault(list))
                .doOnSuccess(list -> config.put("TRANSACTIONS_UPDATE_TIME", System.currentTimeMillis(), true))
                .toMaybe();
    }

    public Maybe<AccountBalance> getAccountBalance(final User user) {
        return fetchAccountBalance(user);
    }

    /**
     * When rows are stored, the offset jumps to their count so the next server page continues
     * after them. The loading flag is cleared here because no network doFinally runs on this path.
     * An empty table falls through to a normal fetch.
     */
    private Single<List<AccountTransaction>> loadCachedTransactions(final User user) {
        return persister.query(AccountTransaction.class).toList()
                .flatMap(localTransactions -> {
                    if (localTransactions != null && !localTransactions.isEmpty()) {
                        transactionOffset = localTransactions.size();
                        loading = false;
                        config.put("TRANSACTIONS_UPDATE_TIME", System.currentTimeMillis(), true);

                        return Single.just(localTransactions);
                    } else {
                        return fetchTransactions(user);
                    }
                });
    }

    /**
     * On the first page with at least one event, deletes stored balances and removes the balance
     * timestamp. isCacheFresh then falls back to 0, so the next balance read fetches from the
     * server.
     */
    private Single<Response<GetAccountTransactionsResponse>> persistFirstPage(@NonNull final Response<GetAccountTransactionsResponse> response) {
        if (transactionOffset == 0 && response.body() != null && response.body().accountTransactionEvent != null && !response.body().accountTransactionEvent.isEmpty()) {
            return clearAccountBalances().toSingleDefault(response).doOnSuccess(r -> config.remove("ACCOUNT_BALANCE_UPDATE_TIME"));
        } else {
            return Single.just(response);
        }
    }

    /**
     * Steps run in order: clear local transactions and events on the first page, drop balances,
     * convert and advance the counters, store only unseen rows, then stamp the update time.
     */
    private Single<List<AccountTransaction>> fetchTransactions(final User user) {
        return api.getAccountTransactions(
                user.getToken(),
                transactionOffset,
                15)
                .observeOn(Schedulers.io())
                .compose(Transformers.withErrorHandling(context))
                .doFinally(() -> loading = false)
                .flatMap(response -> transactionOffset == 0 ? clearTransactionsAndEvents().toSingleDefault(response) : Single.just(response))
                .flatMap(this::persistFirstPage)
                .flatMap(this::handleTransactionsResponse)
                .flatMap(this::saveNewTransactions)
                .doOnSuccess(list -> config.put("TRANSACTIONS_UPDATE_TIME", System.currentTimeMillis(), true));
    }

    /**
     * A missing body, event list or total sets the total to the current offset, so the end check
     * stops further paging, and yields an empty list. Otherwise the offset advances by the raw
     * event count, not by the size of the converted list. Example: offset 0, total 40 and 15
     * events give total 40 and offset 15.
     */
    private Single<List<AccountTransaction>> handleTransactionsResponse(final Response<GetAccountTransactionsResponse> response) {
        final GetAccountTransactionsResponse transactionsResponse = response.body();

        if (transactionsResponse == null || transactionsResponse.accountTransactionEvent == null || transactionsResponse.totalResultSize == null) {
            totalTransactionCount = transactionOffset;

            return Single.just(new ArrayList<>());
        }

        return Single.just(AccountTransactionConverter.toAccountTransactions(response.body()))
                .flatMap(transactions -> {
                    if (transactionOffset == 0) {
                        // On the first page the counters change only after the clear has
                        // completed.
                        return clearTransactionsAndEvents().toSingleDefault(transactions)
                                .doOnSuccess(saved -> {
                                    totalTransactionCount = transactionsResponse.totalResultSize.intValue();
                                    transactionOffset += transactionsResponse.accountTransactionEvent.size();
                                });
                    } else {
                        totalTransactionCount = transactionsResponse.totalResultSize.intValue();
                        transactionOffset += transactionsResponse.accountTransactionEvent.size();

                        return Single.just(transactions);
                    }
                });
    }

    /**
     * A stored balance is emitted only while the balance cache is fresh. Otherwise the balance is
     * fetched, and if the fetch fails the first stored balance is used whatever its age. A fetch
     * that completes empty leaves the result empty.
     */
    public Maybe<AccountBalance> getBalanceOrFetch(final User user) {
        return storedAccountBalances()
                .filter(localAccountBalances -> isBalanceCacheFresh())
                .firstElement()
                .switchIfEmpty(fetchAccountBalance(user)
                        .onErrorResumeNext(storedAccountBalances().firstElement())
                );
    }

    /**
     * The timestamp is updated only when a balance is emitted. A null body or empty details
     * complete empty without touching it.
     */
    private Maybe<AccountBalance> fetchAccountBalance(final User user) {
        return api.getAccountBalance(user.getToken())
                .observeOn(Schedulers.io())
                .compose(Transformers.withErrorHandling(context))
                .flatMapMaybe(accountBalanceResponseResponse -> saveAccountBalance(accountBalanceResponseResponse.body()))
                .doOnSuccess(accountBalance -> config.put("ACCOUNT_BALANCE_UPDATE_TIME", System.currentTimeMillis(), true));
    }

    /**
     * Only the first detail entry is kept, and stored balances are deleted before it is saved.
     */
    private Maybe<AccountBalance> saveAccountBalance(final GetAccountBalanceResponse response) {
        if (response == null || response.accountBalanceDetails == null || response.accountBalanceDetails.isEmpty()) {
            return Maybe.empty();
        } else {
            return clearAccountBalances().toSingleDefault(new AccountBalance(response.accountBalanceDetails.get(0)))
                    .doOnSuccess(persister::save).toMaybe();
        }
    }

    private Observable<AccountBalance> storedAccountBalances() {
        return persister.query(AccountBalance.class).toObservable();
    }

    /**
     * Modifies the given list in place: rows already in the database, matched through contains and
     * therefore equals, are removed, and the rest are saved one by one. The result holds only the
     * new rows. An empty list is returned without querying.
     */
    private Single<List<AccountTransaction>> saveNewTransactions(@NonNull final List<AccountTransaction> transactions) {
        if (transactions.size() <= 0) {
            return Single.just(transactions);
        } else {
            return persister.query(AccountTransaction.class).toList()
                    .flatMap(localTransactions -> {
                        // drop already stored transactions from the result and store only the new ones
                        for (final Iterator<AccountTransaction> iterator = transactions.iterator(); iterator.hasNext(); ) {
                            final AccountTransaction transaction = iterator.next();

                            if (localTransactions.contains(transaction)) {
                                iterator.remove();
                            } else {
                                persister.save(transaction);
                            }
                        }

                        return Single.just(transactions);
                    });
        }
    }

    /**
     * Deletes balances, transactions and event details one after another in that order.
     */
    public Completable clearCache() {
        return clearAccountBalances().andThen(clearTransactions()).andThen(clearEventDetails());
    }

    private Completable clearTransactionsAndEvents() {
        return clearTransactions().andThen(clearEventDetails());
    }

    public Completable clearAccountBalances() {
        return Completable.fromAction(() -> persister.deleteAll(AccountBalance.class));
    }

    private Completable clearTransactions() {
        return Completable.fromAction(() -> persister.deleteAll(AccountTransaction.class));
    }

    /**
     * Looks up the receipt and partner pair locally first and calls the server only when nothing
     * is stored.
     */
    public Maybe<EventDetail> getEventDetails(final User user, final String receiptNumber, final String partnerShortName) {
        return loadStoredEventDetails(receiptNumber, partnerShortName).switchIfEmpty(fetchEventDetails(user, receiptNumber, partnerShortName));
    }

    private Maybe<EventDetail> loadStoredEventDetails(final String receiptNumber, final String partnerShortName) {
        return persister.queryWithFilter(EventDetail.class, "receipt_number=? AND partner_shortname=?", receiptNumber, partnerShortName).firstElement();
    }

    private Maybe<EventDetail> fetchEventDetails(final User user, final String receiptNumber, final String partnerShortName) {
        return api.getCollectEventDetails(user.getToken(), receiptNumber, partnerShortName)
                .compose(Transformers.withErrorHandling(context))
                .map(Response::body).toMaybe()
                .flatMap(response -> {
                    // A null body or a fault message yields empty and saves nothing.
                    if (response != null && response.faultMessage == null) {
                        final EventDetail eventDetails = EventDetailConverter.convert(receiptNumber, partnerShortName, response);
                        persister.save(eventDetails);

                        return Maybe.just(eventDetails);
                    } else {
                        return Maybe.empty();
                    }
                });
    }

    private Completable clearEventDetails() {
        return Completable.fromAction(() -> persister.deleteAll(EventDetail.class));
    }

    /**
     * The pair holds the current balance first and the previously stored one second. A new balance
     * is fetched when forceRefresh is set or the cache is stale and stale data is not allowed.
     * Otherwise the stored balance fills both slots.
     */
    public Maybe<Pair<AccountBalance, AccountBalance>> getBalancePair(final User user, final boolean allowStaleCache, final boolean forceRefresh) {
        return loadStoredBalance()
                .flatMap(stored -> {
                    if (forceRefresh || (!allowStaleCache && !isBalanceCacheFresh()) || stored == null) {
                        return fetchBalancePair(user, stored);
                    } else {
                        return Maybe.just(new Pair<>(stored, stored));
                    }
                });
    }

    /**
     * The stored balance is captured before the fetch replaces it in the database, so it serves as
     * the previous value. Missing points become a zero-point balance. An empty fetch leaves the
     * pair empty.
     */
    private Maybe<Pair<AccountBalance, AccountBalance>> fetchBalancePair(final User user, final AccountBalance stored) {
        return fetchAccountBalance(user)
                .flatMap(fetched -> {
                    final AccountBalance storedBalance;

                    if (stored == null || stored.getTotalPointsAmount() == null) {
                        storedBalance = createBalanceWithPoints(BigDecimal.ZERO);
                    } else {
                        storedBalance = stored;
                    }
                    return Maybe.just(new Pair<>(fetched, storedBalance));
                });
    }

    private AccountBalance createBalanceWithPoints(final BigDecimal amount) {
        final AccountBalance result = new AccountBalance();
        result.setTotalPointsAmount(amount);

        return result;
    }

    private Maybe<AccountBalance> loadStoredBalance() {
        // Falls back to a new empty AccountBalance when nothing is stored, so the flatMap in
        // getBalancePair always runs.
        return persister.queryWithFilter(AccountBalance.class, "").firstElement().switchIfEmpty(emptyBalance());
    }

    private Maybe<AccountBalance> emptyBalance() {
        return Maybe.just(new AccountBalance());
    }
}
