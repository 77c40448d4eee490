/*
 * Declares the dependency graph that the application, activities, fragments, views and adapters
 * use to fill their injected fields and to obtain view models. Each inject overload fills the
 * injected fields of the parameter's declared type, including those it inherits from superclasses.
 * A caller gets an overload through ordinary Java overload resolution on its static type. The
 * getter methods return objects built from the graph's bindings, and createCouponComponent opens a
 * child component configured by a CouponModule. Three more inject methods come from the extended
 * interface, so one graph object serves both sets.
 */
package de.jaltavo.app;

import de.jaltavo.app.broadcastrecievers.NetworkChangedReceiver;
import de.jaltavo.app.deeplinks.DeepLinkActivity;
import de.jaltavo.app.mobileintegration.EntitlementActivity;
import de.jaltavo.app.ui.accountbalance.detail.AccountBalanceDetailActivity;
import de.jaltavo.app.ui.accountbalance.detail.AccountBalanceDetailFragment;
import de.jaltavo.app.ui.accountbalance.list.AbstractTransactionFragment;
import de.jaltavo.app.ui.accountbalance.list.TransactionFragment;
import de.jaltavo.app.ui.accountbalance.transactiondetail.AccountTransactionDetailActivity;
import de.jaltavo.app.ui.accountbalance.transactiondetail.AccountTransactionDetailFragment;
import de.jaltavo.app.ui.accountbalance.view.AbstractAccountTransactionView;
import de.jaltavo.app.ui.accountoverview.AbstractMyAccountChangeDataFragment;
import de.jaltavo.app.ui.accountoverview.AbstractMyAccountPermissionAndNotificationsActivity;
import de.jaltavo.app.ui.accountoverview.AbstractMyAccountPermissionFragment;
import de.jaltavo.app.ui.accountoverview.MyAccountChangeDataActivity;
import de.jaltavo.app.ui.accountoverview.MyAccountChangeDataFragment;
import de.jaltavo.app.ui.accountoverview.MyAccountNotificationsFragment;
import de.jaltavo.app.ui.accountoverview.MyAccountOverviewActivity;
import de.jaltavo.app.ui.accountoverview.MyAccountOverviewFragment;
import de.jaltavo.app.ui.accountoverview.changesecret.ChangeSecretActivity;
import de.jaltavo.app.ui.accountoverview.changesecret.ChangeSecretFragment;
import de.jaltavo.app.ui.accountsettings.AbstractAccountDataView;
import de.jaltavo.app.ui.accountsettings.AbstractAccountSettingsAdapter;
import de.jaltavo.app.ui.accountsettings.AbstractSimpleAccountDataView;
import de.jaltavo.app.ui.contactform.ContactFormActivity;
import de.jaltavo.app.ui.contactform.ContactFormFragment;
import de.jaltavo.app.ui.couponfilter.adapter.CouponFilterAdapter;
import de.jaltavo.app.ui.couponfilter.adapter.FilterPartnerGridItem;
import de.jaltavo.app.ui.coupons.BaseCouponView;
import de.jaltavo.app.ui.coupons.detail.BaseCouponDetailActivity;
import de.jaltavo.app.ui.coupons.detail.CouponDetailFragment;
import de.jaltavo.app.ui.coupons.di.CouponComponent;
import de.jaltavo.app.ui.coupons.di.CouponModule;
import de.jaltavo.app.ui.feed.FeedFragment;
import de.jaltavo.app.ui.feed.FeedLayout;
import de.jaltavo.app.ui.feed.newsletterpermission.NewsletterPermissionActivity;
import de.jaltavo.app.ui.feed.newsletterpermission.NewsletterPermissionFragment;
import de.jaltavo.app.ui.feed.teaser.AddonTile;
import de.jaltavo.app.ui.feed.teaser.CouponTile;
import de.jaltavo.app.ui.feed.teaser.TeaserTile;
import de.jaltavo.app.ui.legal.LegalActivity;
import de.jaltavo.app.ui.legal.LegalFragment;
import de.jaltavo.app.ui.login.LoginActivity;
import de.jaltavo.app.ui.main.MainActivity;
import de.jaltavo.app.ui.more.LogoutDialogFragment;
import de.jaltavo.app.ui.more.MoreFragment;
import de.jaltavo.app.ui.onlineshopping.OnlineShoppingListFragment;
import de.jaltavo.app.ui.onlineshopping.detail.DealItemViewModel;
import de.jaltavo.app.ui.onlineshopping.detail.OnlineShoppingDetailActivity;
import de.jaltavo.app.ui.onlineshopping.detail.TermItemViewModel;
import de.jaltavo.app.ui.onlineshopping.list.featured.AbstractFeaturedShopListAdapter;
import de.jaltavo.app.ui.onlineshopping.list.featured.FeaturedShopViewModel;
import de.jaltavo.app.ui.onlineshopping.list.shop.AbstractShopListAdapter;
import de.jaltavo.app.ui.onlineshopping.list.shop.ShopGridHeaderViewModel;
import de.jaltavo.app.ui.onlineshopping.list.shop.ShopGridItemViewModel;
import de.jaltavo.app.ui.onlineshopping.list.shop.ShopListViewModel;
import de.jaltavo.app.ui.storelocator.StoreLocatorActivity;
import de.jaltavo.app.ui.storelocator.StoreLocatorDetailActivity;
import de.jaltavo.app.ui.tasklist.TaskListActivity;
import de.jaltavo.app.ui.tasklist.TaskListAdapter;
import de.jaltavo.app.ui.tasklist.edit.TaskEditDialogFragment;
import de.jaltavo.app.ui.tasklist.item.TaskViewModel;
import de.jaltavo.app.ui.webviews.WebViewActivity;

