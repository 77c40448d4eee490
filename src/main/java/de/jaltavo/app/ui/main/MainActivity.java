/*
 * Hosts the tabbed main screen: a ViewPager fed by MainStatePagerAdapter with a page per
 * MainContent value, a TabLayout kept in step with it, and a toolbar showing the point balance
 * plus a per-page mode and menu. Startup and each new intent first require a logged-in user.
 * Without one, login starts under REQ_LOGIN and setup resumes in onActivityResult. Mobile
 * integration commands get the first chance to run, and content is set up only when none is
 * handled. Deep links become intent extras that DeeplinkCoordinator applies while the activity is
 * started.
 */
package de.jaltavo.app.ui.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.MenuRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;

import butterknife.BindView;

import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.app.deeplinks.DeepLinkConstants;
import de.jaltavo.app.deeplinks.DeeplinkHelper;
import de.jaltavo.app.mobileintegration.MobileIntegrationCommandHandler;
import de.jaltavo.app.ui.BaseActivity;
import de.jaltavo.app.ui.BaseFragment;
import de.jaltavo.app.ui.interstitial.InterstitialManager;
import de.jaltavo.app.ui.login.utils.interfaces.LoginUtils;
import de.jaltavo.app.ui.widget.MainToolbar;
import de.jaltavo.core.common.internal.data.network.api.RestAPICommonCore;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.data.accountbalance.TransactionOverviewManager;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.remoteconfig.RemoteConfigManager;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.data.user.UserMissingException;
import de.jaltavo.core.events.DataLoadedEvent;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.reactive.Transformers;
import de.jaltavo.core.ui.AppBarProvider;
import de.jaltavo.core.ui.snackbar.SnackbarHelper;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Set;

import javax.inject.Inject;

import org.joda.time.DateTime;

import timber.log.Timber;

public class MainActivity extends BaseActivity implements AppBarProvider {

    @Inject
    SharedPrefManager sharedPrefManager;

    @Nullable
    @BindView(R.id.id_appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.toolbar)
    MainToolbar mToolbar;
    @BindView(R.id.id_viewpager)
    ViewPager mViewPager;

    @Inject
    TransactionOverviewManager transactionOverviewManager;
    @Inject
    PaybackConfig paybackConfig;
    @Inject
    InterstitialManager interstitialManager;
    @Inject
    Class<? extends SnackbarHelper> snackbarHelperClass;
    @Inject
    LogoutSubject logoutSubject;
    @Inject
    RemoteConfigManager remoteConfigManager;
    @Inject
    LoginUtils loginUtils;
    @Inject
    MobileIntegrationCommandHandler mobileIntegrationCommandHandler;

    @Inject
    RestAPICommonCore restApiCommonCore;

    /**
     * Created in onCreate before any tab or deep link use. Paging, deep link navigation and back
     * handling all reach fragments through it.
     */
    private MainStatePagerAdapter pagerAdapter;
    /**
     * Acts on deep link extras only between onStart and onStop.
     */
    private final DeeplinkCoordinator deeplinkCoordinator = new DeeplinkCoordinator();
    /**
     * Kept so that at most one balance load runs at a time; refreshAccountBalance starts a new one
     * only when this is null or disposed.
     */
    private Disposable balanceSubscription;
    /**
     * Menu of the selected page. The value -1 stands for no menu and is what pages without one
     * store.
     */
    @MenuRes
    private int menuResId = -1;
    /**
     * Title resource of each inserted tab, by position, so addTab can skip tabs that are already
     * present.
     */
    private ArrayList<Integer> tabPositions = new ArrayList<>();
    /**
     * Set by the first DataLoadedEvent seen with a logged-in user, so the toolbar and balance
     * setup in onEvent run once.
     */
    private boolean hasLoadedData = false;

    /**
     * Stores the fragment class name and the deep link URI under the two keys DeeplinkCoordinator
     * checks before it selects a page.
     */
    public static Intent createIntent(Context pContext, Class<? extends Fragment> pMainFragment, @Nullable Uri pUri) {
        final Intent intent = new Intent(pContext, MainActivity.class);
        intent.putExtra(DeepLinkConstants.KEY_CLASS, pMainFragment.getName());
        intent.putExtra(DeepLinkConstants.KEY_DEEPLINK_URI, pUri);
        return intent;
    }

