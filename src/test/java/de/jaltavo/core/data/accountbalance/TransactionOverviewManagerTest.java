/*
 * Pages the account-balance transaction list for a member who logs in through the REST API, using
 * the same component graph the app builds. Before each test the backend and the test application
 * start, and the io scheduler is replaced by trampoline; after each test every RxJava hook is
 * reset. The test authenticates, saves the user, then calls loadTransactions three times on one
 * manager, which keeps its paging position between calls.
 */
package de.jaltavo.core.data.accountbalance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;


import de.jaltavo.app.AppHost;
import de.jaltavo.app.TestPBApplication;
import de.jaltavo.core.CountrySpecificCoreComponent;
import de.jaltavo.core.PaybackCoreSdk;
import de.jaltavo.core.common.internal.data.accountbalance.AccountTransaction;
import de.jaltavo.core.common.internal.data.network.api.model.types.AliasType;
import de.jaltavo.core.common.internal.data.network.api.model.types.SecretType;
import de.jaltavo.core.data.user.User;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The account-balance list pages through the transactions of a seed member of the backend
 * stand-in, through the core graph as the app builds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransactionOverviewManagerTest {

    @Before
    public void startApp() throws Exception {
        // The backend is brought up first, then the application is started on the Robolectric
        // application.
        AppHost.backend();
        TestPBApplication.newStart(RuntimeEnvironment.getApplication());
        // io work runs on the calling thread, so each page has finished when blockingGet returns
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void stopApp() {
        // Removes the trampoline io handler set in startApp, so tests that run later in the same
        // JVM get the real io scheduler again.
        RxJavaPlugins.reset();
    }

    @Test
    public void pagesOfFifteenUntilTheServerTotal() {
        // The SDK is built from the country-specific initializer on the Robolectric application.
        PaybackCoreSdk sdk = PaybackCoreSdk.init(CountrySpecificCoreComponent.Initializer.create(RuntimeEnvironment.getApplication()));
        User user = new User();
        // The two empty strings fill the last two authenticate parameters; only the token from the
        // response body is kept.
        user.setToken(sdk.getRestApi().authenticate("3083421234567890", AliasType.CARDNUMBER, "1234", SecretType.PIN, "", "").blockingGet().body().token);
        // The user is saved before any load, and the same User object is then passed to every
        // loadTransactions call.
        sdk.getUserManager().saveUser(user);
        TransactionOverviewManager manager = sdk.getComponent().getTransactionOverviewManager();

        // Both calls use one manager: the first returns 15 transactions starting at offset 0, the
        // second the remaining 7 starting at offset 15.
        List<AccountTransaction> first = manager.loadTransactions(user).blockingGet();
        List<AccountTransaction> second = manager.loadTransactions(user).blockingGet();
        assertEquals(15, first.size());
        assertEquals(7, second.size());
        // The union of both pages has 22 entries, 15 + 7, so no transaction came back twice; this
        // relies on AccountTransaction's equals and hashCode.
        Set<AccountTransaction> distinct = new HashSet<>(first);
        distinct.addAll(second);
        assertEquals(22, distinct.size());
        // the offset reached the total: no further request
        assertNull(manager.loadTransactions(user).blockingGet());
    }
}