import javax.inject.Provider;

/**
 * Because of this extension, an implementation must also provide those inject methods, and any
 * caller holding a PBGraph can inject those types as well.
 */
public interface PBGraph extends PBGraphCountrySpecificExtensions{
  /**
   * Called from initComponent right after the graph is built; this call sets the application's
   * injected fields, which were null until then.
   */
  void inject(PBApplication application);

  /**
   * The system creates broadcast receivers, so a receiver gets its fields only through an explicit
   * call like this one.
   */
  void inject(NetworkChangedReceiver networkChangedReceiver);

  void inject(DeepLinkActivity deepLinkActivity);

  void inject(EntitlementActivity entitlementActivity);

  void inject(AccountBalanceDetailActivity accountBalanceDeatilActivity);

  void inject(AccountBalanceDetailFragment accountBalanceDeatilFragment);

  /**
   * The abstract base and its subclass both have overloads. Calling inject with a
   * TransactionFragment reference also fills the fields the base declares, while a reference typed
   * as the base fills only the base's fields and those of its supertypes.
   */
  void inject(AbstractTransactionFragment abstractTransactionFragment);

  void inject(TransactionFragment transactionFragment);

  void inject(AccountTransactionDetailActivity accountTransactionDetailActivity);

  void inject(AccountTransactionDetailFragment accountTransactionDetailFragment);

  void inject(AbstractAccountTransactionView abstractAccountTransactionDetailView);

  void inject(AbstractMyAccountChangeDataFragment abstractMyAccountChangeData);

  void inject(AbstractMyAccountPermissionAndNotificationsActivity abstractMyAccountChangeDataActivity);

  void inject(AbstractMyAccountPermissionFragment abstractMyAccountPermissionFragment);

  void inject(MyAccountChangeDataActivity myAccountChangeDataActivity);

  void inject(MyAccountChangeDataFragment myAccountChangeDataFragment);

  void inject(MyAccountNotificationsFragment myAccountNotificationsFragment);

  void inject(MyAccountOverviewActivity myAccountOverviewActivity);

  void inject(MyAccountOverviewFragment myAccountOverviewFragment);

  void inject(ChangeSecretActivity changeSecretActivity);

  void inject(ChangeSecretFragment changeSecretFragment);

  /**
   * Views, adapters and grid items are listed in the same way as screens; a class with no overload
   * here, or on a supertype, cannot be injected through this graph.
   */
  void inject(AbstractAccountDataView abstractAccountDataView);

  void inject(AbstractAccountSettingsAdapter abstractAccountSettingsAdapter);

  void inject(AbstractSimpleAccountDataView abstractSimpleAccountDataView);

  void inject(ContactFormActivity contactFormActivity);

  void inject(ContactFormFragment contactFormFragment);

  void inject(CouponFilterAdapter couponFilterAdapter);

  void inject(FilterPartnerGridItem filterPartnerGridItem);

  void inject(BaseCouponView baseCouponView);

  /**
   * Only the base activity is listed, so a subclass calling inject(this) resolves to this overload
   * and gets only the fields of the base and its supertypes, not fields the subclass declares.
   */
  void inject(BaseCouponDetailActivity baseCouponDetailActivity);

  void inject(CouponDetailFragment couponDetailFragment);

  void inject(FeedFragment feedFragment);

  void inject(FeedLayout feedLayout);

  void inject(NewsletterPermissionActivity newsletterPermissionActivity);

  void inject(NewsletterPermissionFragment newsletterPermissionFragment);

  void inject(AddonTile addonTile);

  void inject(CouponTile couponTile);

  void inject(TeaserTile teaserTile);

  void inject(LegalActivity legalActivity);

  void inject(LegalFragment legalFragment);

  void inject(LoginActivity loginActivity);

  void inject(MainActivity mainActivity);

  void inject(LogoutDialogFragment logoutDialogFragment);

  void inject(MoreFragment moreFragment);

  void inject(OnlineShoppingListFragment onlineShoppingListFragment);

  void inject(OnlineShoppingDetailActivity onlineShoppingDetailActivity);

  void inject(AbstractFeaturedShopListAdapter abstractFeaturedShopListAdapter);

  void inject(AbstractShopListAdapter abstractShopListAdapter);

  void inject(StoreLocatorActivity storeLocatorActivity);

  void inject(StoreLocatorDetailActivity storeLocatorDetailActivity);

  void inject(TaskListActivity taskListActivity);

  void inject(TaskListAdapter taskListAdapter);

  void inject(TaskEditDialogFragment taskEditDialogFragment);

  void inject(WebViewActivity webViewActivity);

  /**
   * Each call returns an object built from the graph's bindings; whether it is new or shared
   * depends on scoping that this interface does not show.
   */
  DealItemViewModel getDealItemViewModel();

  TermItemViewModel getTermItemViewModel();

  FeaturedShopViewModel featuredShopViewModel();

  ShopGridItemViewModel getShopItemViewModel();

  /**
   * Returns a Provider instead of an instance, so a caller can keep it and call get() whenever it
   * needs a TaskViewModel.
   */
  Provider<TaskViewModel> getTaskViewModelProvider();

  ShopListViewModel shopListViewModel();

  ShopGridHeaderViewModel shopGridHeaderViewModel();

  /**
   * A component method that takes a module and returns another component creates a subcomponent:
   * the CouponComponent can use this graph's bindings plus those the given module supplies.
   */
  CouponComponent createCouponComponent(CouponModule couponModule);
}