    public static Intent createIntent(Context pContext, Class<? extends Fragment> pMainFragment, @Nullable Uri pUri, Bundle pExtras) {
        final Intent intent = createIntent(pContext, pMainFragment, pUri);
        intent.putExtra("BUNDLE_EXTRAS", pExtras);
        return intent;
    }

    @Override
    protected void injectGraph(PBGraph pPBGraph) {
        pPBGraph.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set after super.onCreate but before setContentView, so the layout inflates
        // with the main theme.
        setTheme(R.style.AppTheme_Main);
        getWindow().setBackgroundDrawableResource(R.color.windows_background);
        // close an activity that may still be open for this request code
        finishActivity(828123123);
        setContentView(R.layout.activity_main);
        addHelper(snackbarHelperClass);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Pages are supplied later through addAllTabs, after the login and mobile integration
        // checks.
        pagerAdapter = new MainStatePagerAdapter(this, getSupportFragmentManager());

        mViewPager.setAdapter(pagerAdapter);

        // Keeps the tabs in step with swipes. The listener added after onPageChangeListener covers
        // the other direction, so tapping a tab moves the pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pPosition, float pPositionOffset, int pPositionOffsetPixels) {
                //noop
            }

            @Override
            public void onPageSelected(final int pPosition) {
                // The toolbar mode follows the new page. The balance refresh is skipped on the
                // account balance page itself and while a load is still running.
                updateToolbarType();
                // update balance if needed
                refreshAccountBalance(false, false);
                // Pager positions are read as MainContent ordinals, here and in updateToolbarType.
                // An out-of-range position clears the menu.
                if (pPosition >= 0 && pPosition < MainContent.values().length) {
                    menuResId = MainContent.values()[pPosition].getMenu();
                } else {
                    Timber.w("Invalid onPageSelected position: %s", pPosition);
                    menuResId = -1;
                }

                // refreshing the action bar to show different menus
                invalidateOptionsMenu();

                // Re-expands a collapsed app bar so the new page starts with the toolbar visible.
                expandAppBar();
            }

