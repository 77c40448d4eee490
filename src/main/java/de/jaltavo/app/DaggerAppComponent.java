/*
 * Assembles the app's dependency graph on top of a country-specific core component.
 * Builder.build() checks the required inputs, the private constructor runs initialize to create
 * provider fields in dependency order, and from then on each inject overload fills an activity,
 * fragment, view or receiver, while each getter returns a newly built view model. Many values are
 * read from the core component at the moment of injection and null-checked, so a null there throws
 * a NullPointerException partway through. A few providers are wrapped in DoubleCheck and share one
 * instance per component. The nested coupon subcomponent reuses the outer fields and caches one
 * helper of its own.
 */
package de.jaltavo.app;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import de.jaltavo.app.broadcastrecievers.NetworkChangedReceiver;
import de.jaltavo.app.broadcastrecievers.NetworkChangedReceiver_MembersInjector;
import de.jaltavo.app.database.AppDatabase;
import de.jaltavo.app.deeplinks.DeepLinkActivity;
import de.jaltavo.app.deeplinks.DeepLinkActivity_MembersInjector;
import de.jaltavo.app.deeplinks.matches.MatcherRegistry;
import de.jaltavo.app.mobileintegration.EntitlementActivity;
import de.jaltavo.app.mobileintegration.EntitlementActivity_MembersInjector;
import de.jaltavo.app.mobileintegration.EntitlementRepository;
import de.jaltavo.app.mobileintegration.EntitlementRepository_Factory;
import de.jaltavo.app.mobileintegration.EntitlementRepository_MembersInjector;
import de.jaltavo.app.mobileintegration.EntitlementViewModel;
import de.jaltavo.app.mobileintegration.EntitlementViewModelObservable;
import de.jaltavo.app.mobileintegration.EntitlementViewModel_Factory;
import de.jaltavo.app.mobileintegration.MobileIntegrationCommandHandler;
import de.jaltavo.app.mobileintegration.MobileIntegrationModule;
import de.jaltavo.app.mobileintegration.MobileIntegrationModule_ProvideMobileIntegrationCommandHandlerFactory;
import de.jaltavo.app.ui.BaseActivity_MembersInjector;
import de.jaltavo.app.ui.BaseFragment_MembersInjector;
import de.jaltavo.app.ui.BaseMvvmActivity_MembersInjector;
import de.jaltavo.app.ui.BaseMvvmDialogFragment_MembersInjector;
import de.jaltavo.app.ui.BaseMvvmFragment_MembersInjector;
import de.jaltavo.app.ui.BaseViewModel_MembersInjector;
import de.jaltavo.app.ui.accountbalance.detail.AccountBalanceDetailActivity;
import de.jaltavo.app.ui.accountbalance.detail.AccountBalanceDetailActivity_MembersInjector;
import de.jaltavo.app.ui.accountbalance.detail.AccountBalanceDetailFragment;
import de.jaltavo.app.ui.accountbalance.detail.AccountBalanceDetailFragment_MembersInjector;
import de.jaltavo.app.ui.accountbalance.list.AbstractTransactionFragment;
import de.jaltavo.app.ui.accountbalance.list.AbstractTransactionFragment_MembersInjector;
import de.jaltavo.app.ui.accountbalance.list.TransactionFragment;
import de.jaltavo.app.ui.accountbalance.list.TransactionFragment_MembersInjector;
import de.jaltavo.app.ui.accountbalance.transactiondetail.AccountTransactionDetailActivity;
import de.jaltavo.app.ui.accountbalance.transactiondetail.AccountTransactionDetailActivity_MembersInjector;
import de.jaltavo.app.ui.accountbalance.transactiondetail.AccountTransactionDetailFragment;
import de.jaltavo.app.ui.accountbalance.transactiondetail.AccountTransactionDetailFragment_MembersInjector;
import de.jaltavo.app.ui.accountbalance.view.AbstractAccountTransactionView;
import de.jaltavo.app.ui.accountbalance.view.AbstractAccountTransactionView_MembersInjector;
import de.jaltavo.app.ui.accountoverview.AbstractMyAccountChangeDataFragment;
import de.jaltavo.app.ui.accountoverview.AbstractMyAccountChangeDataFragment_MembersInjector;
import de.jaltavo.app.ui.accountoverview.AbstractMyAccountPermissionAndNotificationsActivity;
import de.jaltavo.app.ui.accountoverview.AbstractMyAccountPermissionFragment;
import de.jaltavo.app.ui.accountoverview.AbstractMyAccountPermissionFragment_MembersInjector;
import de.jaltavo.app.ui.accountoverview.MyAccountChangeDataActivity;
import de.jaltavo.app.ui.accountoverview.MyAccountChangeDataActivity_MembersInjector;
import de.jaltavo.app.ui.accountoverview.MyAccountChangeDataFragment;
import de.jaltavo.app.ui.accountoverview.MyAccountChangeDataFragment_MembersInjector;
import de.jaltavo.app.ui.accountoverview.MyAccountNotificationViewModel;
import de.jaltavo.app.ui.accountoverview.MyAccountNotificationViewModelObservable;
import de.jaltavo.app.ui.accountoverview.MyAccountNotificationViewModel_Factory;
import de.jaltavo.app.ui.accountoverview.MyAccountNotificationsFragment;
import de.jaltavo.app.ui.accountoverview.MyAccountOverviewActivity;
import de.jaltavo.app.ui.accountoverview.MyAccountOverviewActivity_MembersInjector;
import de.jaltavo.app.ui.accountoverview.MyAccountOverviewFragment;
import de.jaltavo.app.ui.accountoverview.MyAccountOverviewFragment_MembersInjector;
import de.jaltavo.app.ui.accountoverview.changesecret.ChangeSecretActivity;
import de.jaltavo.app.ui.accountoverview.changesecret.ChangeSecretActivity_MembersInjector;
import de.jaltavo.app.ui.accountoverview.changesecret.ChangeSecretFragment;
import de.jaltavo.app.ui.accountoverview.changesecret.ChangeSecretFragment_MembersInjector;
import de.jaltavo.app.ui.accountsettings.AbstractAccountDataView;
import de.jaltavo.app.ui.accountsettings.AbstractAccountDataView_MembersInjector;
import de.jaltavo.app.ui.accountsettings.AbstractAccountSettingsAdapter;
import de.jaltavo.app.ui.accountsettings.AbstractAccountSettingsAdapter_MembersInjector;
import de.jaltavo.app.ui.accountsettings.AbstractSimpleAccountDataView;
import de.jaltavo.app.ui.accountsettings.AbstractSimpleAccountDataView_MembersInjector;
import de.jaltavo.app.ui.accountsettings.AccountSettings;
import de.jaltavo.app.ui.cardmanagment.ReorderCardActivity;
import de.jaltavo.app.ui.cardmanagment.ReorderCardActivity_MembersInjector;
import de.jaltavo.app.ui.cardmanagment.ReorderCardRepository;
import de.jaltavo.app.ui.cardmanagment.ReorderCardViewModel;
import de.jaltavo.app.ui.cardmanagment.ReorderCardViewModelObservable;
import de.jaltavo.app.ui.cardmanagment.ReorderCardViewModel_Factory;
import de.jaltavo.app.ui.contactform.ContactFormActivity;
import de.jaltavo.app.ui.contactform.ContactFormFragment;
import de.jaltavo.app.ui.contactform.ContactFormFragment_MembersInjector;
import de.jaltavo.app.ui.couponfilter.CouponFilterActivity;
import de.jaltavo.app.ui.couponfilter.CouponFilterActivity_MembersInjector;
import de.jaltavo.app.ui.couponfilter.adapter.CouponFilterAdapter;
import de.jaltavo.app.ui.couponfilter.adapter.CouponFilterAdapter_MembersInjector;
import de.jaltavo.app.ui.couponfilter.adapter.FilterPartnerGridItem;
import de.jaltavo.app.ui.couponfilter.adapter.FilterPartnerGridItem_MembersInjector;
import de.jaltavo.app.ui.couponfilter.service.CouponFilterService;
import de.jaltavo.app.ui.coupons.BaseCouponView;
import de.jaltavo.app.ui.coupons.BaseCouponView_MembersInjector;
import de.jaltavo.app.ui.coupons.detail.BaseCouponDetailActivity;
import de.jaltavo.app.ui.coupons.detail.BaseCouponDetailActivity_MembersInjector;
import de.jaltavo.app.ui.coupons.detail.CouponDetailFragment;
import de.jaltavo.app.ui.coupons.detail.CouponDetailFragment_MembersInjector;
import de.jaltavo.app.ui.coupons.detail.OfferDetailFragment;
import de.jaltavo.app.ui.coupons.detail.OfferDetailFragment_MembersInjector;
import de.jaltavo.app.ui.coupons.detail.OfferDetailManager;
import de.jaltavo.app.ui.coupons.detail.OfferDetailViewModel;
import de.jaltavo.app.ui.coupons.detail.OfferDetailViewModelObservable;
import de.jaltavo.app.ui.coupons.detail.OfferDetailViewModel_Factory;
import de.jaltavo.app.ui.coupons.di.CouponComponent;
import de.jaltavo.app.ui.coupons.di.CouponModule;
import de.jaltavo.app.ui.coupons.di.CouponModule_ProvideCouponHelpingHandsManagerFactory;
import de.jaltavo.app.ui.coupons.helpinghands.CouponHelpingHandsManager;
import de.jaltavo.app.ui.coupons.list.CouponsFragment;
import de.jaltavo.app.ui.coupons.list.CouponsFragment_MembersInjector;
import de.jaltavo.app.ui.digitalcard.DigitalCardActivity;
import de.jaltavo.app.ui.digitalcard.DigitalCardActivity_MembersInjector;
import de.jaltavo.app.ui.digitalcard.DigitalCardRepository;
import de.jaltavo.app.ui.digitalcard.DigitalCardViewModel;
import de.jaltavo.app.ui.digitalcard.DigitalCardViewModelObservable;
import de.jaltavo.app.ui.digitalcard.DigitalCardViewModel_Factory;
import de.jaltavo.app.ui.feed.FeedFragment;
import de.jaltavo.app.ui.feed.FeedFragment_MembersInjector;
import de.jaltavo.app.ui.feed.FeedLayout;
import de.jaltavo.app.ui.feed.FeedLayout_MembersInjector;
import de.jaltavo.app.ui.feed.newsletterpermission.NewsletterPermissionActivity;
import de.jaltavo.app.ui.feed.newsletterpermission.NewsletterPermissionFragment;
import de.jaltavo.app.ui.feed.newsletterpermission.NewsletterPermissionViewModel;
import de.jaltavo.app.ui.feed.newsletterpermission.NewsletterPermissionViewModelObservable;
import de.jaltavo.app.ui.feed.newsletterpermission.NewsletterPermissionViewModel_Factory;
import de.jaltavo.app.ui.feed.teaser.AbstractTile_MembersInjector;
import de.jaltavo.app.ui.feed.teaser.AddonTile;
import de.jaltavo.app.ui.feed.teaser.AddonTile_MembersInjector;
import de.jaltavo.app.ui.feed.teaser.CouponTile;
import de.jaltavo.app.ui.feed.teaser.CouponTile_MembersInjector;
import de.jaltavo.app.ui.feed.teaser.TeaserTile;
import de.jaltavo.app.ui.feed.teaser.TeaserTile_MembersInjector;
import de.jaltavo.app.ui.interstitial.InterstitialManager;
import de.jaltavo.app.ui.legal.LegalActivity;
import de.jaltavo.app.ui.legal.LegalActivity_MembersInjector;
import de.jaltavo.app.ui.legal.LegalFragment;
import de.jaltavo.app.ui.legal.LegalFragment_MembersInjector;
import de.jaltavo.app.ui.login.LoginActivity;
import de.jaltavo.app.ui.login.LoginActivity_MembersInjector;
import de.jaltavo.app.ui.login.LoginUtilsModule;
import de.jaltavo.app.ui.login.LoginUtilsModule_ProvideLoginValidatorFactory;
import de.jaltavo.app.ui.login.mvvm.LoginViewModel;
import de.jaltavo.app.ui.login.mvvm.LoginViewModelObservable;
import de.jaltavo.app.ui.login.mvvm.LoginViewModel_Factory;
import de.jaltavo.app.ui.login.mvvm.repository.LoginRepository;
import de.jaltavo.app.ui.login.utils.interfaces.LoginUtils;
import de.jaltavo.app.ui.main.MainActivity;
import de.jaltavo.app.ui.main.MainActivity_MembersInjector;
import de.jaltavo.app.ui.more.LogoutDialogFragment;
import de.jaltavo.app.ui.more.LogoutDialogFragment_MembersInjector;
import de.jaltavo.app.ui.more.MoreFragment;
import de.jaltavo.app.ui.more.MoreFragment_MembersInjector;
import de.jaltavo.app.ui.more.MoreSettings;
import de.jaltavo.app.ui.onlineshopping.OnlineShoppingListFragment;
import de.jaltavo.app.ui.onlineshopping.detail.DealItemViewModel;
import de.jaltavo.app.ui.onlineshopping.detail.DealItemViewModelObservable;
import de.jaltavo.app.ui.onlineshopping.detail.DealItemViewModelObservable_Factory;
import de.jaltavo.app.ui.onlineshopping.detail.DealItemViewModel_Factory;
import de.jaltavo.app.ui.onlineshopping.detail.OnlineShoppingDetailActivity;
import de.jaltavo.app.ui.onlineshopping.detail.OnlineShoppingDetailActivity_MembersInjector;
import de.jaltavo.app.ui.onlineshopping.detail.OnlineShoppingDetailViewModel;
import de.jaltavo.app.ui.onlineshopping.detail.OnlineShoppingDetailViewModelObservable;
import de.jaltavo.app.ui.onlineshopping.detail.OnlineShoppingDetailViewModel_Factory;
import de.jaltavo.app.ui.onlineshopping.detail.TermItemViewModel;
import de.jaltavo.app.ui.onlineshopping.detail.TermItemViewModelObservable;
import de.jaltavo.app.ui.onlineshopping.detail.TermItemViewModelObservable_Factory;
import de.jaltavo.app.ui.onlineshopping.detail.TermItemViewModel_Factory;
import de.jaltavo.app.ui.onlineshopping.list.OnlineShoppingListViewModel;
import de.jaltavo.app.ui.onlineshopping.list.OnlineShoppingListViewModelObservable;
import de.jaltavo.app.ui.onlineshopping.list.OnlineShoppingListViewModel_Factory;
import de.jaltavo.app.ui.onlineshopping.list.featured.AbstractFeaturedShopListAdapter;
import de.jaltavo.app.ui.onlineshopping.list.featured.FeaturedShopViewModel;
import de.jaltavo.app.ui.onlineshopping.list.featured.FeaturedShopViewModelObservable;
import de.jaltavo.app.ui.onlineshopping.list.featured.FeaturedShopViewModel_Factory;
import de.jaltavo.app.ui.onlineshopping.list.shop.AbstractShopListAdapter;
import de.jaltavo.app.ui.onlineshopping.list.shop.ShopGridHeaderViewModel;
import de.jaltavo.app.ui.onlineshopping.list.shop.ShopGridHeaderViewModelObservable_Factory;
import de.jaltavo.app.ui.onlineshopping.list.shop.ShopGridHeaderViewModel_Factory;
import de.jaltavo.app.ui.onlineshopping.list.shop.ShopGridItemViewModel;
import de.jaltavo.app.ui.onlineshopping.list.shop.ShopGridItemViewModelObservable;
import de.jaltavo.app.ui.onlineshopping.list.shop.ShopGridItemViewModelObservable_Factory;
import de.jaltavo.app.ui.onlineshopping.list.shop.ShopGridItemViewModel_Factory;
import de.jaltavo.app.ui.onlineshopping.list.shop.ShopListViewModel;
import de.jaltavo.app.ui.onlineshopping.list.shop.ShopListViewModelObservable;
import de.jaltavo.app.ui.onlineshopping.list.shop.ShopListViewModel_Factory;
import de.jaltavo.app.ui.storelocator.StoreLocatorActivity;
import de.jaltavo.app.ui.storelocator.StoreLocatorActivity_MembersInjector;
import de.jaltavo.app.ui.storelocator.StoreLocatorDetailActivity;
import de.jaltavo.app.ui.storelocator.StoreLocatorDetailViewModel;
import de.jaltavo.app.ui.storelocator.StoreLocatorDetailViewModelObservable;
import de.jaltavo.app.ui.storelocator.StoreLocatorDetailViewModel_Factory;
import de.jaltavo.app.ui.storelocator.StoreLocatorManager;
import de.jaltavo.app.ui.storelocator.StoreLocatorViewModel;
import de.jaltavo.app.ui.storelocator.StoreLocatorViewModelObservable;
import de.jaltavo.app.ui.storelocator.StoreLocatorViewModel_Factory;
import de.jaltavo.app.ui.tasklist.TaskListActivity;
import de.jaltavo.app.ui.tasklist.TaskListAdapter;
import de.jaltavo.app.ui.tasklist.TaskListAdapter_MembersInjector;
import de.jaltavo.app.ui.tasklist.TaskListTrackingHelper;
import de.jaltavo.app.ui.tasklist.TaskListTrackingHelper_Factory;
import de.jaltavo.app.ui.tasklist.TaskListViewModel;
import de.jaltavo.app.ui.tasklist.TaskListViewModelObservable;
import de.jaltavo.app.ui.tasklist.TaskListViewModel_Factory;
import de.jaltavo.app.ui.tasklist.edit.TaskEditDialogFragment;
import de.jaltavo.app.ui.tasklist.edit.TaskEditViewModel;
import de.jaltavo.app.ui.tasklist.edit.TaskEditViewModelObservable_Factory;
import de.jaltavo.app.ui.tasklist.edit.TaskEditViewModel_Factory;
import de.jaltavo.app.ui.tasklist.item.TaskRepository;
import de.jaltavo.app.ui.tasklist.item.TaskRepository_Factory;
import de.jaltavo.app.ui.tasklist.item.TaskViewModel;
import de.jaltavo.app.ui.tasklist.item.TaskViewModelObservable_Factory;
import de.jaltavo.app.ui.tasklist.item.TaskViewModel_Factory;
import de.jaltavo.app.ui.util.GenericListFragment_MembersInjector;
import de.jaltavo.app.ui.webviews.WebViewActivity;
import de.jaltavo.app.ui.webviews.WebViewActivity_MembersInjector;
import de.jaltavo.app.util.MigrationUtil;
import de.jaltavo.core.CountrySpecificCoreComponent;
import de.jaltavo.core.common.internal.data.network.api.RestAPICommonCore;
import de.jaltavo.core.common.internal.util.ResourceHelper;
import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.data.accountbalance.TransactionOverviewManager;
import de.jaltavo.core.data.coupon.SetCouponViewedManager;
import de.jaltavo.core.data.force.ForceUpdateManager;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.partner.PartnerDetailRepository;
import de.jaltavo.core.data.persistence.db.DatabasePersister;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.remoteconfig.RemoteConfigManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.fingerprint.FingerprintManager;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.reactive.TransformersInjectable;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.reactive.manager.NewsletterPermissionManager;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.tracking.campaigns.CampaignTrackingHelper;
import de.jaltavo.core.tracking.campaigns.CampaignTrackingHelper_Factory;
import de.jaltavo.core.ui.BaseActivityCore_MembersInjector;
import de.jaltavo.core.ui.BaseFragmentCore_MembersInjector;
import de.jaltavo.core.ui.login.LoginRequirements;
import de.jaltavo.core.ui.login.LoginRequirements_Factory;
import de.jaltavo.core.ui.snackbar.SnackbarManager;
import de.jaltavo.core.util.PlaceholderHelper;
import de.jaltavo.core.util.networking.NetworkUtils;