            @Override
            public void onPageScrollStateChanged(int pState) {
                //noop
            }
        });
        // all fragements are selected once
        mViewPager.setOffscreenPageLimit(MainContent.values().length - 1);

        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

        // Without a login, ensureLoggedIn has already started the login screen and
        // onActivityResult continues the setup. With a login, integration runs forced.
        if (ensureLoggedIn()) {
            startMobileIntegration(false, true);
        }
    }

    private void startMobileIntegration(boolean pUserLoginAfterAccountSelection, boolean pForce) {
        // A false return means no integration command took over, so tabs and any deep link are set
        // up now. On true, setup is left to later onActivityResult cases that call setUpContent.
        if (!mobileIntegrationCommandHandler.handleCommand(new WeakReference<>(this), getCompositeDisposable(), pUserLoginAfterAccountSelection, pForce)) {
            setUpContent();
        }
    }

    private void setUpContent() {
        // The deep link is handled before tabs exist. A link outside the main pages finishes the
        // activity, and one inside becomes extras for DeeplinkCoordinator.
        handleDeeplink(getIntent());
        addAllTabs();
        updateToolbarType();
    }

    private void addAllTabs() {
        // Repeated calls hand over the same contents again; addTab skips positions that already
        // hold the same title.
        pagerAdapter.setContents(MainContent.values());
        for (MainContent content : MainContent.values()) {
            addTab(content.ordinal(), content.getTitle(), content.getContentDescription());
        }
    }

    @Override
    protected void onActivityResult(int pRequestCode, int pResultCode, Intent pData) {
        // Only login and entitlement results are handled here. Every result still reaches the base
        // class at the end, except 6540, which returns early.
        switch (pRequestCode) {
            case MobileIntegrationCommandHandler.REQ_LOGIN:
            case MobileIntegrationCommandHandler.REQ_ENTITLEMENT:
                switch (pResultCode) {
                    case RESULT_OK:
                        if (ensureLoggedIn()) {
                            // A fresh command id is made by hashing integCode joined with the
                            // current time in milliseconds, so each retry gets a distinct id. A
                            // missing integCode is joined as the text "null".
                            getIntent().putExtra("command_identifier", StringUtils.sha256(getIntent().getStringExtra("integCode") + new DateTime().getMillis()));
                            // Retried as a login-after-account-selection run without forcing.
                            startMobileIntegration(true, false);
                        }
                        break;
                    case RESULT_CANCELED:
                    case 6541:
                        // Only an activity started with a clientid extra hands the cancellation
                        // back to its caller and closes. Otherwise the screen stays as it is.
                        if (getIntent().hasExtra("clientid")) {
                            if (pData == null) {
                                // setResult needs an intent to carry errorText, so a null one is
                                // replaced.
                                pData = new Intent();
                            }
                            pData.putExtra("errorText", "relogin cancel");
                            setResult(RESULT_CANCELED, pData);
                            finish();
                        }
                        break;
                    case 1305:
                        setUpContent();
                        break;
                    // Unlike the cancel case, this finishes whether or not clientid is present,
                    // and it returns before super.onActivityResult.
                    case 6540: {
                        final Intent resultIntent = pData == null ? new Intent() : pData;
                        resultIntent.putExtra("errorText", "login cancel");
                        setResult(RESULT_CANCELED, resultIntent);
                        finish();
                        return;
                    }
                    // Same retry as for RESULT_OK, but with the login-after-selection flag off.
                    case 97321:
                        if (ensureLoggedIn()) {
                            getIntent().putExtra("command_identifier", StringUtils.sha256(getIntent().getStringExtra("integCode") + new DateTime().getMillis()));
                            startMobileIntegration(false, false);
                        }
                        break;
                    // Same retry again, with both the login-after-selection flag and the force
                    // flag on.
                    case 97322:
                        if (ensureLoggedIn()) {
                            getIntent().putExtra("command_identifier", StringUtils.sha256(getIntent().getStringExtra("integCode") + new DateTime().getMillis()));
                            startMobileIntegration(true, true);
                        }
                        break;
                    default:
                        // Any other result shows the normal content.
                        setUpContent();
                        Timber.d("nothing to do");
                        break;
                }
                break;
        }
        super.onActivityResult(pRequestCode, pResultCode, pData);
    }

    @Override
    protected void onNewIntent(Intent pIntent) {
        // Handling is skipped only when the intent carries IGNORE_ON_NEW_INTENT as a string extra.
        boolean forceIntentHandling = pIntent.getStringExtra("IGNORE_ON_NEW_INTENT") == null;
        if (forceIntentHandling) {
            // This runs before setIntent, so a target_link is rewritten on the incoming intent.
            // That intent then becomes the activity intent the coordinator reads.
            handleDeeplink(pIntent);
            super .onNewIntent(pIntent);
            setIntent(pIntent);
            // set up the content if possible, i.e. when the user is logged in
            final boolean loggedIn = ensureLoggedIn();
            if (isLauncherIntent(pIntent) && loggedIn && pagerAdapter == null) {
                addAllTabs();
                updateToolbarType();
            }

            if (loggedIn) {
                startMobileIntegration(false, true);
            }
            // Applies the new intent's deep link at once if the activity is started; otherwise
            // onStart applies it.
            deeplinkCoordinator.resume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Marks the coordinator as started and applies any deep link that is waiting.
        deeplinkCoordinator.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Deep links that arrive while the activity is stopped wait for the next onStart.
        deeplinkCoordinator.stop();
    }

    private boolean isLauncherIntent(Intent pIntent) {
        final Set<String> categories = pIntent.getCategories();
        // getCategories returns null for an intent without categories, hence the null check.
        return categories != null && categories.contains(Intent.CATEGORY_LAUNCHER);
    }

    private void handleDeeplink(Intent pIntent) {
        if (pIntent.hasExtra("target_link")) {
            // Records the push-click tracking action before the link is consumed.
            trackerDelegate.omnitureAction(R.string.adb_pushclick).track();

            final String targetLinkUri = pIntent.getStringExtra("target_link");
            // Removed so that a later call with the same intent does not handle the link twice.
            pIntent.removeExtra("target_link");
            MainContent mainContent = MainContent.fromDeepLink(Uri.parse(targetLinkUri));

            if (mainContent == null) {
                DeeplinkHelper.handleDeeplink(this, targetLinkUri);
                // we know we have to start another intent
                // but target link contains an activity which is apparently not part of the MainActivity
                // so we need to finish this activity
                finish();
            } else {
                // Rewrites the link as the two extras DeeplinkCoordinator looks for; fromClazz
                // later turns the class name back into the page.
                pIntent.putExtra(DeepLinkConstants.KEY_CLASS, mainContent.getFragmentClazz());
                pIntent.putExtra(DeepLinkConstants.KEY_DEEPLINK_URI, Uri.parse(targetLinkUri));
            }
        }
    }

    /**
     * Returns false after opening login with request code REQ_LOGIN. Callers must then leave further
     * setup to onActivityResult.
     */
    private boolean ensureLoggedIn() {
        if (!userManager.isLoggedIn()) {
            // The login screen class comes from the injected LoginUtils.
            final Intent intent = new Intent(this, loginUtils.getLoginActivityClass());

            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

            startActivityForResult(intent, MobileIntegrationCommandHandler.REQ_LOGIN);
            return false;
        }
        return true;
    }

    @Nullable
    public AppBarLayout getAppBarLayout() {
        return mAppBarLayout;
    }

    private void addTab(int position, @StringRes int pTitle, @StringRes int pContentDescription) {
        // A tab is inserted only at a new position or where the title differs, so repeated
        // addAllTabs calls add nothing. After the first pass all positions match.
        if (position >= 0 && (position >= tabPositions.size() || tabPositions.get(position) != pTitle)) {

            // Inserting shifts later entries, matching TabLayout.addTab at the same index. Worked
            // case: on the first pass the list is empty, so each of the five values is added at
            // its ordinal. On a second pass the size is 5 and each stored title equals pTitle, so
            // nothing is added.
            tabPositions.add(position, pTitle);

            TabLayout.Tab tab = mTabLayout.newTab()
                .setText(pTitle);
            tab.setContentDescription(pContentDescription);

            mTabLayout.addTab(tab, position);
        }
    }

    /**
     * Applies pending deep link extras to the pager only while the activity is started. start and
     * resume trigger it, and stop pauses it.
     */
    private class DeeplinkCoordinator {
        private boolean started;

        void start() {
            started = true;
            openDeeplinkTarget();
        }

        void stop() {
            started = false;
        }

        void resume() {
            if (started) {
                openDeeplinkTarget();
            }
        }

        /**
         * The extras are cleared before navigating, so the same link is not applied again on the
         * next onStart.
         */
        private void openDeeplinkTarget() {
            final Intent intent = getIntent();
            if (intent != null && hasDeeplinkExtras()) {
                // A class name that matches no page resolves to FEED.
                final MainContent mainContent = MainContent.fromClazz(intent.getStringExtra(DeepLinkConstants.KEY_CLASS));
                if (mainContent != null) {
                    // The adapter receives the intent while the deep link extras are still on it.
                    pagerAdapter.handleDeepLinkIntent(intent);
                    clearDeeplinkExtras();
                    navigateTo(mainContent);
                }
            }
        }

        private void navigateTo(MainContent mainContent) {
            final int position = pagerAdapter.getPositionOf(mainContent);
            // Jumps without animation. The tab strip scroll is set separately so the indicator
            // matches the page.
            mViewPager.setCurrentItem(position, false);
            mTabLayout.setScrollPosition(position, 0.0f, true);
        }

        private void clearDeeplinkExtras() {
            final Intent intent = getIntent();
            intent.removeExtra(DeepLinkConstants.KEY_CLASS);
            intent.removeExtra(DeepLinkConstants.KEY_DEEPLINK_URI);
            // Stored back with setIntent, so later hasDeeplinkExtras checks find no pending link.
            setIntent(intent);
        }

        private boolean hasDeeplinkExtras() {
            final Intent intent = getIntent();
            // Both keys must be present; with only one of them, the link stays pending.
            return intent.hasExtra(DeepLinkConstants.KEY_CLASS)
                   && intent.hasExtra(DeepLinkConstants.KEY_DEEPLINK_URI);
        }
    }

    private void updateToolbarType() {
        // only update the toolbar for a logged in user
        if (userManager.isLoggedIn()) {
            // Uses the pager's current index as a MainContent ordinal. Before login, the toolbar
            // mode is left unchanged.
            mToolbar.setMode(MainContent.values()[mViewPager.getCurrentItem()].getToolbarType());
        }
    }

    private void refreshAccountBalance(boolean pUseCache, boolean pForce) {
        // Account balance only needs to be refreshed under the following conditions:
        // a) The balance subscription is currently not running (== null/disposed)
        // b) The user is not currently on the transaction screen
        // c) The user is logged in
        if ((balanceSubscription == null || balanceSubscription.isDisposed())
            && MainContent.values()[mViewPager.getCurrentItem()] != MainContent.ACCOUNT_BALANCE
            && userManager.isLoggedIn()) {
            loadAccountBalance(pUseCache, pForce);
        }
    }

    private void loadAccountBalance(boolean pUseCache, boolean pForce) {
        try {
            final User user = this.userManager.getUser();
            // Keeping the subscription lets refreshAccountBalance tell that a load is in flight.
            balanceSubscription = this.transactionOverviewManager.getBalancePair(user, pUseCache, pForce)
                .compose(Transformers.maybeTransformer())
                .subscribe(pair -> {
                    // A missing pair, first element or first total shows the feed error header
                    // instead and removes the toolbar's click handler. Otherwise both totals go to
                    // the toolbar.
                    if (pair != null && pair.first != null && pair.first.getTotalPointsAmount() != null) {
                        mToolbar.updateBalance(pair.first.getTotalPointsAmount().intValue(), pair.second.getTotalPointsAmount().intValue());
                        // Tapping the balance jumps to the account balance page.
                        mToolbar.setOnClickListener(v -> mViewPager.setCurrentItem(pagerAdapter.getPositionOf(MainContent.ACCOUNT_BALANCE)));
                    } else {
                        mToolbar.setText(getString(R.string.error_feed_header));
                        mToolbar.setOnClickListener(null);
                    }
                }, err -> {
                    mToolbar.setText(getString(R.string.error_feed_header));
                    mToolbar.setOnClickListener(null);
                });
            // Registered with the activity's other disposables.
            addDisposable(balanceSubscription);
        } catch (UserMissingException err) {
            // A login was reported but no stored user was found, so the session is ended through
            // the logout subject.
            logoutSubject.logout();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu pMenu) {
        // Only ids above 1 are inflated. The -1 stored for pages without a menu falls through to
        // the base menu alone.
        if (menuResId > 1) {
            super.onCreateOptionsMenu(pMenu);
            getMenuInflater().inflate(menuResId, pMenu);
        } else {
            super.onCreateOptionsMenu(pMenu);
        }
        // Returning true keeps the menu shown even when only the base entries exist.
        return true;
    }

    @Override
    public void onBackPressed() {
        // The current page's fragment gets the first chance to consume back. A missing page or one
        // that is not a BaseFragment falls through to the default.
        Fragment fragment = pagerAdapter.getCachedFragment(mViewPager.getCurrentItem());
        if (!(fragment instanceof BaseFragment) || !((BaseFragment) fragment).handleBackPressed()) {
            super.onBackPressed();
        }
    }

    private void expandAppBar() {
        final AppBarLayout appBarLayout = getAppBarLayout();
        if (appBarLayout != null) {
            appBarLayout.setExpanded(true, true);
        }
    }

    /**
     * Runs for each DataLoadedEvent. The interstitial check repeats on every event, while the
     * toolbar and balance setup run only on the first event with a logged-in user.
     */
    public void onEvent(DataLoadedEvent pEvent) {
        if (userManager.isLoggedIn()) {
            // show interstitial when load is completed
            remoteConfigManager.fetch(() -> {
                // Once the remote config fetch completes, the event's visibility decides whether
                // the interstitial shows.
                if (pEvent.isVisible()) {
                    interstitialManager.show(this);
                }
            });

            if (!hasLoadedData) {
                hasLoadedData = true;
                updateToolbarType();
                refreshAccountBalance(false, false);
            }
        }
    }

    public void onEvent(RefreshMainScreenDataEvent pEvent) {
        // Forced refresh, still subject to the in-flight, current-page and login checks.
        refreshAccountBalance(false, true);
    }
}