import javax.inject.Provider;

/**
 * Only Builder.build() constructs it, through the private constructor. Fields are written only in
 * initialize, so once build() returns they stay fixed for the component's life. Per-call objects
 * such as view models, repositories and observables are rebuilt on each request instead of being
 * kept here, which means two screens injected one after the other never share those objects.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Asks the core component for its AppDatabase on every get() and null-checks the answer. Its one
   * reader in this class is taskRepositoryProvider, which is built from it during initialize;
   * injectors that need the database, such as the PBApplication one, call
   * coreComponent.getAppDatabase() directly instead of going through this field.
   */
  private Provider<AppDatabase> appDatabaseProvider;

  /**
   * Built from a factory and not wrapped in DoubleCheck, so this class keeps no cached repository.
   * Both taskListTrackingHelperProvider and taskViewModelProvider are created on top of it, which
   * is why it has to be assigned before either of them in initialize.
   */
  private Provider<TaskRepository> taskRepositoryProvider;

  /**
   * Wraps coreComponent.getResourceHelper(). It feeds only taskListTrackingHelperProvider; the
   * create methods for observables and task objects call the core getter directly rather than
   * using this provider.
   */
  private Provider<ResourceHelper> resourceHelperProvider;

  /**
   * Combines the tracker, resource helper and task repository providers. It is an input to
   * taskViewModelProvider, so each TaskViewModel obtained through getTaskViewModelProvider() is
   * paired with whatever this provider yields at that moment.
   */
  private Provider<TaskListTrackingHelper> taskListTrackingHelperProvider;

  private Provider<TaskViewModel> taskViewModelProvider;

  /**
   * Read only through DoubleCheck.lazy in the NetworkChangedReceiver injector. Because of that
   * wrapping, coreComponent.getNetworkUtils() and its null check run on the receiver's first
   * Lazy.get(), not while the receiver is being injected.
   */
  private Provider<NetworkUtils> networkUtilsProvider;

  /**
   * Read by CouponComponentImpl when it builds its helping-hands manager. The app-level injectors,
   * for example the ones for PBApplication and MainActivity, call
   * coreComponent.getRemoteConfigManager() directly and do not use this field.
   */
  private Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private CountrySpecificCoreComponent coreComponent;

  /**
   * Passed on as a Provider, not as an instance, to fragments, tiles, views, managers and
   * repositories. Each get() asks the core component for its ErrorCommand again and null-checks
   * it; nothing in this class caches the result, so a consumer that calls get() twice makes two
   * core calls.
   */
  private Provider<ErrorCommand> errorCommandProvider;

  /**
   * Used only by the PBApplication injector, wrapped in DoubleCheck.lazy. Activities get the
   * force-update manager straight from coreComponent.getForceUpdateManager() in their base
   * injection sequence instead.
   */
  private Provider<ForceUpdateManager> forceUpdateManagerProvider;

  /**
   * Shared by several consumers: the PBApplication injector as a Lazy,
   * taskListTrackingHelperProvider, and CouponComponentImpl for its helping-hands manager. Each
   * get() reaches the core component and null-checks the result.
   */
  private Provider<TrackerDelegate> trackerDelegateProvider;

  /**
   * Read by migrationUtilProvider, campaignTrackingHelperProvider, commandHandlerProvider, the
   * PBApplication injector through DoubleCheck.lazy, and CouponComponentImpl. Screens that need
   * shared preferences mostly call coreComponent.getSharedPrefManager() directly instead.
   */
  private Provider<SharedPrefManager> sharedPrefManagerProvider;

  /**
   * Only an input to loginRequirementsProvider; activity and fragment injectors fetch RestApiCore
   * through coreComponent directly.
   */
  private Provider<RestApiCore> restApiCoreProvider;

  /**
   * Feeds loginRequirementsProvider and taskRepositoryProvider; nothing else in this class reads
   * it.
   */
  private Provider<TransformersInjectable> transformersInjectableProvider;

  /**
   * Wraps coreComponent.getApplicationContext(), the same getter the create methods call directly;
   * here it only feeds loginRequirementsProvider.
   */
  private Provider<Context> appContextProvider;

  /**
   * Input to loginRequirementsProvider and commandHandlerProvider. Injectors that need the user
   * manager call the core getter themselves.
   */
  private Provider<UserManager> userManagerProvider;

  /**
   * Not cached: LoginRequirements_Factory combines four core-backed providers. Its one consumer
   * here is migrationUtilProvider; the login screen does not use this field and builds its own
   * LoginRequirements through createLoginRequirements() each time a LoginRepository is made.
   */
  private Provider<LoginRequirements> loginRequirementsProvider;

  /**
   * Only an input to migrationUtilProvider; activity injectors call getFingerprintManager() on the
   * core directly.
   */
  private Provider<FingerprintManager> fingerprintManagerProvider;

  /**
   * Wrapped in DoubleCheck, so at most one MigrationUtil exists per component, created on the
   * first get(). The PBApplication injector receives it as a Lazy, which delays that first get()
   * until the application asks for it.
   */
  private Provider<MigrationUtil> migrationUtilProvider;

  /**
   * Wrapped in DoubleCheck and built from the app module alone. Every MainActivity injected by the
   * same component instance receives the same InterstitialManager.
   */
  private Provider<InterstitialManager> interstitialManagerProvider;

  /**
   * Input to loginUtilsProvider and matcherRegistryProvider only.
   */
  private Provider<EnvironmentManager> environmentManagerProvider;

  /**
   * Input to loginUtilsProvider only; screens that need a placeholder helper take it from the core
   * getter.
   */
  private Provider<PlaceholderHelper> placeholderHelperProvider;

  /**
   * Wrapped in DoubleCheck, so MainActivity, DeepLinkActivity, LoginActivity and every
   * LoginViewModelObservable built by createLoginViewModelObservable() share the same LoginUtils
   * instance for the life of the component.
   */
  private Provider<LoginUtils> loginUtilsProvider;

  /**
   * Feeds commandHandlerProvider only. DeepLinkActivity does not use it; it receives a separate
   * CampaignTrackingHelper built by createCampaignTrackingHelper().
   */
  private Provider<CampaignTrackingHelper> campaignTrackingHelperProvider;

  /**
   * Input to commandHandlerProvider; injectors that hold a logout subject call
   * coreComponent.getLogoutSubject() directly.
   */
  private Provider<LogoutSubject> logoutSubjectProvider;

  /**
   * Input to commandHandlerProvider; MainActivity and the permission fragment read
   * getRestAPICommonCore() from the core themselves.
   */
  private Provider<RestAPICommonCore> restApiCommonProvider;

  /**
   * Input to commandHandlerProvider; activities get the snackbar manager from the core in their
   * base injection sequence.
   */
  private Provider<SnackbarManager> snackbarManagerProvider;

  /**
   * Wrapped in DoubleCheck, so one MobileIntegrationCommandHandler exists per component.
   * MainActivity is its one consumer in this class.
   */
  private Provider<MobileIntegrationCommandHandler> commandHandlerProvider;

  /**
   * Copied from the builder, which substitutes a default module when none was set. It is consulted
   * by createAccountSettings and createMoreSettings on every call, so a module passed to
   * setCountrySettingsModule decides what those two screens receive.
   */
  private CountrySettingsModule countrySettingsModule;

  /**
   * Used only by the TransactionFragment injector, wrapped in DoubleCheck.lazy. MainActivity,
   * AccountBalanceDetailFragment and AccountTransactionDetailFragment call
   * getTransactionOverviewManager() on the core directly at injection time.
   */
  private Provider<TransactionOverviewManager> transactionOverviewManagerProvider;

  /**
   * Wrapped in DoubleCheck; DeepLinkActivity is its one consumer, and all deep-link activities
   * injected by this component share one MatcherRegistry.
   */
  private Provider<MatcherRegistry> matcherRegistryProvider;

  /**
   * Input to couponFilterServiceProvider only.
   */
  private Provider<DatabasePersister> databasePersisterProvider;

  /**
   * Wrapped in DoubleCheck, so CouponFilterAdapter here and CouponsFragment and
   * CouponFilterActivity in every CouponComponentImpl share a single CouponFilterService per outer
   * component.
   */
  private Provider<CouponFilterService> couponFilterServiceProvider;

  /**
   * Private so that Builder.build(), which rejects missing required inputs and fills in default
   * modules, is the only way to create a component. All provider fields are assigned before the
   * constructor returns, so no inject call, getter or subcomponent can see an unassigned provider
   * field.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);

  }

  /**
   * Each call returns a new, independent Builder; nothing is shared between builders or between
   * the components they produce.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies the builder's core component and country settings module into fields, then assigns
   * providers in dependency order. Factory create() calls receive the current field values, so a
   * provider must be assigned above any line that passes it in: moving the
   * loginRequirementsProvider assignment below migrationUtilProvider, for example, would hand the
   * migration factory a null field value.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Stored so injector and create methods, and CouponComponentImpl through the outer instance,
    // can call core getters directly. The lines that follow wrap the same core object in small
    // Provider classes for consumers that need a Provider instead of a value.
    this.coreComponent = builder.coreComponent;
    // Wraps getErrorCommand() in a Provider that asks the core and null-checks on every get(); the
    // field is handed as-is to many consumers.
    this.errorCommandProvider = new de_jaltavo_core_CountrySpecificCoreComponent_provideErrorCommand2(builder.coreComponent);
    // Only the PBApplication injector reads this provider, through DoubleCheck.lazy.
    this.forceUpdateManagerProvider = new de_jaltavo_core_CountrySpecificCoreComponent_provideForceUpdateManager(builder.coreComponent);
    this.trackerDelegateProvider = new de_jaltavo_core_CountrySpecificCoreComponent_provideTrackerDelegate(builder.coreComponent);
    this.sharedPrefManagerProvider = new de_jaltavo_core_CountrySpecificCoreComponent_provideSharedPrefManager(builder.coreComponent);
    this.restApiCoreProvider = new de_jaltavo_core_CountrySpecificCoreComponent_provideRestApiCore2(builder.coreComponent);
    this.transformersInjectableProvider = new de_jaltavo_core_CountrySpecificCoreComponent_provideTransformersInjectable(builder.coreComponent);
    // Supplies the application context obtained from getApplicationContext(), null-checked per
    // get().
    this.appContextProvider = new de_jaltavo_core_CountrySpecificCoreComponent_provideAppContext(builder.coreComponent);
    this.userManagerProvider = new de_jaltavo_core_CountrySpecificCoreComponent_provideUserManager(builder.coreComponent);
    // All four inputs, the RestApiCore, transformers, context and user manager providers, are
    // assigned on the lines above; this assignment must stay below them.
    this.loginRequirementsProvider = LoginRequirements_Factory.create(restApiCoreProvider, transformersInjectableProvider, appContextProvider, userManagerProvider);
    this.fingerprintManagerProvider = new de_jaltavo_core_CountrySpecificCoreComponent_provideFingerprintManager(builder.coreComponent);
    // DoubleCheck caches the MigrationUtil after the first get(), so the same instance is returned
    // for the life of the component. Its three inputs, loginRequirementsProvider,
    // sharedPrefManagerProvider and fingerprintManagerProvider, are all assigned earlier in this
    // method.
    this.migrationUtilProvider = DoubleCheck.provider(AppModule_ProvideMigrationUtilFactory.create(builder.appModule, loginRequirementsProvider, sharedPrefManagerProvider, fingerprintManagerProvider));
    // Needs only the app module; DoubleCheck caching means MainActivity injections share one
    // InterstitialManager.
    this.interstitialManagerProvider = DoubleCheck.provider(AppModule_ProvideInterstitialManagerFactory.create(builder.appModule));
    this.environmentManagerProvider = new de_jaltavo_core_CountrySpecificCoreComponent_provideEnvironmentManager(builder.coreComponent);
    this.placeholderHelperProvider = new de_jaltavo_core_CountrySpecificCoreComponent_providePlaceholderHelper(builder.coreComponent);
    // Cached with DoubleCheck; it needs environmentManagerProvider and placeholderHelperProvider,
    // which are assigned on the two lines just above.
    this.loginUtilsProvider = DoubleCheck.provider(LoginUtilsModule_ProvideLoginValidatorFactory.create(builder.loginUtilsModule, environmentManagerProvider, placeholderHelperProvider));
    // Not wrapped in DoubleCheck; it reads sharedPrefManagerProvider and is used only as an input
    // to the command handler below.
    this.campaignTrackingHelperProvider = CampaignTrackingHelper_Factory.create(sharedPrefManagerProvider);
    this.logoutSubjectProvider = new de_jaltavo_core_CountrySpecificCoreComponent_provideLogoutSubject(builder.coreComponent);
    this.restApiCommonProvider = new de_jaltavo_core_CountrySpecificCoreComponent_provideRestApiCommon(builder.coreComponent);
    this.snackbarManagerProvider = new de_jaltavo_core_CountrySpecificCoreComponent_provideSnackbarManager(builder.coreComponent);
    // Caches one MobileIntegrationCommandHandler per component. It depends on six providers,
    // campaign tracking, user manager, logout subject, common REST API, snackbar manager and
    // shared preferences, all of which are assigned earlier in this method.
    this.commandHandlerProvider = DoubleCheck.provider(MobileIntegrationModule_ProvideMobileIntegrationCommandHandlerFactory.create(builder.mobileIntegrationModule, campaignTrackingHelperProvider, userManagerProvider, logoutSubjectProvider, restApiCommonProvider, snackbarManagerProvider, sharedPrefManagerProvider));
    // Read later on each createAccountSettings and createMoreSettings call, never during
    // initialize itself.
    this.countrySettingsModule = builder.countrySettingsModule;
    this.transactionOverviewManagerProvider = new de_jaltavo_core_CountrySpecificCoreComponent_provideTransactionOverviewManager(builder.coreComponent);
    // Cached MatcherRegistry, depending only on the environment manager provider assigned earlier.
    this.matcherRegistryProvider = DoubleCheck.provider(AppModule_ProvidesMatcherRegistryFactory.create(builder.appModule, environmentManagerProvider));
    // Only feeds the coupon filter service provider on the next line, so it must be assigned
    // first.
    this.databasePersisterProvider = new de_jaltavo_core_CountrySpecificCoreComponent_provideDatabasePersister2(builder.coreComponent);
    // Caches one CouponFilterService. CouponComponentImpl reaches this same field through the
    // outer instance, so coupon screens in every subcomponent share it with CouponFilterAdapter.
    this.couponFilterServiceProvider = DoubleCheck.provider(AppModule_ProvideCouponFilterServiceFactory.create(builder.appModule, databasePersisterProvider));
    // Assigned here, just before the task providers that consume it.
    this.appDatabaseProvider = new de_jaltavo_core_CountrySpecificCoreComponent_provideAppDatabase(builder.coreComponent);
    // Combines the transformers and database providers. It is not wrapped in DoubleCheck, so this
    // class does not reuse a TaskRepository between get() calls.
    this.taskRepositoryProvider = TaskRepository_Factory.create(transformersInjectableProvider, appDatabaseProvider);
    this.resourceHelperProvider = new de_jaltavo_core_CountrySpecificCoreComponent_provideResourceHelper(builder.coreComponent);
    // Depends on taskRepositoryProvider, so it has to follow the repository assignment;
    // taskViewModelProvider below depends on both.
    this.taskListTrackingHelperProvider = TaskListTrackingHelper_Factory.create(trackerDelegateProvider, resourceHelperProvider, taskRepositoryProvider);
    // Unscoped: every get() yields a new TaskViewModel together with a new observable from the
    // factory. getTaskViewModelProvider() exposes this provider to callers.
    this.taskViewModelProvider = TaskViewModel_Factory.create(taskRepositoryProvider, taskListTrackingHelperProvider, TaskViewModelObservable_Factory.create());
    // Read only through DoubleCheck.lazy by the NetworkChangedReceiver injector.
    this.networkUtilsProvider = new de_jaltavo_core_CountrySpecificCoreComponent_provideNetworkUtils(builder.coreComponent);
    // Assigned last, yet still before any createCouponComponent() call is possible, because initialize
    // runs inside the constructor.
    this.remoteConfigManagerProvider = new de_jaltavo_core_CountrySpecificCoreComponent_provideRemoteConfigManager(builder.coreComponent);
  }

  /**
   * Each call builds a whole new DigitalCardViewModel chain, repository included, so injecting the
   * same activity twice sets its view model again to a new, unrelated instance.
   */
  @Override
  public void inject(DigitalCardActivity activity) {
    injectMembers(activity);
  }

  /**
   * Resolves to the ReorderCardActivity overload, which adds a new view model and the snackbar
   * helper class after the shared activity base fields.
   */
  @Override
  public void inject(ReorderCardActivity activity) {
    injectMembers(activity);
  }

  /**
   * Resolves to the OfferDetailFragment overload, which builds a new OfferDetailViewModel with its
   * own OfferDetailManager on every call.
   */
  @Override
  public void inject(OfferDetailFragment offerDetailFragment) {
    injectMembers(offerDetailFragment);
  }

  /**
   * Four of the application's dependencies arrive as Lazy wrappers, so their providers do not run
   * during this call; the remaining ones are fetched and null-checked immediately.
   */
  @Override
  public void inject(PBApplication pbApplication) {
    injectMembers(pbApplication);
  }

  /**
   * MainActivity has the longest injection sequence in this class: the shared activity base
   * fields, three cached helpers from DoubleCheck providers, and the rest read from the core
   * component.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMembers(mainActivity);
  }

  /**
   * Only the shared activity base fields plus the snackbar helper class; no view model is created
   * for this screen.
   */
  @Override
  public void inject(MyAccountOverviewActivity accountOverviewActivity) {
    injectMembers(accountOverviewActivity);
  }

  /**
   * The fragment's AccountSettings comes from the country settings module, so a module passed to
   * the builder changes what this screen receives.
   */
  @Override
  public void inject(MyAccountOverviewFragment accountOverviewFragment) {
    injectMembers(accountOverviewFragment);
  }

  /**
   * Same shape as the other detail activities: base fields, then the snackbar helper class.
   */
  @Override
  public void inject(BaseCouponDetailActivity activity) {
    injectMembers(activity);
  }

  /**
   * Unlike OfferDetailFragment, this fragment receives no view model; it gets the coupon manager
   * and the error command provider directly.
   */
  @Override
  public void inject(CouponDetailFragment couponDetailFragment) {
    injectMembers(couponDetailFragment);
  }

  /**
   * Resolves to an overload that builds a new OnlineShoppingListViewModel per call.
   */
  @Override
  public void inject(OnlineShoppingListFragment onlineShoppingListFragment) {
    injectMembers(onlineShoppingListFragment);
  }

  /**
   * Resolves to an overload that builds a new OnlineShoppingDetailViewModel, with its own
   * PartnerDetailRepository, per call.
   */
  @Override
  public void inject(OnlineShoppingDetailActivity onlineShoppingDetailActivity) {
    injectMembers(onlineShoppingDetailActivity);
  }

  /**
   * The static type here is TransactionFragment, so this call reaches the overload that also sets
   * the lazy TransactionOverviewManager.
   */
  @Override
  public void inject(TransactionFragment transactionFragment) {
    injectMembers(transactionFragment);
  }

  /**
   * Java picks an overload by the declared type, so a TransactionFragment passed in through this
   * method still runs the abstract overload and does not receive its lazy
   * TransactionOverviewManager; callers that need it must call inject with a
   * TransactionFragment-typed reference.
   */
  @Override
  public void inject(AbstractTransactionFragment fragment) {
    injectMembers(fragment);
  }

  /**
   * Activity base fields plus the snackbar helper class.
   */
  @Override
  public void inject(AccountBalanceDetailActivity accountBalanceDetailActivity) {
    injectMembers(accountBalanceDetailActivity);
  }

  /**
   * Fills the fragment's own fields after its base fragment fields, including a second user
   * context manager field.
   */
  @Override
  public void inject(AccountBalanceDetailFragment accountBalanceDetailFragment) {
    injectMembers(accountBalanceDetailFragment);
  }

  /**
   * FeedFragment gets feed, teaser, permission and visibility-tracking collaborators from the
   * core, plus the error command provider.
   */
  @Override
  public void inject(FeedFragment feedFragment) {
    injectMembers(feedFragment);
  }

  /**
   * Tiles have no activity or fragment base chain; only the AbstractTile error command provider
   * field is set before the CouponTile fields.
   */
  @Override
  public void inject(CouponTile couponTile) {
    injectMembers(couponTile);
  }

  /**
   * Sets the AbstractTile error command provider and then the teaser tile's own collaborators.
   */
  @Override
  public void inject(TeaserTile teaserTile) {
    injectMembers(teaserTile);
  }

  /**
   * Sets the AbstractTile error command provider and then the add-on tile's preference,
   * notification, tracking and user context fields.
   */
  @Override
  public void inject(AddonTile addonTile) {
    injectMembers(addonTile);
  }

  /**
   * Only the shared activity base fields are set; the view model lives in
   * NewsletterPermissionFragment instead.
   */
  @Override
  public void inject(NewsletterPermissionActivity newsletterPermissionActivity) {
    injectMembers(newsletterPermissionActivity);
  }

  /**
   * Builds a NewsletterPermissionViewModel with a new NewsletterPermissionManager on each call.
   */
  @Override
  public void inject(NewsletterPermissionFragment newsletterPermissionFragment) {
    injectMembers(newsletterPermissionFragment);
  }

  /**
   * MoreFragment receives MoreSettings produced by the country settings module on every call.
   */
  @Override
  public void inject(MoreFragment moreFragment) {
    injectMembers(moreFragment);
  }

  /**
   * Activity base fields plus the placeholder helper.
   */
  @Override
  public void inject(WebViewActivity webViewActivity) {
    injectMembers(webViewActivity);
  }

  /**
   * A view-level injection: no base class fields are set, only the account data view's own seven
   * dependencies.
   */
  @Override
  public void inject(AbstractAccountDataView abstractAccountDataView) {
    injectMembers(abstractAccountDataView);
  }

  /**
   * Activity base fields plus the snackbar helper class.
   */
  @Override
  public void inject(MyAccountChangeDataActivity myAccountChangeDataActivity) {
    injectMembers(myAccountChangeDataActivity);
  }

  /**
   * Declared type decides the overload: a MyAccountChangeDataFragment passed through this method
   * runs the abstract overload and does not get its PhoneNumberUtil.
   */
  @Override
  public void inject(AbstractMyAccountChangeDataFragment fragment) {
    injectMembers(fragment);
  }

  /**
   * Runs the concrete overload, which sets every abstract fragment field and then the
   * PhoneNumberUtil.
   */
  @Override
  public void inject(MyAccountChangeDataFragment fragment) {
    injectMembers(fragment);
  }

  /**
   * Activity base fields plus the shared preference manager.
   */
  @Override
  public void inject(LegalActivity legalActivity) {
    injectMembers(legalActivity);
  }

  /**
   * DeepLinkActivity skips the activity base chain entirely and receives only its own six fields.
   */
  @Override
  public void inject(DeepLinkActivity activity) {
    injectMembers(activity);
  }

  /**
   * LoginActivity gets a new LoginViewModel with a new repository and LoginRequirements per call,
   * plus the cached LoginUtils.
   */
  @Override
  public void inject(LoginActivity activity) {
    injectMembers(activity);
  }

  /**
   * Sets only the coupon view's URL builder.
   */
  @Override
  public void inject(BaseCouponView baseCouponView) {
    injectMembers(baseCouponView);
  }

  /**
   * Sets only the Gson instance and URL builder on the transaction view.
   */
  @Override
  public void inject(AbstractAccountTransactionView accountTransactionView) {
    injectMembers(accountTransactionView);
  }

  /**
   * Activity base fields plus the snackbar helper class.
   */
  @Override
  public void inject(AccountTransactionDetailActivity activity) {
    injectMembers(activity);
  }

  /**
   * Fragment base fields, then the transaction detail fragment's own managers, Gson and error
   * command provider.
   */
  @Override
  public void inject(AccountTransactionDetailFragment accountTransactionDetailFragment) {
    injectMembers(accountTransactionDetailFragment);
  }

  /**
   * Only the shared activity base fields; this overload adds nothing specific to the class.
   */
  @Override
  public void inject(
      AbstractMyAccountPermissionAndNotificationsActivity abstractMyAccountPermissionAndNotificationsActivity) {
    injectMembers(abstractMyAccountPermissionAndNotificationsActivity);
  }

  /**
   * Fragment base fields, then permission-related network, REST, preference and config
   * dependencies.
   */
  @Override
  public void inject(AbstractMyAccountPermissionFragment abstractMyAccountPermissionFragment) {
    injectMembers(abstractMyAccountPermissionFragment);
  }

  /**
   * Builds a new MyAccountNotificationViewModel each call; this overload does not set the
   * permission fragment fields.
   */
  @Override
  public void inject(MyAccountNotificationsFragment myAccountNotificationsFragment) {
    injectMembers(myAccountNotificationsFragment);
  }

  /**
   * Sets only the grid item's URL builder.
   */
  @Override
  public void inject(FilterPartnerGridItem filterPartnerGridItem) {
    injectMembers(filterPartnerGridItem);
  }

  /**
   * Gives the adapter the CouponFilterService cached in couponFilterServiceProvider, the same
   * instance the coupon subcomponent hands out.
   */
  @Override
  public void inject(CouponFilterAdapter couponFilterAdapter) {
    injectMembers(couponFilterAdapter);
  }

  /**
   * Sets the layout's animation utility and the tile visibility tracking helper from the core.
   */
  @Override
  public void inject(FeedLayout feedLayout) {
    injectMembers(feedLayout);
  }

  /**
   * Activity base fields plus the snackbar helper type.
   */
  @Override
  public void inject(ChangeSecretActivity changeSecretActivity) {
    injectMembers(changeSecretActivity);
  }

  /**
   * The tracker delegate is set at three levels for this fragment, fragment core, fragment base
   * and the fragment's own field, each from its own getTrackerDelegate() call.
   */
  @Override
  public void inject(ChangeSecretFragment changeSecretFragment) {
    injectMembers(changeSecretFragment);
  }

  /**
   * Resolves to an overload that sets the generic list fields, network utilities and preferences,
   * before the legal fragment's user manager.
   */
  @Override
  public void inject(LegalFragment legalFragment) {
    injectMembers(legalFragment);
  }

  /**
   * Only the shared activity base fields.
   */
  @Override
  public void inject(ContactFormActivity contactFormActivity) {
    injectMembers(contactFormActivity);
  }

  /**
   * Fragment base fields plus the REST API manager, user manager and logout subject.
   */
  @Override
  public void inject(ContactFormFragment contactFormFragment) {
    injectMembers(contactFormFragment);
  }

  /**
   * Sets the adapter's network utilities and snackbar event manager.
   */
  @Override
  public void inject(AbstractAccountSettingsAdapter abstractAccountSettingsAdapter) {
    injectMembers(abstractAccountSettingsAdapter);
  }

  /**
   * Builds a new StoreLocatorViewModel, with its own StoreLocatorManager, on each call.
   */
  @Override
  public void inject(StoreLocatorActivity storeLocatorActivity) {
    injectMembers(storeLocatorActivity);
  }

  /**
   * Builds a new StoreLocatorDetailViewModel with a separate StoreLocatorManager, never shared
   * with the list screen.
   */
  @Override
  public void inject(StoreLocatorDetailActivity storeLocatorDetailActivity) {
    injectMembers(storeLocatorDetailActivity);
  }

  @Override
  public void inject(
      AbstractFeaturedShopListAdapter abstractFeaturedShopListAdapter) {
  }

  @Override
  public DealItemViewModel getDealItemViewModel() {
    // Builds a DealItemViewModel from a null-checked TrackerDelegate and then sets its observable.
    // Nothing is cached, so each call returns a new view model paired with a new observable.
    return injectDealItemViewModel(DealItemViewModel_Factory.create(Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method")));
  }

  @Override
  public TermItemViewModel getTermItemViewModel() {
    // The constructor receives one observable and injectTermItemViewModel then sets a separately
    // created one through BaseViewModel's injector.
    return injectTermItemViewModel(TermItemViewModel_Factory.newInstance(createTermItemViewModelObservable()));
  }

  @Override
  public FeaturedShopViewModel featuredShopViewModel() {
    // The view model is made with no arguments; its only dependency, an observable built with the
    // core URL builder, is set afterwards.
    return injectFeaturedShopViewModel(FeaturedShopViewModel_Factory.newFeaturedShopViewModel());
  }

  @Override
  public ShopGridItemViewModel getShopItemViewModel() {
    // Constructed with no arguments; the observable, built from the application context and URL
    // builder, is set afterwards.
    return injectShopGridItemViewModel(ShopGridItemViewModel_Factory.newShopGridItemViewModel());
  }

  @Override
  public Provider<TaskViewModel> getTaskViewModelProvider() {
    // Returns the field itself, not a TaskViewModel, so callers can call get() repeatedly to
    // create task view models on demand.
    return taskViewModelProvider;
  }

  @Override
  public void inject(AbstractShopListAdapter abstractShopListAdapter) {
  }

  @Override
  public ShopListViewModel shopListViewModel() {
    // Needs nothing from the core: both the view model and its ShopListViewModelObservable are
    // constructed directly.
    return injectShopListViewModel(ShopListViewModel_Factory.newShopListViewModel());
  }

  @Override
  public ShopGridHeaderViewModel shopGridHeaderViewModel() {
    // Needs nothing from the core; the header observable comes from its factory's static creation
    // method.
    return injectShopGridHeaderViewModel(ShopGridHeaderViewModel_Factory.newShopGridHeaderViewModel());
  }

  @Override
  public void inject(NetworkChangedReceiver networkChangedReceiver) {
    // The receiver gets a Lazy, so the network utilities are fetched only on its first use.
    injectMembers(networkChangedReceiver);
  }

  @Override
  public void inject(AbstractSimpleAccountDataView abstractSimpleAccountDataView) {
    // Sets the simple account data view's user manager and logout subject.
    injectMembers(abstractSimpleAccountDataView);
  }

  @Override
  public void inject(EntitlementActivity entitlementActivity) {
    // Builds a new EntitlementViewModel with a new EntitlementRepository each call.
    injectMembers(entitlementActivity);
  }

  @Override
  public void inject(LogoutDialogFragment logoutDialogFragment) {
    // The dialog receives only the logout subject and tracker delegate, with no fragment base
    // chain.
    injectMembers(logoutDialogFragment);
  }

  @Override
  public void inject(TaskListActivity taskListActivity) {
    // Builds a new TaskListViewModel, with its own repositories and tracking helper, each call.
    injectMembers(taskListActivity);
  }

  @Override
  public void inject(TaskListAdapter taskListAdapter) {
    // Each adapter gets a new TaskListTrackingHelper with its own TaskRepository.
    injectMembers(taskListAdapter);
  }

  @Override
  public void inject(TaskEditDialogFragment taskEditDialogFragment) {
    // The dialog gets a new TaskEditViewModel per call, through the dialog base view model field
    // only.
    injectMembers(taskEditDialogFragment);
  }

  @Override
  public CouponComponent createCouponComponent(CouponModule couponModule) {
    // Returns a new subcomponent per call. Its helping-hands manager is cached only within that
    // subcomponent, so two calls give two managers, while the coupon filter service stays shared
    // through the outer field. A null module throws a NullPointerException from the subcomponent
    // constructor.
    return new CouponComponentImpl(couponModule);
  }

  /**
   * injectObservable runs after the constructor has returned, so the observable set here is not
   * yet present while the view model's constructor runs.
   */
  private DealItemViewModel injectDealItemViewModel(DealItemViewModel instance) {
    BaseViewModel_MembersInjector.injectObservable(instance, createDealItemViewModelObservable());
    return instance;
  }

  /**
   * Sets a second observable, separate from the one passed to the constructor by
   * getTermItemViewModel().
   */
  private TermItemViewModel injectTermItemViewModel(TermItemViewModel instance) {
    BaseViewModel_MembersInjector.injectObservable(instance, createTermItemViewModelObservable());
    return instance;
  }

  /**
   * Attaches a FeaturedShopViewModelObservable built from the core URL builder; returns the same
   * instance for chaining.
   */
  private FeaturedShopViewModel injectFeaturedShopViewModel(FeaturedShopViewModel instance) {
    BaseViewModel_MembersInjector.injectObservable(instance, createFeaturedShopViewModelObservable());
    return instance;
  }

  /**
   * Attaches a ShopGridItemViewModelObservable built from context and URL builder.
   */
  private ShopGridItemViewModel injectShopGridItemViewModel(ShopGridItemViewModel instance) {
    BaseViewModel_MembersInjector.injectObservable(instance, createShopGridItemViewModelObservable());
    return instance;
  }

  /**
   * The ShopListViewModelObservable is constructed directly, with no core dependency.
   */
  private ShopListViewModel injectShopListViewModel(ShopListViewModel instance) {
    BaseViewModel_MembersInjector.injectObservable(instance, new ShopListViewModelObservable());
    return instance;
  }

  /**
   * Attaches a header observable from its factory; no core getter is involved.
   */
  private ShopGridHeaderViewModel injectShopGridHeaderViewModel(ShopGridHeaderViewModel instance) {
    BaseViewModel_MembersInjector.injectObservable(instance, ShopGridHeaderViewModelObservable_Factory.newShopGridHeaderViewModelObservable());
    return instance;
  }

  /**
   * Superclass members go first: BaseActivityCore, then BaseActivity, then BaseMvvmActivity, and
   * the DigitalCardActivity field last. Each call sets one field through the injector method
   * named after it. Every core getter is null-checked, and a null throws a NullPointerException
   * that leaves the activity partly injected, with earlier fields already set.
   */
  private DigitalCardActivity injectMembers(DigitalCardActivity instance) {
    BaseActivityCore_MembersInjector.injectRestApiCore(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectRootDetectionUtil(instance, Preconditions.checkNotNull(coreComponent.getRootDetectionUtil(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserManager(instance, Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectForceUpdateManager(instance, Preconditions.checkNotNull(coreComponent.getForceUpdateManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectEnvironmentManager(instance, Preconditions.checkNotNull(coreComponent.getEnvironmentManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectProximityManager(instance, Preconditions.checkNotNull(coreComponent.getProximityManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectFingerprintManager(instance, Preconditions.checkNotNull(coreComponent.getFingerprintManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectSnackbarManager(instance, Preconditions.checkNotNull(coreComponent.getSnackbarManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectRestApi(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    // createDigitalCardViewModel builds the repository first, calling core getters such as
    // getRestApiCore() again, so one DigitalCardActivity injection makes three getRestApiCore()
    // calls in total: two here and one inside the repository.
    BaseMvvmActivity_MembersInjector.injectViewModel(instance, createDigitalCardViewModel());
    // The window locking manager is the activity's own field and is set last, after the view
    // model.
    DigitalCardActivity_MembersInjector.injectWindowLockingManager(instance, Preconditions.checkNotNull(coreComponent.getWindowLockingManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Attaches an observable built from the core ResourceHelper after construction.
   */
  private DigitalCardViewModel injectDigitalCardViewModel(DigitalCardViewModel instance) {
    BaseViewModel_MembersInjector.injectObservable(instance, createDigitalCardViewModelObservable());
    return instance;
  }

  /**
   * Same base-first activity sequence as the DigitalCardActivity injector, then a new
   * ReorderCardViewModel and the snackbar helper class.
   */
  private ReorderCardActivity injectMembers(ReorderCardActivity instance) {
    BaseActivityCore_MembersInjector.injectRestApiCore(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectRootDetectionUtil(instance, Preconditions.checkNotNull(coreComponent.getRootDetectionUtil(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserManager(instance, Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectForceUpdateManager(instance, Preconditions.checkNotNull(coreComponent.getForceUpdateManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectEnvironmentManager(instance, Preconditions.checkNotNull(coreComponent.getEnvironmentManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectProximityManager(instance, Preconditions.checkNotNull(coreComponent.getProximityManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectFingerprintManager(instance, Preconditions.checkNotNull(coreComponent.getFingerprintManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectSnackbarManager(instance, Preconditions.checkNotNull(coreComponent.getSnackbarManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectRestApi(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    // createReorderCardViewModel builds a new ReorderCardRepository each time; nothing is reused
    // between injections.
    BaseMvvmActivity_MembersInjector.injectViewModel(instance, createReorderCardViewModel());
    ReorderCardActivity_MembersInjector.injectSnackbarHelperClass(instance, Preconditions.checkNotNull(coreComponent.getSnackbarHelperClass(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The ReorderCardViewModelObservable is constructed directly, with no core dependencies.
   */
  private ReorderCardViewModel injectReorderCardViewModel(ReorderCardViewModel instance) {
    BaseViewModel_MembersInjector.injectObservable(instance, new ReorderCardViewModelObservable());
    return instance;
  }

  /**
   * Fragment base fields come first, fragment core then fragment base, before the view model and
   * the offer fragment's own fields.
   */
  private OfferDetailFragment injectMembers(OfferDetailFragment instance) {
    BaseFragmentCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    // Each injection builds an OfferDetailManager and view model, so getTrackerDelegate() runs
    // four times per OfferDetailFragment: twice for the base fields, once in the manager and once
    // in the view model.
    BaseMvvmFragment_MembersInjector.injectViewModel(instance, createOfferDetailViewModel());
    OfferDetailFragment_MembersInjector.injectUrlReplaceManager(instance, Preconditions.checkNotNull(coreComponent.getUrlReplaceManager(), "Cannot return null from a non-@Nullable component method"));
    OfferDetailFragment_MembersInjector.injectPlaceholderHelper(instance, Preconditions.checkNotNull(coreComponent.getPlaceholderHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Attaches an observable built from the application context and URL builder.
   */
  private OfferDetailViewModel injectOfferDetailViewModel(OfferDetailViewModel instance) {
    BaseViewModel_MembersInjector.injectObservable(instance, createOfferDetailViewModelObservable());
    return instance;
  }

  /**
   * The first four fields are Lazy wrappers: their providers run on the application's first
   * Lazy.get(), so a null from the core for those surfaces then, not during this method. The later
   * fields are fetched and null-checked immediately, and ApplicationSetup is newly constructed on
   * every call.
   */
  private PBApplication injectMembers(PBApplication instance) {
    PBApplication_MembersInjector.injectForceUpdateManager(instance, DoubleCheck.lazy(forceUpdateManagerProvider));
    PBApplication_MembersInjector.injectTrackerDelegate(instance, DoubleCheck.lazy(trackerDelegateProvider));
    PBApplication_MembersInjector.injectSharedPrefManager(instance, DoubleCheck.lazy(sharedPrefManagerProvider));
    // migrationUtilProvider is a DoubleCheck provider, so the Lazy and any other caller of that
    // provider see the same MigrationUtil.
    PBApplication_MembersInjector.injectMigrationUtil(instance, DoubleCheck.lazy(migrationUtilProvider));
    PBApplication_MembersInjector.injectForegroundBackgroundHelper(instance, Preconditions.checkNotNull(coreComponent.getForegroundBackgroundHelper(), "Cannot return null from a non-@Nullable component method"));
    PBApplication_MembersInjector.injectAppShortcutManager(instance, Preconditions.checkNotNull(coreComponent.getAppShortcutManager(), "Cannot return null from a non-@Nullable component method"));
    PBApplication_MembersInjector.injectPushTokenManager(instance, Preconditions.checkNotNull(coreComponent.getPushTokenManager(), "Cannot return null from a non-@Nullable component method"));
    PBApplication_MembersInjector.injectRemoteConfigManager(instance, Preconditions.checkNotNull(coreComponent.getRemoteConfigManager(), "Cannot return null from a non-@Nullable component method"));
    // ApplicationSetup is constructed here with no arguments; a second injection of the
    // application would set a different instance.
    PBApplication_MembersInjector.injectApplicationSetup(instance, new ApplicationSetup());
    PBApplication_MembersInjector.injectAppDatabase(instance, Preconditions.checkNotNull(coreComponent.getAppDatabase(), "Cannot return null from a non-@Nullable component method"));
    PBApplication_MembersInjector.injectResourceHelper(instance, Preconditions.checkNotNull(coreComponent.getResourceHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Follows the same base activity sequence as the DigitalCardActivity injector; MainActivity has
   * no view model and instead takes many managers and helpers directly.
   */
  private MainActivity injectMembers(MainActivity instance) {
    BaseActivityCore_MembersInjector.injectRestApiCore(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectRootDetectionUtil(instance, Preconditions.checkNotNull(coreComponent.getRootDetectionUtil(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserManager(instance, Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectForceUpdateManager(instance, Preconditions.checkNotNull(coreComponent.getForceUpdateManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectEnvironmentManager(instance, Preconditions.checkNotNull(coreComponent.getEnvironmentManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectProximityManager(instance, Preconditions.checkNotNull(coreComponent.getProximityManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectFingerprintManager(instance, Preconditions.checkNotNull(coreComponent.getFingerprintManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectSnackbarManager(instance, Preconditions.checkNotNull(coreComponent.getSnackbarManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectRestApi(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectSharedPrefManager(instance, Preconditions.checkNotNull(coreComponent.getSharedPrefManager(), "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectTransactionOverviewManager(instance, Preconditions.checkNotNull(coreComponent.getTransactionOverviewManager(), "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectPaybackConfig(instance, Preconditions.checkNotNull(coreComponent.getPaybackConfig(), "Cannot return null from a non-@Nullable component method"));
    // The three DoubleCheck providers used here, interstitial, login utils and command handler,
    // return the same object to every MainActivity injected by this component.
    MainActivity_MembersInjector.injectInterstitialManager(instance, interstitialManagerProvider.get());
    MainActivity_MembersInjector.injectSnackbarHelperClass(instance, Preconditions.checkNotNull(coreComponent.getSnackbarHelperClass(), "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectLogoutSubject(instance, Preconditions.checkNotNull(coreComponent.getLogoutSubject(), "Cannot return null from a non-@Nullable component method"));
    // Read from the core directly, not through remoteConfigManagerProvider; both paths call the
    // same core getter.
    MainActivity_MembersInjector.injectRemoteConfigManager(instance, Preconditions.checkNotNull(coreComponent.getRemoteConfigManager(), "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectLoginUtils(instance, loginUtilsProvider.get());
    MainActivity_MembersInjector.injectMobileIntegrationCommandHandler(instance, commandHandlerProvider.get());
    MainActivity_MembersInjector.injectRestAPICommonCore(instance, Preconditions.checkNotNull(coreComponent.getRestAPICommonCore(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the shared activity base fields plus the snackbar helper class.
   */
  private MyAccountOverviewActivity injectMembers(MyAccountOverviewActivity instance) {
    BaseActivityCore_MembersInjector.injectRestApiCore(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectRootDetectionUtil(instance, Preconditions.checkNotNull(coreComponent.getRootDetectionUtil(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserManager(instance, Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectForceUpdateManager(instance, Preconditions.checkNotNull(coreComponent.getForceUpdateManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectEnvironmentManager(instance, Preconditions.checkNotNull(coreComponent.getEnvironmentManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectProximityManager(instance, Preconditions.checkNotNull(coreComponent.getProximityManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectFingerprintManager(instance, Preconditions.checkNotNull(coreComponent.getFingerprintManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectSnackbarManager(instance, Preconditions.checkNotNull(coreComponent.getSnackbarManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectRestApi(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    MyAccountOverviewActivity_MembersInjector.injectSnackbarHelperClass(instance, Preconditions.checkNotNull(coreComponent.getSnackbarHelperClass(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * createAccountSettings asks the country settings module each call, so getSharedPrefManager()
   * and getFingerprintManager() each run twice per injection: once for the fragment field and once
   * inside createAccountSettings.
   */
  private MyAccountOverviewFragment injectMembers(MyAccountOverviewFragment instance) {
    BaseFragmentCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    MyAccountOverviewFragment_MembersInjector.injectUserManager(instance, Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    MyAccountOverviewFragment_MembersInjector.injectAccountSettings(instance, createAccountSettings());
    MyAccountOverviewFragment_MembersInjector.injectRootDetectionUtil(instance, Preconditions.checkNotNull(coreComponent.getRootDetectionUtil(), "Cannot return null from a non-@Nullable component method"));
    MyAccountOverviewFragment_MembersInjector.injectFingerprintManager(instance, Preconditions.checkNotNull(coreComponent.getFingerprintManager(), "Cannot return null from a non-@Nullable component method"));
    MyAccountOverviewFragment_MembersInjector.injectSharedPrefManager(instance, Preconditions.checkNotNull(coreComponent.getSharedPrefManager(), "Cannot return null from a non-@Nullable component method"));
    MyAccountOverviewFragment_MembersInjector.injectLogoutSubject(instance, Preconditions.checkNotNull(coreComponent.getLogoutSubject(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Base activity fields followed by the coupon detail activity's snackbar helper class.
   */
  private BaseCouponDetailActivity injectMembers(BaseCouponDetailActivity instance) {
    BaseActivityCore_MembersInjector.injectRestApiCore(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectRootDetectionUtil(instance, Preconditions.checkNotNull(coreComponent.getRootDetectionUtil(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserManager(instance, Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectForceUpdateManager(instance, Preconditions.checkNotNull(coreComponent.getForceUpdateManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectEnvironmentManager(instance, Preconditions.checkNotNull(coreComponent.getEnvironmentManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectProximityManager(instance, Preconditions.checkNotNull(coreComponent.getProximityManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectFingerprintManager(instance, Preconditions.checkNotNull(coreComponent.getFingerprintManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectSnackbarManager(instance, Preconditions.checkNotNull(coreComponent.getSnackbarManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectRestApi(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    BaseCouponDetailActivity_MembersInjector.injectSnackbarHelperClass(instance, Preconditions.checkNotNull(coreComponent.getSnackbarHelperClass(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fragment base fields, then coupon, error, logout, user, URL and placeholder dependencies.
   */
  private CouponDetailFragment injectMembers(CouponDetailFragment instance) {
    BaseFragmentCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    CouponDetailFragment_MembersInjector.injectCouponManager(instance, Preconditions.checkNotNull(coreComponent.getCouponManager(), "Cannot return null from a non-@Nullable component method"));
    // Passes the error command Provider itself; the fragment decides when to call get().
    CouponDetailFragment_MembersInjector.injectErrorCommandProvider(instance, errorCommandProvider);
    CouponDetailFragment_MembersInjector.injectLogoutSubject(instance, Preconditions.checkNotNull(coreComponent.getLogoutSubject(), "Cannot return null from a non-@Nullable component method"));
    CouponDetailFragment_MembersInjector.injectUserManager(instance, Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    CouponDetailFragment_MembersInjector.injectUrlReplaceManager(instance, Preconditions.checkNotNull(coreComponent.getUrlReplaceManager(), "Cannot return null from a non-@Nullable component method"));
    CouponDetailFragment_MembersInjector.injectPlaceholderHelper(instance, Preconditions.checkNotNull(coreComponent.getPlaceholderHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * No fields of its own beyond the base fragment fields and the view model.
   */
  private OnlineShoppingListFragment injectMembers(OnlineShoppingListFragment instance) {
    BaseFragmentCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    // Builds a new OnlineShoppingListViewModel with partner and featured shop repositories from
    // the core.
    BaseMvvmFragment_MembersInjector.injectViewModel(instance, createOnlineShoppingListViewModel());
    return instance;
  }

  /**
   * The OnlineShoppingListViewModelObservable is constructed directly, needing no core
   * dependencies.
   */
  private OnlineShoppingListViewModel injectOnlineShoppingListViewModel(
      OnlineShoppingListViewModel instance) {
    BaseViewModel_MembersInjector.injectObservable(instance, new OnlineShoppingListViewModelObservable());
    return instance;
  }

  /**
   * Activity base fields, then a new detail view model and three activity-specific helpers.
   */
  private OnlineShoppingDetailActivity injectMembers(OnlineShoppingDetailActivity instance) {
    BaseActivityCore_MembersInjector.injectRestApiCore(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectRootDetectionUtil(instance, Preconditions.checkNotNull(coreComponent.getRootDetectionUtil(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserManager(instance, Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectForceUpdateManager(instance, Preconditions.checkNotNull(coreComponent.getForceUpdateManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectEnvironmentManager(instance, Preconditions.checkNotNull(coreComponent.getEnvironmentManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectProximityManager(instance, Preconditions.checkNotNull(coreComponent.getProximityManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectFingerprintManager(instance, Preconditions.checkNotNull(coreComponent.getFingerprintManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectSnackbarManager(instance, Preconditions.checkNotNull(coreComponent.getSnackbarManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectRestApi(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    // The detail view model gets a new observable and a new PartnerDetailRepository on each
    // injection.
    BaseMvvmActivity_MembersInjector.injectViewModel(instance, createOnlineShoppingDetailViewModel());
    OnlineShoppingDetailActivity_MembersInjector.injectUrlReplaceManager(instance, Preconditions.checkNotNull(coreComponent.getUrlReplaceManager(), "Cannot return null from a non-@Nullable component method"));
    OnlineShoppingDetailActivity_MembersInjector.injectLogoutSubject(instance, Preconditions.checkNotNull(coreComponent.getLogoutSubject(), "Cannot return null from a non-@Nullable component method"));
    OnlineShoppingDetailActivity_MembersInjector.injectPlaceholderHelper(instance, Preconditions.checkNotNull(coreComponent.getPlaceholderHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets a second observable, separate from the one the view model received in its constructor
   * through createOnlineShoppingDetailViewModel().
   */
  private OnlineShoppingDetailViewModel injectOnlineShoppingDetailViewModel(
      OnlineShoppingDetailViewModel instance) {
    BaseViewModel_MembersInjector.injectObservable(instance, createOnlineShoppingDetailViewModelObservable());
    return instance;
  }

  /**
   * Sets every field the abstract overload sets, then adds a lazily resolved
   * TransactionOverviewManager.
   */
  private TransactionFragment injectMembers(TransactionFragment instance) {
    BaseFragmentCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractTransactionFragment_MembersInjector.injectErrorCommandProvider(instance, errorCommandProvider);
    AbstractTransactionFragment_MembersInjector.injectUserManager(instance, Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractTransactionFragment_MembersInjector.injectLogoutSubject(instance, Preconditions.checkNotNull(coreComponent.getLogoutSubject(), "Cannot return null from a non-@Nullable component method"));
    // Wrapped in DoubleCheck.lazy, so getTransactionOverviewManager() is not called until the
    // fragment first reads the Lazy, and then only once for this fragment.
    TransactionFragment_MembersInjector.injectTransactionOverviewManager(instance, DoubleCheck.lazy(transactionOverviewManagerProvider));
    return instance;
  }

  /**
   * Stops after the abstract fragment's own fields; concrete subclasses injected through this
   * method miss their own fields.
   */
  private AbstractTransactionFragment injectMembers(AbstractTransactionFragment instance) {
    BaseFragmentCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractTransactionFragment_MembersInjector.injectErrorCommandProvider(instance, errorCommandProvider);
    AbstractTransactionFragment_MembersInjector.injectUserManager(instance, Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractTransactionFragment_MembersInjector.injectLogoutSubject(instance, Preconditions.checkNotNull(coreComponent.getLogoutSubject(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Base activity fields plus the snackbar helper class.
   */
  private AccountBalanceDetailActivity injectMembers(AccountBalanceDetailActivity instance) {
    BaseActivityCore_MembersInjector.injectRestApiCore(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectRootDetectionUtil(instance, Preconditions.checkNotNull(coreComponent.getRootDetectionUtil(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserManager(instance, Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectForceUpdateManager(instance, Preconditions.checkNotNull(coreComponent.getForceUpdateManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectEnvironmentManager(instance, Preconditions.checkNotNull(coreComponent.getEnvironmentManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectProximityManager(instance, Preconditions.checkNotNull(coreComponent.getProximityManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectFingerprintManager(instance, Preconditions.checkNotNull(coreComponent.getFingerprintManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectSnackbarManager(instance, Preconditions.checkNotNull(coreComponent.getSnackbarManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectRestApi(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    AccountBalanceDetailActivity_MembersInjector.injectSnackbarHelperClass(instance, Preconditions.checkNotNull(coreComponent.getSnackbarHelperClass(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * getUserContextManager() runs twice per injection, for the base fragment field and again for
   * the fragment's own field.
   */
  private AccountBalanceDetailFragment injectMembers(AccountBalanceDetailFragment instance) {
    BaseFragmentCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    AccountBalanceDetailFragment_MembersInjector.injectLogoutSubject(instance, Preconditions.checkNotNull(coreComponent.getLogoutSubject(), "Cannot return null from a non-@Nullable component method"));
    AccountBalanceDetailFragment_MembersInjector.injectUserManager(instance, Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    AccountBalanceDetailFragment_MembersInjector.injectErrorCommandProvider(instance, errorCommandProvider);
    // The snackbar event manager is fetched from the core at injection time and null-checked here.
    AccountBalanceDetailFragment_MembersInjector.injectSnackbarEventManager(instance, Preconditions.checkNotNull(coreComponent.getSnackbarEventManager(), "Cannot return null from a non-@Nullable component method"));
    AccountBalanceDetailFragment_MembersInjector.injectTransactionOverviewManager(instance, Preconditions.checkNotNull(coreComponent.getTransactionOverviewManager(), "Cannot return null from a non-@Nullable component method"));
    AccountBalanceDetailFragment_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Every feed collaborator comes straight from the core component except the error command
   * provider.
   */
  private FeedFragment injectMembers(FeedFragment instance) {
    BaseFragmentCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    FeedFragment_MembersInjector.injectFeedManager(instance, Preconditions.checkNotNull(coreComponent.getFeedManager(), "Cannot return null from a non-@Nullable component method"));
    FeedFragment_MembersInjector.injectTeaserManager(instance, Preconditions.checkNotNull(coreComponent.getTeaserManager(), "Cannot return null from a non-@Nullable component method"));
    FeedFragment_MembersInjector.injectPermissionManager(instance, Preconditions.checkNotNull(coreComponent.getPermissionManager(), "Cannot return null from a non-@Nullable component method"));
    FeedFragment_MembersInjector.injectTileVisibilityTrackingHelper(instance, Preconditions.checkNotNull(coreComponent.getTileVisibilityTrackingHelper(), "Cannot return null from a non-@Nullable component method"));
    FeedFragment_MembersInjector.injectErrorCommandProvider(instance, errorCommandProvider);
    FeedFragment_MembersInjector.injectGsonParser(instance, Preconditions.checkNotNull(coreComponent.getGsonParser(), "Cannot return null from a non-@Nullable component method"));
    FeedFragment_MembersInjector.injectUserManager(instance, Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    FeedFragment_MembersInjector.injectLogoutSubject(instance, Preconditions.checkNotNull(coreComponent.getLogoutSubject(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The error command provider is set twice, on AbstractTile and on CouponTile's own field, both
   * with the same errorCommandProvider object.
   */
  private CouponTile injectMembers(CouponTile instance) {
    AbstractTile_MembersInjector.injectErrorCommandProvider(instance, errorCommandProvider);
    CouponTile_MembersInjector.injectCouponManager(instance, Preconditions.checkNotNull(coreComponent.getCouponManager(), "Cannot return null from a non-@Nullable component method"));
    CouponTile_MembersInjector.injectErrorCommandProvider(instance, errorCommandProvider);
    CouponTile_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    CouponTile_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    // createSetCouponViewedManager builds a new manager per tile, so tiles never share one.
    CouponTile_MembersInjector.injectSetCouponViewedManager(instance, createSetCouponViewedManager());
    CouponTile_MembersInjector.injectUrlReplaceManager(instance, Preconditions.checkNotNull(coreComponent.getUrlReplaceManager(), "Cannot return null from a non-@Nullable component method"));
    CouponTile_MembersInjector.injectUserManager(instance, Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    CouponTile_MembersInjector.injectLogoutSubject(instance, Preconditions.checkNotNull(coreComponent.getLogoutSubject(), "Cannot return null from a non-@Nullable component method"));
    CouponTile_MembersInjector.injectPlaceholderHelper(instance, Preconditions.checkNotNull(coreComponent.getPlaceholderHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the AbstractTile field, then teaser, preference, URL, user, logout, placeholder and URL
   * replacement dependencies.
   */
  private TeaserTile injectMembers(TeaserTile instance) {
    AbstractTile_MembersInjector.injectErrorCommandProvider(instance, errorCommandProvider);
    TeaserTile_MembersInjector.injectTeaserManager(instance, Preconditions.checkNotNull(coreComponent.getTeaserManager(), "Cannot return null from a non-@Nullable component method"));
    TeaserTile_MembersInjector.injectSharedPrefManager(instance, Preconditions.checkNotNull(coreComponent.getSharedPrefManager(), "Cannot return null from a non-@Nullable component method"));
    TeaserTile_MembersInjector.injectUrlBuilder(instance, Preconditions.checkNotNull(coreComponent.getUrlBuilder(), "Cannot return null from a non-@Nullable component method"));
    TeaserTile_MembersInjector.injectUserManager(instance, Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    TeaserTile_MembersInjector.injectLogoutSubject(instance, Preconditions.checkNotNull(coreComponent.getLogoutSubject(), "Cannot return null from a non-@Nullable component method"));
    TeaserTile_MembersInjector.injectPlaceholderHelper(instance, Preconditions.checkNotNull(coreComponent.getPlaceholderHelper(), "Cannot return null from a non-@Nullable component method"));
    TeaserTile_MembersInjector.injectUrlReplaceManager(instance, Preconditions.checkNotNull(coreComponent.getUrlReplaceManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the AbstractTile field first, then the add-on tile's own four fields.
   */
  private AddonTile injectMembers(AddonTile instance) {
    AbstractTile_MembersInjector.injectErrorCommandProvider(instance, errorCommandProvider);
    // The add-on tile stores the shared preference manager under its own prefManager field.
    AddonTile_MembersInjector.injectPrefManager(instance, Preconditions.checkNotNull(coreComponent.getSharedPrefManager(), "Cannot return null from a non-@Nullable component method"));
    AddonTile_MembersInjector.injectNotificationUtil(instance, Preconditions.checkNotNull(coreComponent.getNotificationUtil(), "Cannot return null from a non-@Nullable component method"));
    AddonTile_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    AddonTile_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the shared activity base fields; nothing specific to this activity is injected.
   */
  private NewsletterPermissionActivity injectMembers(NewsletterPermissionActivity instance) {
    BaseActivityCore_MembersInjector.injectRestApiCore(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectRootDetectionUtil(instance, Preconditions.checkNotNull(coreComponent.getRootDetectionUtil(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserManager(instance, Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectForceUpdateManager(instance, Preconditions.checkNotNull(coreComponent.getForceUpdateManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectEnvironmentManager(instance, Preconditions.checkNotNull(coreComponent.getEnvironmentManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectProximityManager(instance, Preconditions.checkNotNull(coreComponent.getProximityManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectFingerprintManager(instance, Preconditions.checkNotNull(coreComponent.getFingerprintManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectSnackbarManager(instance, Preconditions.checkNotNull(coreComponent.getSnackbarManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectRestApi(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fragment base fields and a new view model; the view model's manager is created fresh each
   * call.
   */
  private NewsletterPermissionFragment injectMembers(NewsletterPermissionFragment instance) {
    BaseFragmentCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    BaseMvvmFragment_MembersInjector.injectViewModel(instance, createNewsletterPermissionViewModel());
    return instance;
  }

  /**
   * The NewsletterPermissionViewModelObservable is constructed directly.
   */
  private NewsletterPermissionViewModel injectNewsletterPermissionViewModel(
      NewsletterPermissionViewModel instance) {
    BaseViewModel_MembersInjector.injectObservable(instance, new NewsletterPermissionViewModelObservable());
    return instance;
  }

  /**
   * Generic list fields go between the base fragment fields and MoreSettings;
   * getSharedPrefManager() runs twice per call, once here and once inside createMoreSettings.
   */
  private MoreFragment injectMembers(MoreFragment instance) {
    BaseFragmentCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    GenericListFragment_MembersInjector.injectSharedPrefManager(instance, Preconditions.checkNotNull(coreComponent.getSharedPrefManager(), "Cannot return null from a non-@Nullable component method"));
    GenericListFragment_MembersInjector.injectNetworkUtils(instance, Preconditions.checkNotNull(coreComponent.getNetworkUtils(), "Cannot return null from a non-@Nullable component method"));
    // MoreSettings comes from the country settings module, which may throw if that module returns
    // null.
    MoreFragment_MembersInjector.injectMoreSettings(instance, createMoreSettings());
    return instance;
  }

  /**
   * Base activity fields plus the placeholder helper.
   */
  private WebViewActivity injectMembers(WebViewActivity instance) {
    BaseActivityCore_MembersInjector.injectRestApiCore(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectRootDetectionUtil(instance, Preconditions.checkNotNull(coreComponent.getRootDetectionUtil(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserManager(instance, Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectForceUpdateManager(instance, Preconditions.checkNotNull(coreComponent.getForceUpdateManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectEnvironmentManager(instance, Preconditions.checkNotNull(coreComponent.getEnvironmentManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectProximityManager(instance, Preconditions.checkNotNull(coreComponent.getProximityManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectFingerprintManager(instance, Preconditions.checkNotNull(coreComponent.getFingerprintManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectSnackbarManager(instance, Preconditions.checkNotNull(coreComponent.getSnackbarManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectRestApi(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    WebViewActivity_MembersInjector.injectPlaceholderHelper(instance, Preconditions.checkNotNull(coreComponent.getPlaceholderHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A view rather than a screen: it receives preferences, REST API, error provider, Gson, user
   * context, date converter and phone utility, with no base chain.
   */
  private AbstractAccountDataView injectMembers(AbstractAccountDataView instance) {
    AbstractAccountDataView_MembersInjector.injectSharedPrefManager(instance, Preconditions.checkNotNull(coreComponent.getSharedPrefManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractAccountDataView_MembersInjector.injectRestApi(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    AbstractAccountDataView_MembersInjector.injectErrorCommandProvider(instance, errorCommandProvider);
    AbstractAccountDataView_MembersInjector.injectGson(instance, Preconditions.checkNotNull(coreComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    AbstractAccountDataView_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractAccountDataView_MembersInjector.injectDateConverter(instance, Preconditions.checkNotNull(coreComponent.getDateConverter(), "Cannot return null from a non-@Nullable component method"));
    AbstractAccountDataView_MembersInjector.injectPhoneNumberUtil(instance, Preconditions.checkNotNull(coreComponent.getPhoneNumberUtil(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Base activity fields plus the snackbar helper class.
   */
  private MyAccountChangeDataActivity injectMembers(MyAccountChangeDataActivity instance) {
    BaseActivityCore_MembersInjector.injectRestApiCore(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectRootDetectionUtil(instance, Preconditions.checkNotNull(coreComponent.getRootDetectionUtil(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserManager(instance, Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectForceUpdateManager(instance, Preconditions.checkNotNull(coreComponent.getForceUpdateManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectEnvironmentManager(instance, Preconditions.checkNotNull(coreComponent.getEnvironmentManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectProximityManager(instance, Preconditions.checkNotNull(coreComponent.getProximityManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectFingerprintManager(instance, Preconditions.checkNotNull(coreComponent.getFingerprintManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectSnackbarManager(instance, Preconditions.checkNotNull(coreComponent.getSnackbarManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectRestApi(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    MyAccountChangeDataActivity_MembersInjector.injectSnackbarHelperClass(instance, Preconditions.checkNotNull(coreComponent.getSnackbarHelperClass(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * getUserContextManager() runs twice: once for the base fragment field and once for the abstract
   * fragment's own field.
   */
  private AbstractMyAccountChangeDataFragment injectMembers(
      AbstractMyAccountChangeDataFragment instance) {
    BaseFragmentCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMyAccountChangeDataFragment_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMyAccountChangeDataFragment_MembersInjector.injectDateConverter(instance, Preconditions.checkNotNull(coreComponent.getDateConverter(), "Cannot return null from a non-@Nullable component method"));
    AbstractMyAccountChangeDataFragment_MembersInjector.injectNetworkUtils(instance, Preconditions.checkNotNull(coreComponent.getNetworkUtils(), "Cannot return null from a non-@Nullable component method"));
    AbstractMyAccountChangeDataFragment_MembersInjector.injectRestApi(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    AbstractMyAccountChangeDataFragment_MembersInjector.injectErrorCommandProvider(instance, errorCommandProvider);
    AbstractMyAccountChangeDataFragment_MembersInjector.injectGson(instance, Preconditions.checkNotNull(coreComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    AbstractMyAccountChangeDataFragment_MembersInjector.injectUserManager(instance, Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMyAccountChangeDataFragment_MembersInjector.injectLogoutSubject(instance, Preconditions.checkNotNull(coreComponent.getLogoutSubject(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Repeats the abstract overload's eleven field assignments and adds PhoneNumberUtil; edits to
   * the abstract fields must be made in both overloads.
   */
  private MyAccountChangeDataFragment injectMembers(MyAccountChangeDataFragment instance) {
    BaseFragmentCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMyAccountChangeDataFragment_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMyAccountChangeDataFragment_MembersInjector.injectDateConverter(instance, Preconditions.checkNotNull(coreComponent.getDateConverter(), "Cannot return null from a non-@Nullable component method"));
    AbstractMyAccountChangeDataFragment_MembersInjector.injectNetworkUtils(instance, Preconditions.checkNotNull(coreComponent.getNetworkUtils(), "Cannot return null from a non-@Nullable component method"));
    AbstractMyAccountChangeDataFragment_MembersInjector.injectRestApi(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    AbstractMyAccountChangeDataFragment_MembersInjector.injectErrorCommandProvider(instance, errorCommandProvider);
    AbstractMyAccountChangeDataFragment_MembersInjector.injectGson(instance, Preconditions.checkNotNull(coreComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    AbstractMyAccountChangeDataFragment_MembersInjector.injectUserManager(instance, Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMyAccountChangeDataFragment_MembersInjector.injectLogoutSubject(instance, Preconditions.checkNotNull(coreComponent.getLogoutSubject(), "Cannot return null from a non-@Nullable component method"));
    MyAccountChangeDataFragment_MembersInjector.injectPhoneNumberUtil(instance, Preconditions.checkNotNull(coreComponent.getPhoneNumberUtil(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Base activity fields plus the shared preference manager.
   */
  private LegalActivity injectMembers(LegalActivity instance) {
    BaseActivityCore_MembersInjector.injectRestApiCore(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectRootDetectionUtil(instance, Preconditions.checkNotNull(coreComponent.getRootDetectionUtil(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserManager(instance, Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectForceUpdateManager(instance, Preconditions.checkNotNull(coreComponent.getForceUpdateManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectEnvironmentManager(instance, Preconditions.checkNotNull(coreComponent.getEnvironmentManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectProximityManager(instance, Preconditions.checkNotNull(coreComponent.getProximityManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectFingerprintManager(instance, Preconditions.checkNotNull(coreComponent.getFingerprintManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectSnackbarManager(instance, Preconditions.checkNotNull(coreComponent.getSnackbarManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectRestApi(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    LegalActivity_MembersInjector.injectSharedPrefManager(instance, Preconditions.checkNotNull(coreComponent.getSharedPrefManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * No base activity chain: the deep-link activity receives the user manager, cached matcher
   * registry and login utils, and a new campaign tracking helper.
   */
  private DeepLinkActivity injectMembers(DeepLinkActivity instance) {
    DeepLinkActivity_MembersInjector.injectUserManager(instance, Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    DeepLinkActivity_MembersInjector.injectMatcherRegistry(instance, matcherRegistryProvider.get());
    // createCampaignTrackingHelper builds a new instance here instead of using
    // campaignTrackingHelperProvider.
    DeepLinkActivity_MembersInjector.injectCampaignTrackingHelper(instance, createCampaignTrackingHelper());
    DeepLinkActivity_MembersInjector.injectSharedPrefManager(instance, Preconditions.checkNotNull(coreComponent.getSharedPrefManager(), "Cannot return null from a non-@Nullable component method"));
    DeepLinkActivity_MembersInjector.injectAppShortcutManager(instance, Preconditions.checkNotNull(coreComponent.getAppShortcutManager(), "Cannot return null from a non-@Nullable component method"));
    DeepLinkActivity_MembersInjector.injectLoginUtils(instance, loginUtilsProvider.get());
    return instance;
  }

  /**
   * Base activity fields, then a new LoginViewModel and the login screen's snackbar event manager
   * and LoginUtils.
   */
  private LoginActivity injectMembers(LoginActivity instance) {
    BaseActivityCore_MembersInjector.injectRestApiCore(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectRootDetectionUtil(instance, Preconditions.checkNotNull(coreComponent.getRootDetectionUtil(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserManager(instance, Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectForceUpdateManager(instance, Preconditions.checkNotNull(coreComponent.getForceUpdateManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectEnvironmentManager(instance, Preconditions.checkNotNull(coreComponent.getEnvironmentManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectProximityManager(instance, Preconditions.checkNotNull(coreComponent.getProximityManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectFingerprintManager(instance, Preconditions.checkNotNull(coreComponent.getFingerprintManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectSnackbarManager(instance, Preconditions.checkNotNull(coreComponent.getSnackbarManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectRestApi(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    // createLoginViewModel builds the repository and a new LoginRequirements, so getUserManager()
    // runs four times per injection: base field, LoginRequirements, LoginRepository and the view
    // model itself.
    BaseMvvmActivity_MembersInjector.injectViewModel(instance, createLoginViewModel());
    LoginActivity_MembersInjector.injectSnackbarEventManager(instance, Preconditions.checkNotNull(coreComponent.getSnackbarEventManager(), "Cannot return null from a non-@Nullable component method"));
    // Same cached LoginUtils object that the view model's observable received through
    // loginUtilsProvider.
    LoginActivity_MembersInjector.injectLoginUtils(instance, loginUtilsProvider.get());
    return instance;
  }

  /**
   * The LoginViewModelObservable built here shares the cached LoginUtils.
   */
  private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
    BaseViewModel_MembersInjector.injectObservable(instance, createLoginViewModelObservable());
    return instance;
  }

  /**
   * Sets only the URL builder on the coupon view.
   */
  private BaseCouponView injectMembers(BaseCouponView instance) {
    BaseCouponView_MembersInjector.injectUrlBuilder(instance, Preconditions.checkNotNull(coreComponent.getUrlBuilder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gson and URL builder only.
   */
  private AbstractAccountTransactionView injectMembers(AbstractAccountTransactionView instance) {
    AbstractAccountTransactionView_MembersInjector.injectGson(instance, Preconditions.checkNotNull(coreComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    AbstractAccountTransactionView_MembersInjector.injectUrlBuilder(instance, Preconditions.checkNotNull(coreComponent.getUrlBuilder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Base activity fields plus the snackbar helper class.
   */
  private AccountTransactionDetailActivity injectMembers(
      AccountTransactionDetailActivity instance) {
    BaseActivityCore_MembersInjector.injectRestApiCore(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectRootDetectionUtil(instance, Preconditions.checkNotNull(coreComponent.getRootDetectionUtil(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserManager(instance, Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectForceUpdateManager(instance, Preconditions.checkNotNull(coreComponent.getForceUpdateManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectEnvironmentManager(instance, Preconditions.checkNotNull(coreComponent.getEnvironmentManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectProximityManager(instance, Preconditions.checkNotNull(coreComponent.getProximityManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectFingerprintManager(instance, Preconditions.checkNotNull(coreComponent.getFingerprintManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectSnackbarManager(instance, Preconditions.checkNotNull(coreComponent.getSnackbarManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectRestApi(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    AccountTransactionDetailActivity_MembersInjector.injectSnackbarHelperClass(instance, Preconditions.checkNotNull(coreComponent.getSnackbarHelperClass(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fragment base fields, then transaction manager, user, logout, Gson and error provider.
   */
  private AccountTransactionDetailFragment injectMembers(
      AccountTransactionDetailFragment instance) {
    BaseFragmentCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    AccountTransactionDetailFragment_MembersInjector.injectTransactionOverviewManager(instance, Preconditions.checkNotNull(coreComponent.getTransactionOverviewManager(), "Cannot return null from a non-@Nullable component method"));
    AccountTransactionDetailFragment_MembersInjector.injectUserManager(instance, Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    AccountTransactionDetailFragment_MembersInjector.injectLogoutSubject(instance, Preconditions.checkNotNull(coreComponent.getLogoutSubject(), "Cannot return null from a non-@Nullable component method"));
    AccountTransactionDetailFragment_MembersInjector.injectGson(instance, Preconditions.checkNotNull(coreComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    AccountTransactionDetailFragment_MembersInjector.injectErrorCommandProvider(instance, errorCommandProvider);
    return instance;
  }

  /**
   * Only the shared activity base fields; subclasses injected through this overload get no fields
   * of their own.
   */
  private AbstractMyAccountPermissionAndNotificationsActivity injectMembers(
      AbstractMyAccountPermissionAndNotificationsActivity instance) {
    BaseActivityCore_MembersInjector.injectRestApiCore(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectRootDetectionUtil(instance, Preconditions.checkNotNull(coreComponent.getRootDetectionUtil(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserManager(instance, Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectForceUpdateManager(instance, Preconditions.checkNotNull(coreComponent.getForceUpdateManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectEnvironmentManager(instance, Preconditions.checkNotNull(coreComponent.getEnvironmentManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectProximityManager(instance, Preconditions.checkNotNull(coreComponent.getProximityManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectFingerprintManager(instance, Preconditions.checkNotNull(coreComponent.getFingerprintManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectSnackbarManager(instance, Preconditions.checkNotNull(coreComponent.getSnackbarManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectRestApi(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fragment base fields, then the permission fragment's eight dependencies, including the
   * separate common REST API.
   */
  private AbstractMyAccountPermissionFragment injectMembers(
      AbstractMyAccountPermissionFragment instance) {
    BaseFragmentCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMyAccountPermissionFragment_MembersInjector.injectErrorCommandProvider(instance, errorCommandProvider);
    AbstractMyAccountPermissionFragment_MembersInjector.injectGson(instance, Preconditions.checkNotNull(coreComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    AbstractMyAccountPermissionFragment_MembersInjector.injectNetworkUtils(instance, Preconditions.checkNotNull(coreComponent.getNetworkUtils(), "Cannot return null from a non-@Nullable component method"));
    AbstractMyAccountPermissionFragment_MembersInjector.injectRestApi(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    AbstractMyAccountPermissionFragment_MembersInjector.injectCommonRestApi(instance, Preconditions.checkNotNull(coreComponent.getRestAPICommonCore(), "Cannot return null from a non-@Nullable component method"));
    AbstractMyAccountPermissionFragment_MembersInjector.injectSharedPrefManager(instance, Preconditions.checkNotNull(coreComponent.getSharedPrefManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractMyAccountPermissionFragment_MembersInjector.injectPaybackConfig(instance, Preconditions.checkNotNull(coreComponent.getPaybackConfig(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the fragment base fields and a new MyAccountNotificationViewModel, not the
   * permission fragment fields.
   */
  private MyAccountNotificationsFragment injectMembers(MyAccountNotificationsFragment instance) {
    BaseFragmentCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    BaseMvvmFragment_MembersInjector.injectViewModel(instance, createMyAccountNotificationViewModel());
    return instance;
  }

  /**
   * The MyAccountNotificationViewModelObservable is constructed directly.
   */
  private MyAccountNotificationViewModel injectMyAccountNotificationViewModel(
      MyAccountNotificationViewModel instance) {
    BaseViewModel_MembersInjector.injectObservable(instance, new MyAccountNotificationViewModelObservable());
    return instance;
  }

  /**
   * URL builder only.
   */
  private FilterPartnerGridItem injectMembers(FilterPartnerGridItem instance) {
    FilterPartnerGridItem_MembersInjector.injectUrlBuilder(instance, Preconditions.checkNotNull(coreComponent.getUrlBuilder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The filter service comes from the outer DoubleCheck provider and is shared with the coupon
   * screens.
   */
  private CouponFilterAdapter injectMembers(CouponFilterAdapter instance) {
    CouponFilterAdapter_MembersInjector.injectCouponFilterService(instance, couponFilterServiceProvider.get());
    return instance;
  }

  /**
   * The layout reuses the same core tile visibility tracking helper getter as FeedFragment.
   */
  private FeedLayout injectMembers(FeedLayout instance) {
    FeedLayout_MembersInjector.injectAnimationUtil(instance, Preconditions.checkNotNull(coreComponent.getAnimationUtil(), "Cannot return null from a non-@Nullable component method"));
    FeedLayout_MembersInjector.injectVisibilityTrackingHelper(instance, Preconditions.checkNotNull(coreComponent.getTileVisibilityTrackingHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Base activity fields, then the snackbar helper type read from getSnackbarHelperClass().
   */
  private ChangeSecretActivity injectMembers(ChangeSecretActivity instance) {
    BaseActivityCore_MembersInjector.injectRestApiCore(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectRootDetectionUtil(instance, Preconditions.checkNotNull(coreComponent.getRootDetectionUtil(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserManager(instance, Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectForceUpdateManager(instance, Preconditions.checkNotNull(coreComponent.getForceUpdateManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectEnvironmentManager(instance, Preconditions.checkNotNull(coreComponent.getEnvironmentManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectProximityManager(instance, Preconditions.checkNotNull(coreComponent.getProximityManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectFingerprintManager(instance, Preconditions.checkNotNull(coreComponent.getFingerprintManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectSnackbarManager(instance, Preconditions.checkNotNull(coreComponent.getSnackbarManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectRestApi(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    ChangeSecretActivity_MembersInjector.injectSnackbarHelperType(instance, Preconditions.checkNotNull(coreComponent.getSnackbarHelperClass(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fragment base fields, then preferences, REST API, a third tracker field, user, logout, error
   * provider and fingerprint manager.
   */
  private ChangeSecretFragment injectMembers(ChangeSecretFragment instance) {
    BaseFragmentCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    ChangeSecretFragment_MembersInjector.injectSharedPrefManager(instance, Preconditions.checkNotNull(coreComponent.getSharedPrefManager(), "Cannot return null from a non-@Nullable component method"));
    ChangeSecretFragment_MembersInjector.injectRestApi(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    ChangeSecretFragment_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    ChangeSecretFragment_MembersInjector.injectUserManager(instance, Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    ChangeSecretFragment_MembersInjector.injectLogoutSubject(instance, Preconditions.checkNotNull(coreComponent.getLogoutSubject(), "Cannot return null from a non-@Nullable component method"));
    ChangeSecretFragment_MembersInjector.injectErrorCommandProvider(instance, errorCommandProvider);
    ChangeSecretFragment_MembersInjector.injectFingerprintManager(instance, Preconditions.checkNotNull(coreComponent.getFingerprintManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fragment base fields, generic list fields, then the legal fragment's user manager.
   */
  private LegalFragment injectMembers(LegalFragment instance) {
    BaseFragmentCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    GenericListFragment_MembersInjector.injectSharedPrefManager(instance, Preconditions.checkNotNull(coreComponent.getSharedPrefManager(), "Cannot return null from a non-@Nullable component method"));
    GenericListFragment_MembersInjector.injectNetworkUtils(instance, Preconditions.checkNotNull(coreComponent.getNetworkUtils(), "Cannot return null from a non-@Nullable component method"));
    LegalFragment_MembersInjector.injectUserManager(instance, Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the shared activity base fields.
   */
  private ContactFormActivity injectMembers(ContactFormActivity instance) {
    BaseActivityCore_MembersInjector.injectRestApiCore(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectRootDetectionUtil(instance, Preconditions.checkNotNull(coreComponent.getRootDetectionUtil(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserManager(instance, Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectForceUpdateManager(instance, Preconditions.checkNotNull(coreComponent.getForceUpdateManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectEnvironmentManager(instance, Preconditions.checkNotNull(coreComponent.getEnvironmentManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectProximityManager(instance, Preconditions.checkNotNull(coreComponent.getProximityManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectFingerprintManager(instance, Preconditions.checkNotNull(coreComponent.getFingerprintManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectSnackbarManager(instance, Preconditions.checkNotNull(coreComponent.getSnackbarManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectRestApi(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fragment base fields plus the REST API manager, user manager and logout subject.
   */
  private ContactFormFragment injectMembers(ContactFormFragment instance) {
    BaseFragmentCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    ContactFormFragment_MembersInjector.injectRestApiCoreManager(instance, Preconditions.checkNotNull(coreComponent.getRestApiCoreManager(), "Cannot return null from a non-@Nullable component method"));
    ContactFormFragment_MembersInjector.injectUserManager(instance, Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    ContactFormFragment_MembersInjector.injectLogoutSubject(instance, Preconditions.checkNotNull(coreComponent.getLogoutSubject(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Network utilities and snackbar event manager only.
   */
  private AbstractAccountSettingsAdapter injectMembers(AbstractAccountSettingsAdapter instance) {
    AbstractAccountSettingsAdapter_MembersInjector.injectNetworkUtils(instance, Preconditions.checkNotNull(coreComponent.getNetworkUtils(), "Cannot return null from a non-@Nullable component method"));
    AbstractAccountSettingsAdapter_MembersInjector.injectSnackbarEventManager(instance, Preconditions.checkNotNull(coreComponent.getSnackbarEventManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Base activity fields, a new store locator view model, then the snackbar event manager.
   */
  private StoreLocatorActivity injectMembers(StoreLocatorActivity instance) {
    BaseActivityCore_MembersInjector.injectRestApiCore(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectRootDetectionUtil(instance, Preconditions.checkNotNull(coreComponent.getRootDetectionUtil(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserManager(instance, Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectForceUpdateManager(instance, Preconditions.checkNotNull(coreComponent.getForceUpdateManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectEnvironmentManager(instance, Preconditions.checkNotNull(coreComponent.getEnvironmentManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectProximityManager(instance, Preconditions.checkNotNull(coreComponent.getProximityManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectFingerprintManager(instance, Preconditions.checkNotNull(coreComponent.getFingerprintManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectSnackbarManager(instance, Preconditions.checkNotNull(coreComponent.getSnackbarManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectRestApi(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    BaseMvvmActivity_MembersInjector.injectViewModel(instance, createStoreLocatorViewModel());
    StoreLocatorActivity_MembersInjector.injectSnackbarEventManager(instance, Preconditions.checkNotNull(coreComponent.getSnackbarEventManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The StoreLocatorViewModelObservable is constructed directly.
   */
  private StoreLocatorViewModel injectStoreLocatorViewModel(StoreLocatorViewModel instance) {
    BaseViewModel_MembersInjector.injectObservable(instance, new StoreLocatorViewModelObservable());
    return instance;
  }

  /**
   * Base activity fields and a new detail view model with its own StoreLocatorManager.
   */
  private StoreLocatorDetailActivity injectMembers(StoreLocatorDetailActivity instance) {
    BaseActivityCore_MembersInjector.injectRestApiCore(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectRootDetectionUtil(instance, Preconditions.checkNotNull(coreComponent.getRootDetectionUtil(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserManager(instance, Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectForceUpdateManager(instance, Preconditions.checkNotNull(coreComponent.getForceUpdateManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectEnvironmentManager(instance, Preconditions.checkNotNull(coreComponent.getEnvironmentManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectProximityManager(instance, Preconditions.checkNotNull(coreComponent.getProximityManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectFingerprintManager(instance, Preconditions.checkNotNull(coreComponent.getFingerprintManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectSnackbarManager(instance, Preconditions.checkNotNull(coreComponent.getSnackbarManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectRestApi(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    BaseMvvmActivity_MembersInjector.injectViewModel(instance, createStoreLocatorDetailViewModel());
    return instance;
  }

  /**
   * The StoreLocatorDetailViewModelObservable is constructed directly.
   */
  private StoreLocatorDetailViewModel injectStoreLocatorDetailViewModel(
      StoreLocatorDetailViewModel instance) {
    BaseViewModel_MembersInjector.injectObservable(instance, new StoreLocatorDetailViewModelObservable());
    return instance;
  }

  /**
   * DoubleCheck.lazy delays the getNetworkUtils() call and its null check until the receiver's
   * first Lazy.get(), and then caches the value for that receiver.
   */
  private NetworkChangedReceiver injectMembers(NetworkChangedReceiver instance) {
    NetworkChangedReceiver_MembersInjector.injectNetworkUtils(instance, DoubleCheck.lazy(networkUtilsProvider));
    return instance;
  }

  /**
   * User manager and logout subject only.
   */
  private AbstractSimpleAccountDataView injectMembers(AbstractSimpleAccountDataView instance) {
    AbstractSimpleAccountDataView_MembersInjector.injectUserManager(instance, Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    AbstractSimpleAccountDataView_MembersInjector.injectLogoutSubject(instance, Preconditions.checkNotNull(coreComponent.getLogoutSubject(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * getSnackbarManager() runs twice: once for the base activity field and once for the entitlement
   * activity's own field.
   */
  private EntitlementActivity injectMembers(EntitlementActivity instance) {
    BaseActivityCore_MembersInjector.injectRestApiCore(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectRootDetectionUtil(instance, Preconditions.checkNotNull(coreComponent.getRootDetectionUtil(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserManager(instance, Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectForceUpdateManager(instance, Preconditions.checkNotNull(coreComponent.getForceUpdateManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectEnvironmentManager(instance, Preconditions.checkNotNull(coreComponent.getEnvironmentManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectProximityManager(instance, Preconditions.checkNotNull(coreComponent.getProximityManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectFingerprintManager(instance, Preconditions.checkNotNull(coreComponent.getFingerprintManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectSnackbarManager(instance, Preconditions.checkNotNull(coreComponent.getSnackbarManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectRestApi(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    BaseMvvmActivity_MembersInjector.injectViewModel(instance, createEntitlementViewModel());
    EntitlementActivity_MembersInjector.injectLogoutSubject(instance, Preconditions.checkNotNull(coreComponent.getLogoutSubject(), "Cannot return null from a non-@Nullable component method"));
    EntitlementActivity_MembersInjector.injectPlaceholderHelper(instance, Preconditions.checkNotNull(coreComponent.getPlaceholderHelper(), "Cannot return null from a non-@Nullable component method"));
    EntitlementActivity_MembersInjector.injectSnackbarManager(instance, Preconditions.checkNotNull(coreComponent.getSnackbarManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The repository is constructed through its factory first; the logout subject is then set as a
   * field, so it is unset while the repository constructor runs.
   */
  private EntitlementRepository injectEntitlementRepository(EntitlementRepository instance) {
    EntitlementRepository_MembersInjector.injectLogoutSubject(instance, Preconditions.checkNotNull(coreComponent.getLogoutSubject(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The EntitlementViewModelObservable is constructed directly.
   */
  private EntitlementViewModel injectEntitlementViewModel(EntitlementViewModel instance) {
    BaseViewModel_MembersInjector.injectObservable(instance, new EntitlementViewModelObservable());
    return instance;
  }

  /**
   * Logout subject and tracker delegate only, with no fragment base chain.
   */
  private LogoutDialogFragment injectMembers(LogoutDialogFragment instance) {
    LogoutDialogFragment_MembersInjector.injectLogoutSubject(instance, Preconditions.checkNotNull(coreComponent.getLogoutSubject(), "Cannot return null from a non-@Nullable component method"));
    LogoutDialogFragment_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Base activity fields plus a new TaskListViewModel.
   */
  private TaskListActivity injectMembers(TaskListActivity instance) {
    BaseActivityCore_MembersInjector.injectRestApiCore(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectRootDetectionUtil(instance, Preconditions.checkNotNull(coreComponent.getRootDetectionUtil(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectUserManager(instance, Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectForceUpdateManager(instance, Preconditions.checkNotNull(coreComponent.getForceUpdateManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectEnvironmentManager(instance, Preconditions.checkNotNull(coreComponent.getEnvironmentManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectProximityManager(instance, Preconditions.checkNotNull(coreComponent.getProximityManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectFingerprintManager(instance, Preconditions.checkNotNull(coreComponent.getFingerprintManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivityCore_MembersInjector.injectSnackbarManager(instance, Preconditions.checkNotNull(coreComponent.getSnackbarManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectRestApi(instance, Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
    BaseMvvmActivity_MembersInjector.injectViewModel(instance, createTaskListViewModel());
    return instance;
  }

  /**
   * The TaskListViewModelObservable is constructed directly.
   */
  private TaskListViewModel injectTaskListViewModel(TaskListViewModel instance) {
    BaseViewModel_MembersInjector.injectObservable(instance, new TaskListViewModelObservable());
    return instance;
  }

  /**
   * Each adapter gets a new tracking helper, which builds its own TaskRepository.
   */
  private TaskListAdapter injectMembers(TaskListAdapter instance) {
    TaskListAdapter_MembersInjector.injectTrackingHelper(instance, createTaskListTrackingHelper());
    return instance;
  }

  /**
   * Sets only the dialog base view model field.
   */
  private TaskEditDialogFragment injectMembers(TaskEditDialogFragment instance) {
    BaseMvvmDialogFragment_MembersInjector.injectViewModel(instance, createTaskEditViewModel());
    return instance;
  }

  /**
   * The edit observable comes from its factory's static creation method.
   */
  private TaskEditViewModel injectTaskEditViewModel(TaskEditViewModel instance) {
    BaseViewModel_MembersInjector.injectObservable(instance, TaskEditViewModelObservable_Factory.newTaskEditViewModelObservable());
    return instance;
  }

  /**
   * Needs fourteen constructor arguments; thirteen come from core getters, each null-checked in
   * argument order, and the error command is passed as a Provider.
   */
  private DigitalCardRepository createDigitalCardRepository() {
    return new DigitalCardRepository(Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"), errorCommandProvider, Preconditions.checkNotNull(coreComponent.getGson(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getTransactionOverviewManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getCode128CodeGenerator(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getNetworkUtils(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPaybackConfig(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getSharedPrefManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getLogoutSubject(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getLoyaltyCardManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getSnackbarEventManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getTransformersInjectable(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Observable built from the core ResourceHelper.
   */
  private DigitalCardViewModelObservable createDigitalCardViewModelObservable() {
    return new DigitalCardViewModelObservable(Preconditions.checkNotNull(coreComponent.getResourceHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the repository first, then the view model, then injects the observable;
   * getNetworkUtils() runs twice, inside the repository and for the view model.
   */
  private DigitalCardViewModel createDigitalCardViewModel() {
    return injectDigitalCardViewModel(DigitalCardViewModel_Factory.newInstance(createDigitalCardRepository(), Preconditions.checkNotNull(coreComponent.getNetworkUtils(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getSnackbarEventManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Seven arguments; the error command is passed as a Provider and the rest are core getters.
   */
  private ReorderCardRepository createReorderCardRepository() {
    return new ReorderCardRepository(Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"), errorCommandProvider, Preconditions.checkNotNull(coreComponent.getGson(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getSharedPrefManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The factory method takes the user manager, a new repository and the logout subject, in that
   * order.
   */
  private ReorderCardViewModel createReorderCardViewModel() {
    return injectReorderCardViewModel(ReorderCardViewModel_Factory.createViewModel(Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"), createReorderCardRepository(), Preconditions.checkNotNull(coreComponent.getLogoutSubject(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Six arguments, including the error command Provider and the core coupon manager.
   */
  private OfferDetailManager createOfferDetailManager() {
    return new OfferDetailManager(Preconditions.checkNotNull(coreComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), errorCommandProvider, Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getLogoutSubject(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getCouponManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Observable built from the application context and URL builder.
   */
  private OfferDetailViewModelObservable createOfferDetailViewModelObservable() {
    return new OfferDetailViewModelObservable(Preconditions.checkNotNull(coreComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getUrlBuilder(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds a new OfferDetailManager and passes it with the tracker delegate; the observable is set
   * afterwards.
   */
  private OfferDetailViewModel createOfferDetailViewModel() {
    return injectOfferDetailViewModel(OfferDetailViewModel_Factory.newInstance(createOfferDetailManager(), Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method")));
  }

  private AccountSettings createAccountSettings() {
    return Preconditions.checkNotNull(countrySettingsModule.provideAccountSettings(Preconditions.checkNotNull(coreComponent.getFingerprintManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getSnackbarEventManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getSharedPrefManager(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * All three arguments are core getters: partner repository, featured shop repository and tracker
   * delegate.
   */
  private OnlineShoppingListViewModel createOnlineShoppingListViewModel() {
    return injectOnlineShoppingListViewModel(OnlineShoppingListViewModel_Factory.newInstance(Preconditions.checkNotNull(coreComponent.getPartnerRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getFeaturedShopRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Observable built from context, resource helper and URL builder.
   */
  private OnlineShoppingDetailViewModelObservable createOnlineShoppingDetailViewModelObservable() {
    return new OnlineShoppingDetailViewModelObservable(Preconditions.checkNotNull(coreComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getResourceHelper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getUrlBuilder(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Uses getGeneralRestApiCore(), not getRestApiCore(), along with the database persister and Gson
   * parser.
   */
  private PartnerDetailRepository createPartnerDetailRepository() {
    return new PartnerDetailRepository(Preconditions.checkNotNull(coreComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getGeneralRestApiCore(), "Cannot return null from a non-@Nullable component method"), errorCommandProvider, Preconditions.checkNotNull(coreComponent.getTransformersInjectable(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getDatabasePersister(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPaybackConfig(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getGsonParser(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The observable created here goes to the constructor; injectOnlineShoppingDetailViewModel then
   * sets a second one.
   */
  private OnlineShoppingDetailViewModel createOnlineShoppingDetailViewModel() {
    return injectOnlineShoppingDetailViewModel(OnlineShoppingDetailViewModel_Factory.newInstance(createOnlineShoppingDetailViewModelObservable(), createPartnerDetailRepository(), Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Built from the REST API and the coupon manager; each CouponTile and CouponsFragment gets its
   * own instance.
   */
  private SetCouponViewedManager createSetCouponViewedManager() {
    return new SetCouponViewedManager(Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getCouponManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Four arguments, including the error command Provider.
   */
  private NewsletterPermissionManager createNewsletterPermissionManager() {
    return new NewsletterPermissionManager(Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"), errorCommandProvider, Preconditions.checkNotNull(coreComponent.getGson(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds a new NewsletterPermissionManager each call and passes the core user manager.
   */
  private NewsletterPermissionViewModel createNewsletterPermissionViewModel() {
    return injectNewsletterPermissionViewModel(NewsletterPermissionViewModel_Factory.newInstance(createNewsletterPermissionManager(), Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method")));
  }

  private MoreSettings createMoreSettings() {
    return Preconditions.checkNotNull(countrySettingsModule.provideMoreSettings(Preconditions.checkNotNull(coreComponent.getSharedPrefManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new helper from the core shared preference manager, separate from
   * campaignTrackingHelperProvider.
   */
  private CampaignTrackingHelper createCampaignTrackingHelper() {
    return new CampaignTrackingHelper(Preconditions.checkNotNull(coreComponent.getSharedPrefManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds a new LoginRequirements directly from core getters instead of using
   * loginRequirementsProvider.
   */
  private LoginRequirements createLoginRequirements() {
    return new LoginRequirements(Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getTransformersInjectable(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Ten arguments; a new LoginRequirements is built for every LoginRepository.
   */
  private LoginRepository createLoginRepository() {
    return new LoginRepository(Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"), errorCommandProvider, Preconditions.checkNotNull(coreComponent.getGson(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), createLoginRequirements(), Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getPushTokenManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getTransformersInjectable(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getFingerprintManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Every observable gets the DoubleCheck-cached LoginUtils, so all login observables share it.
   */
  private LoginViewModelObservable createLoginViewModelObservable() {
    return new LoginViewModelObservable(loginUtilsProvider.get());
  }

  /**
   * Builds the repository first, then passes four core collaborators; the observable is set
   * afterwards.
   */
  private LoginViewModel createLoginViewModel() {
    return injectLoginViewModel(LoginViewModel_Factory.newInstance(createLoginRepository(), Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getNetworkUtils(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getSnackbarEventManager(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Four core getters: context, network utilities, REST API manager and user manager.
   */
  private MyAccountNotificationViewModel createMyAccountNotificationViewModel() {
    return injectMyAccountNotificationViewModel(MyAccountNotificationViewModel_Factory.newInstance(Preconditions.checkNotNull(coreComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getNetworkUtils(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getRestApiCoreManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Built from REST API, error Provider, Gson, context and URL builder; each store locator view
   * model gets its own.
   */
  private StoreLocatorManager createStoreLocatorManager() {
    return new StoreLocatorManager(Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"), errorCommandProvider, Preconditions.checkNotNull(coreComponent.getGson(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getUrlBuilder(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds a new manager and passes five core collaborators after it.
   */
  private StoreLocatorViewModel createStoreLocatorViewModel() {
    return injectStoreLocatorViewModel(StoreLocatorViewModel_Factory.newInstance(createStoreLocatorManager(), Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getEnvironmentManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getSnackbarEventManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getLogoutSubject(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Builds a separate manager; the list and detail screens never share one.
   */
  private StoreLocatorDetailViewModel createStoreLocatorDetailViewModel() {
    return injectStoreLocatorDetailViewModel(StoreLocatorDetailViewModel_Factory.newInstance(createStoreLocatorManager(), Preconditions.checkNotNull(coreComponent.getEnvironmentManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getSnackbarEventManager(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Observable built from the resource helper through its factory's create method.
   */
  private DealItemViewModelObservable createDealItemViewModelObservable() {
    return DealItemViewModelObservable_Factory.create(Preconditions.checkNotNull(coreComponent.getResourceHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * New per call. getTermItemViewModel() calls this twice, so each TermItemViewModel holds two
   * observables.
   */
  private TermItemViewModelObservable createTermItemViewModelObservable() {
    return TermItemViewModelObservable_Factory.newInstance(Preconditions.checkNotNull(coreComponent.getResourceHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Observable built from the URL builder.
   */
  private FeaturedShopViewModelObservable createFeaturedShopViewModelObservable() {
    return new FeaturedShopViewModelObservable(Preconditions.checkNotNull(coreComponent.getUrlBuilder(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Observable built from context and URL builder.
   */
  private ShopGridItemViewModelObservable createShopGridItemViewModelObservable() {
    return ShopGridItemViewModelObservable_Factory.newShopGridItemViewModelObservable(Preconditions.checkNotNull(coreComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getUrlBuilder(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The repository is made through its factory and then has its logout subject field set by
   * injectEntitlementRepository.
   */
  private EntitlementRepository createEntitlementRepository() {
    return injectEntitlementRepository(EntitlementRepository_Factory.newInstance(Preconditions.checkNotNull(coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"), errorCommandProvider, Preconditions.checkNotNull(coreComponent.getGson(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getTransformersInjectable(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Builds the repository first, then the view model, then sets the observable.
   */
  private EntitlementViewModel createEntitlementViewModel() {
    return injectEntitlementViewModel(EntitlementViewModel_Factory.newInstance(createEntitlementRepository(), Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Each call builds a new TaskRepository from transformers and the app database.
   */
  private TaskRepository createTaskRepository() {
    return new TaskRepository(Preconditions.checkNotNull(coreComponent.getTransformersInjectable(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAppDatabase(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds its own TaskRepository through createTaskRepository(), so the helper never shares one
   * with the caller.
   */
  private TaskListTrackingHelper createTaskListTrackingHelper() {
    return new TaskListTrackingHelper(Preconditions.checkNotNull(coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getResourceHelper(), "Cannot return null from a non-@Nullable component method"), createTaskRepository());
  }

  /**
   * Creates two TaskRepository instances: one inside the tracking helper and one for the view
   * model, so getAppDatabase() runs twice per call.
   */
  private TaskListViewModel createTaskListViewModel() {
    return injectTaskListViewModel(TaskListViewModel_Factory.newTaskListViewModel(createTaskListTrackingHelper(), createTaskRepository(), Preconditions.checkNotNull(coreComponent.getResourceHelper(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Like the task list, this builds two repositories: one for the view model and one inside the
   * tracking helper.
   */
  private TaskEditViewModel createTaskEditViewModel() {
    return injectTaskEditViewModel(TaskEditViewModel_Factory.newTaskEditViewModel(createTaskRepository(), createTaskListTrackingHelper()));
  }

  /**
   * Collects the modules and core component for one component. build() can be called more than
   * once; each call returns a new component that reuses the same module objects, while the
   * DoubleCheck-cached singletons are created separately per component.
   */
  public static final class Builder {
    /**
     * Required: build() throws IllegalStateException when it is still null.
     */
    private AppModule appModule;

    /**
     * No setter exists in this builder, so build() always installs a new LoginUtilsModule.
     */
    private LoginUtilsModule loginUtilsModule;

    /**
     * No setter exists, so build() always installs a new MobileIntegrationModule.
     */
    private MobileIntegrationModule mobileIntegrationModule;

    /**
     * Optional: build() installs a new CountrySettingsModule if none was set.
     */
    private CountrySettingsModule countrySettingsModule;

    /**
     * Required: build() throws IllegalStateException when it is unset.
     */
    private CountrySpecificCoreComponent coreComponent;

    private Builder() {
    }

    /**
     * The app module is checked first, so when both required inputs are missing the message names
     * AppModule. The three defaults are filled in before the core component check, so a failing
     * build still leaves them set on this builder.
     */
    public AppComponent build() {
      // Throws IllegalStateException naming the missing module's canonical class name.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (loginUtilsModule == null) {
        this.loginUtilsModule = new LoginUtilsModule();
      }
      if (mobileIntegrationModule == null) {
        this.mobileIntegrationModule = new MobileIntegrationModule();
      }
      if (countrySettingsModule == null) {
        this.countrySettingsModule = new CountrySettingsModule();
      }
      // Throws IllegalStateException, not NullPointerException, when setCoreComponent was never
      // called.
      if (coreComponent == null) {
        throw new IllegalStateException(CountrySpecificCoreComponent.class.getCanonicalName() + " must be set");
      }
      // Passes this builder to the private constructor, which reads all five fields once.
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null immediately with a NullPointerException, unlike build(), which reports an unset
     * module with IllegalStateException.
     */
    public Builder setAppModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Rejects null with a NullPointerException; leaving it unset lets build() supply a default.
     */
    public Builder setCountrySettingsModule(CountrySettingsModule countrySettingsModule) {
      this.countrySettingsModule = Preconditions.checkNotNull(countrySettingsModule);
      return this;
    }

    /**
     * Rejects null with a NullPointerException; leaving it unset makes build() throw
     * IllegalStateException.
     */
    public Builder setCoreComponent(CountrySpecificCoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }

  /**
   * Subcomponent for coupon screens. It is non-static, so it reads the outer coreComponent,
   * errorCommandProvider, couponFilterServiceProvider and createSetCouponViewedManager directly,
   * and each instance adds one cached CouponHelpingHandsManager.
   */
  private final class CouponComponentImpl implements CouponComponent {
    /**
     * DoubleCheck-cached per subcomponent; CouponsFragment and CouponFilterActivity injected
     * through one subcomponent share the manager.
     */
    private Provider<CouponHelpingHandsManager> couponHelpingHandsManagerProvider;

    private final CouponModule couponModule;

    /**
     * Reads the outer sharedPrefManagerProvider, trackerDelegateProvider and
     * remoteConfigManagerProvider. These are always set, because the outer constructor finishes
     * initialize before createCouponComponent() can be called.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      // The module is already null-checked by the constructor before this line runs.
      this.couponHelpingHandsManagerProvider = DoubleCheck.provider(CouponModule_ProvideCouponHelpingHandsManagerFactory.create(couponModule, sharedPrefManagerProvider, trackerDelegateProvider, remoteConfigManagerProvider));
    }

    /**
     * Checks the module before initialize runs, because initialize passes couponModule into the
     * factory.
     */
    private CouponComponentImpl(CouponModule couponModule) {
      this.couponModule = Preconditions.checkNotNull(couponModule);
      initialize();
    }

    @Override
    public void injectCouponsFragment(CouponsFragment couponsFragment) {
      // Fills the fragment with base fields, coupon and filter collaborators and the helping-hands
      // manager.
      injectMembers(couponsFragment);
    }

    @Override
    public void injectCouponFilterActivity(CouponFilterActivity couponFilterActivity) {
      // Fills the activity with base activity fields and coupon filter dependencies.
      injectMembers(couponFilterActivity);
    }

    /**
     * Fragment base fields come first, then the coupon fragment's own collaborators, read from the
     * outer component.
     */
    private CouponsFragment injectMembers(CouponsFragment instance) {
      BaseFragmentCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(DaggerAppComponent.this.coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(DaggerAppComponent.this.coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(DaggerAppComponent.this.coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
      CouponsFragment_MembersInjector.injectCouponManager(instance, Preconditions.checkNotNull(DaggerAppComponent.this.coreComponent.getCouponManager(), "Cannot return null from a non-@Nullable component method"));
      // Builds a new SetCouponViewedManager for each fragment.
      CouponsFragment_MembersInjector.injectSetCouponViewedManager(instance, createSetCouponViewedManager());
      CouponsFragment_MembersInjector.injectErrorCommandProvider(instance, errorCommandProvider);
      // The same CouponFilterService the outer CouponFilterAdapter injector uses.
      CouponsFragment_MembersInjector.injectCouponFilterService(instance, couponFilterServiceProvider.get());
      CouponsFragment_MembersInjector.injectUrlReplaceManager(instance, Preconditions.checkNotNull(DaggerAppComponent.this.coreComponent.getUrlReplaceManager(), "Cannot return null from a non-@Nullable component method"));
      CouponsFragment_MembersInjector.injectLogoutSubject(instance, Preconditions.checkNotNull(DaggerAppComponent.this.coreComponent.getLogoutSubject(), "Cannot return null from a non-@Nullable component method"));
      CouponsFragment_MembersInjector.injectUserManager(instance, Preconditions.checkNotNull(DaggerAppComponent.this.coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
      CouponsFragment_MembersInjector.injectPlaceholderHelper(instance, Preconditions.checkNotNull(DaggerAppComponent.this.coreComponent.getPlaceholderHelper(), "Cannot return null from a non-@Nullable component method"));
      // The manager cached by this subcomponent; another subcomponent returns a different one.
      CouponsFragment_MembersInjector.injectHelpingHandsManager(instance, couponHelpingHandsManagerProvider.get());
      CouponsFragment_MembersInjector.injectTransformers(instance, Preconditions.checkNotNull(DaggerAppComponent.this.coreComponent.getTransformersInjectable(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Base activity fields first, then filter dependencies; getTrackerDelegate() runs twice, for
     * the base field and for the activity's own field.
     */
    private CouponFilterActivity injectMembers(CouponFilterActivity instance) {
      BaseActivityCore_MembersInjector.injectRestApiCore(instance, Preconditions.checkNotNull(DaggerAppComponent.this.coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
      BaseActivityCore_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(DaggerAppComponent.this.coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
      BaseActivityCore_MembersInjector.injectUserContextManager(instance, Preconditions.checkNotNull(DaggerAppComponent.this.coreComponent.getUserContextManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivityCore_MembersInjector.injectRootDetectionUtil(instance, Preconditions.checkNotNull(DaggerAppComponent.this.coreComponent.getRootDetectionUtil(), "Cannot return null from a non-@Nullable component method"));
      BaseActivityCore_MembersInjector.injectUserManager(instance, Preconditions.checkNotNull(DaggerAppComponent.this.coreComponent.getUserManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivityCore_MembersInjector.injectForceUpdateManager(instance, Preconditions.checkNotNull(DaggerAppComponent.this.coreComponent.getForceUpdateManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivityCore_MembersInjector.injectEnvironmentManager(instance, Preconditions.checkNotNull(DaggerAppComponent.this.coreComponent.getEnvironmentManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivityCore_MembersInjector.injectProximityManager(instance, Preconditions.checkNotNull(DaggerAppComponent.this.coreComponent.getProximityManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivityCore_MembersInjector.injectFingerprintManager(instance, Preconditions.checkNotNull(DaggerAppComponent.this.coreComponent.getFingerprintManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivityCore_MembersInjector.injectSnackbarManager(instance, Preconditions.checkNotNull(DaggerAppComponent.this.coreComponent.getSnackbarManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRestApi(instance, Preconditions.checkNotNull(DaggerAppComponent.this.coreComponent.getRestApiCore(), "Cannot return null from a non-@Nullable component method"));
      CouponFilterActivity_MembersInjector.injectTrackerDelegate(instance, Preconditions.checkNotNull(DaggerAppComponent.this.coreComponent.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method"));
      CouponFilterActivity_MembersInjector.injectSharedPrefManager(instance, Preconditions.checkNotNull(DaggerAppComponent.this.coreComponent.getSharedPrefManager(), "Cannot return null from a non-@Nullable component method"));
      // The filter activity and CouponsFragment share the outer CouponFilterService.
      CouponFilterActivity_MembersInjector.injectCouponFilterService(instance, couponFilterServiceProvider.get());
      // The helping-hands manager cached for this subcomponent only.
      CouponFilterActivity_MembersInjector.injectHelpingHandsManager(instance, couponHelpingHandsManagerProvider.get());
      return instance;
    }
  }

  /**
   * Adapts coreComponent.getErrorCommand() to a Provider; each get() asks the core again and
   * null-checks the result.
   */
  private static final class de_jaltavo_core_CountrySpecificCoreComponent_provideErrorCommand2 implements Provider<ErrorCommand> {
    private final CountrySpecificCoreComponent component;

    de_jaltavo_core_CountrySpecificCoreComponent_provideErrorCommand2(
        CountrySpecificCoreComponent component) {
      this.component = component;
    }

    @Override
    public ErrorCommand get() {
      // Delegates to the static method so the same logic can be called without a wrapper instance.
      return provideInstance(this.component);
    }

    public static ErrorCommand provideInstance(CountrySpecificCoreComponent component) {
      return Preconditions.checkNotNull(component.getErrorCommand(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts getForceUpdateManager() to a Provider, queried on every get().
   */
  private static final class de_jaltavo_core_CountrySpecificCoreComponent_provideForceUpdateManager implements Provider<ForceUpdateManager> {
    private final CountrySpecificCoreComponent component;

    de_jaltavo_core_CountrySpecificCoreComponent_provideForceUpdateManager(
        CountrySpecificCoreComponent component) {
      this.component = component;
    }

    @Override
    public ForceUpdateManager get() {
      return provideInstance(this.component);
    }

    /**
     * Null-checks the core result and returns it unchanged.
     */
    public static ForceUpdateManager provideInstance(CountrySpecificCoreComponent component) {
      return Preconditions.checkNotNull(component.getForceUpdateManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts getTrackerDelegate() to a Provider; every get() asks the core again.
   */
  private static final class de_jaltavo_core_CountrySpecificCoreComponent_provideTrackerDelegate implements Provider<TrackerDelegate> {
    private final CountrySpecificCoreComponent component;

    de_jaltavo_core_CountrySpecificCoreComponent_provideTrackerDelegate(
        CountrySpecificCoreComponent component) {
      this.component = component;
    }

    @Override
    public TrackerDelegate get() {
      return provideInstance(this.component);
    }

    /**
     * Returns the core tracker delegate after the null check.
     */
    public static TrackerDelegate provideInstance(CountrySpecificCoreComponent component) {
      return Preconditions.checkNotNull(component.getTrackerDelegate(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts getSharedPrefManager() to a Provider shared by several consumers here.
   */
  private static final class de_jaltavo_core_CountrySpecificCoreComponent_provideSharedPrefManager implements Provider<SharedPrefManager> {
    private final CountrySpecificCoreComponent component;

    de_jaltavo_core_CountrySpecificCoreComponent_provideSharedPrefManager(
        CountrySpecificCoreComponent component) {
      this.component = component;
    }

    @Override
    public SharedPrefManager get() {
      return provideInstance(this.component);
    }

    /**
     * Null-checks and returns the core shared preference manager.
     */
    public static SharedPrefManager provideInstance(CountrySpecificCoreComponent component) {
      return Preconditions.checkNotNull(component.getSharedPrefManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts getRestApiCore() to a Provider used by loginRequirementsProvider.
   */
  private static final class de_jaltavo_core_CountrySpecificCoreComponent_provideRestApiCore2 implements Provider<RestApiCore> {
    private final CountrySpecificCoreComponent component;

    de_jaltavo_core_CountrySpecificCoreComponent_provideRestApiCore2(
        CountrySpecificCoreComponent component) {
      this.component = component;
    }

    @Override
    public RestApiCore get() {
      return provideInstance(this.component);
    }

    /**
     * Returns the core RestApiCore after the null check.
     */
    public static RestApiCore provideInstance(CountrySpecificCoreComponent component) {
      return Preconditions.checkNotNull(component.getRestApiCore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts getTransformersInjectable() to a Provider.
   */
  private static final class de_jaltavo_core_CountrySpecificCoreComponent_provideTransformersInjectable implements Provider<TransformersInjectable> {
    private final CountrySpecificCoreComponent component;

    de_jaltavo_core_CountrySpecificCoreComponent_provideTransformersInjectable(
        CountrySpecificCoreComponent component) {
      this.component = component;
    }

    @Override
    public TransformersInjectable get() {
      return provideInstance(this.component);
    }

    /**
     * Null-checks and returns the core transformers object.
     */
    public static TransformersInjectable provideInstance(CountrySpecificCoreComponent component) {
      return Preconditions.checkNotNull(component.getTransformersInjectable(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts getApplicationContext() to a Provider of Context.
   */
  private static final class de_jaltavo_core_CountrySpecificCoreComponent_provideAppContext implements Provider<Context> {
    private final CountrySpecificCoreComponent component;

    de_jaltavo_core_CountrySpecificCoreComponent_provideAppContext(
        CountrySpecificCoreComponent component) {
      this.component = component;
    }

    @Override
    public Context get() {
      return provideInstance(this.component);
    }

    /**
     * Returns the application context, throwing a NullPointerException if the core gives null.
     */
    public static Context provideInstance(CountrySpecificCoreComponent component) {
      return Preconditions.checkNotNull(component.getApplicationContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts getUserManager() to a Provider.
   */
  private static final class de_jaltavo_core_CountrySpecificCoreComponent_provideUserManager implements Provider<UserManager> {
    private final CountrySpecificCoreComponent component;

    de_jaltavo_core_CountrySpecificCoreComponent_provideUserManager(
        CountrySpecificCoreComponent component) {
      this.component = component;
    }

    @Override
    public UserManager get() {
      return provideInstance(this.component);
    }

    /**
     * Null-checks and returns the core user manager.
     */
    public static UserManager provideInstance(CountrySpecificCoreComponent component) {
      return Preconditions.checkNotNull(component.getUserManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts getFingerprintManager() to a Provider used by migration setup.
   */
  private static final class de_jaltavo_core_CountrySpecificCoreComponent_provideFingerprintManager implements Provider<FingerprintManager> {
    private final CountrySpecificCoreComponent component;

    de_jaltavo_core_CountrySpecificCoreComponent_provideFingerprintManager(
        CountrySpecificCoreComponent component) {
      this.component = component;
    }

    @Override
    public FingerprintManager get() {
      return provideInstance(this.component);
    }

    /**
     * Returns the core fingerprint manager after the null check.
     */
    public static FingerprintManager provideInstance(CountrySpecificCoreComponent component) {
      return Preconditions.checkNotNull(component.getFingerprintManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts getEnvironmentManager() to a Provider for login utils and the matcher registry.
   */
  private static final class de_jaltavo_core_CountrySpecificCoreComponent_provideEnvironmentManager implements Provider<EnvironmentManager> {
    private final CountrySpecificCoreComponent component;

    de_jaltavo_core_CountrySpecificCoreComponent_provideEnvironmentManager(
        CountrySpecificCoreComponent component) {
      this.component = component;
    }

    @Override
    public EnvironmentManager get() {
      return provideInstance(this.component);
    }

    /**
     * Null-checks and returns the core environment manager.
     */
    public static EnvironmentManager provideInstance(CountrySpecificCoreComponent component) {
      return Preconditions.checkNotNull(component.getEnvironmentManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts getPlaceholderHelper() to a Provider for login utils.
   */
  private static final class de_jaltavo_core_CountrySpecificCoreComponent_providePlaceholderHelper implements Provider<PlaceholderHelper> {
    private final CountrySpecificCoreComponent component;

    de_jaltavo_core_CountrySpecificCoreComponent_providePlaceholderHelper(
        CountrySpecificCoreComponent component) {
      this.component = component;
    }

    @Override
    public PlaceholderHelper get() {
      return provideInstance(this.component);
    }

    /**
     * Returns the core placeholder helper after the null check.
     */
    public static PlaceholderHelper provideInstance(CountrySpecificCoreComponent component) {
      return Preconditions.checkNotNull(component.getPlaceholderHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts getLogoutSubject() to a Provider for the command handler.
   */
  private static final class de_jaltavo_core_CountrySpecificCoreComponent_provideLogoutSubject implements Provider<LogoutSubject> {
    private final CountrySpecificCoreComponent component;

    de_jaltavo_core_CountrySpecificCoreComponent_provideLogoutSubject(
        CountrySpecificCoreComponent component) {
      this.component = component;
    }

    @Override
    public LogoutSubject get() {
      return provideInstance(this.component);
    }

    /**
     * Null-checks and returns the core logout subject.
     */
    public static LogoutSubject provideInstance(CountrySpecificCoreComponent component) {
      return Preconditions.checkNotNull(component.getLogoutSubject(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts getRestAPICommonCore() to a Provider for the command handler.
   */
  private static final class de_jaltavo_core_CountrySpecificCoreComponent_provideRestApiCommon implements Provider<RestAPICommonCore> {
    private final CountrySpecificCoreComponent component;

    de_jaltavo_core_CountrySpecificCoreComponent_provideRestApiCommon(
        CountrySpecificCoreComponent component) {
      this.component = component;
    }

    @Override
    public RestAPICommonCore get() {
      return provideInstance(this.component);
    }

    /**
     * Returns the core common REST API after the null check.
     */
    public static RestAPICommonCore provideInstance(CountrySpecificCoreComponent component) {
      return Preconditions.checkNotNull(component.getRestAPICommonCore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts getSnackbarManager() to a Provider for the command handler.
   */
  private static final class de_jaltavo_core_CountrySpecificCoreComponent_provideSnackbarManager implements Provider<SnackbarManager> {
    private final CountrySpecificCoreComponent component;

    de_jaltavo_core_CountrySpecificCoreComponent_provideSnackbarManager(
        CountrySpecificCoreComponent component) {
      this.component = component;
    }

    @Override
    public SnackbarManager get() {
      return provideInstance(this.component);
    }

    /**
     * Null-checks and returns the core snackbar manager.
     */
    public static SnackbarManager provideInstance(CountrySpecificCoreComponent component) {
      return Preconditions.checkNotNull(component.getSnackbarManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts getTransactionOverviewManager() to a Provider, used lazily by TransactionFragment.
   */
  private static final class de_jaltavo_core_CountrySpecificCoreComponent_provideTransactionOverviewManager implements Provider<TransactionOverviewManager> {
    private final CountrySpecificCoreComponent component;

    de_jaltavo_core_CountrySpecificCoreComponent_provideTransactionOverviewManager(
        CountrySpecificCoreComponent component) {
      this.component = component;
    }

    @Override
    public TransactionOverviewManager get() {
      return provideInstance(this.component);
    }

    /**
     * Returns the core transaction overview manager after the null check.
     */
    public static TransactionOverviewManager provideInstance(CountrySpecificCoreComponent component) {
      return Preconditions.checkNotNull(component.getTransactionOverviewManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts getDatabasePersister() to a Provider for the coupon filter service.
   */
  private static final class de_jaltavo_core_CountrySpecificCoreComponent_provideDatabasePersister2 implements Provider<DatabasePersister> {
    private final CountrySpecificCoreComponent component;

    de_jaltavo_core_CountrySpecificCoreComponent_provideDatabasePersister2(
        CountrySpecificCoreComponent component) {
      this.component = component;
    }

    @Override
    public DatabasePersister get() {
      return provideInstance(this.component);
    }

    /**
     * Null-checks and returns the core database persister.
     */
    public static DatabasePersister provideInstance(CountrySpecificCoreComponent component) {
      return Preconditions.checkNotNull(component.getDatabasePersister(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts getAppDatabase() to a Provider for the task repository.
   */
  private static final class de_jaltavo_core_CountrySpecificCoreComponent_provideAppDatabase implements Provider<AppDatabase> {
    private final CountrySpecificCoreComponent component;

    de_jaltavo_core_CountrySpecificCoreComponent_provideAppDatabase(
        CountrySpecificCoreComponent component) {
      this.component = component;
    }

    @Override
    public AppDatabase get() {
      return provideInstance(this.component);
    }

    /**
     * Returns the core app database after the null check.
     */
    public static AppDatabase provideInstance(CountrySpecificCoreComponent component) {
      return Preconditions.checkNotNull(component.getAppDatabase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts getResourceHelper() to a Provider for the task tracking helper.
   */
  private static final class de_jaltavo_core_CountrySpecificCoreComponent_provideResourceHelper implements Provider<ResourceHelper> {
    private final CountrySpecificCoreComponent component;

    de_jaltavo_core_CountrySpecificCoreComponent_provideResourceHelper(
        CountrySpecificCoreComponent component) {
      this.component = component;
    }

    @Override
    public ResourceHelper get() {
      return provideInstance(this.component);
    }

    /**
     * Null-checks and returns the core resource helper.
     */
    public static ResourceHelper provideInstance(CountrySpecificCoreComponent component) {
      return Preconditions.checkNotNull(component.getResourceHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts getNetworkUtils() to a Provider, read lazily by NetworkChangedReceiver.
   */
  private static final class de_jaltavo_core_CountrySpecificCoreComponent_provideNetworkUtils implements Provider<NetworkUtils> {
    private final CountrySpecificCoreComponent component;

    de_jaltavo_core_CountrySpecificCoreComponent_provideNetworkUtils(
        CountrySpecificCoreComponent component) {
      this.component = component;
    }

    @Override
    public NetworkUtils get() {
      return provideInstance(this.component);
    }

    /**
     * Returns the core network utilities after the null check.
     */
    public static NetworkUtils provideInstance(CountrySpecificCoreComponent component) {
      return Preconditions.checkNotNull(component.getNetworkUtils(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts getRemoteConfigManager() to a Provider for CouponComponentImpl.
   */
  private static final class de_jaltavo_core_CountrySpecificCoreComponent_provideRemoteConfigManager implements Provider<RemoteConfigManager> {
    private final CountrySpecificCoreComponent component;

    de_jaltavo_core_CountrySpecificCoreComponent_provideRemoteConfigManager(
        CountrySpecificCoreComponent component) {
      this.component = component;
    }

    @Override
    public RemoteConfigManager get() {
      return provideInstance(this.component);
    }

    /**
     * Null-checks and returns the core remote config manager.
     */
    public static RemoteConfigManager provideInstance(CountrySpecificCoreComponent component) {
      return Preconditions.checkNotNull(component.getRemoteConfigManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
