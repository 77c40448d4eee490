/*
 * Fills the injected fields of a PaybackCoreSdk from one Provider per field. The constructor only
 * stores the thirty providers; nothing is fetched until injectMembers runs. injectMembers asks
 * each provider for a value in field order and writes it through the matching static setter. The
 * tracker delegate and the error command are not fetched there but wrapped with DoubleCheck.lazy,
 * so their providers are called on the first Lazy.get and the result is reused. The static setters
 * can also be called alone to put one dependency into an existing instance.
 */
package de.jaltavo.core;

import android.app.Application;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import de.jaltavo.app.database.AppDatabase;
import de.jaltavo.core.common.internal.util.DateConverter;
import de.jaltavo.core.common.internal.util.ResourceHelper;
import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.data.accountbalance.TransactionOverviewManager;
import de.jaltavo.core.data.coupon.CouponConverter;
import de.jaltavo.core.data.coupon.CouponManager;
import de.jaltavo.core.data.feed.FeedManager;
import de.jaltavo.core.data.network.api.GeneralRestApiCore;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.partner.FeaturedShopRepository;
import de.jaltavo.core.data.partner.PartnerDetailRepository;
import de.jaltavo.core.data.partner.PartnerRepository;
import de.jaltavo.core.data.persistence.db.DatabasePersister;
import de.jaltavo.core.data.persistence.encryption.interfaces.Encryption;
import de.jaltavo.core.data.persistence.sharedprefs.GsonParser;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.teaser.TeaserManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.proximity.ProximityManager;
import de.jaltavo.core.push.paceconnection.PushTokenManager;
import de.jaltavo.core.qrcode.zxing.EAN13CodeGenerator;
import de.jaltavo.core.qrcode.zxing.QRCodeGenerator;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.tracking.TrackerDelegate;

import javax.inject.Provider;

/**
 * Implements the MembersInjector contract: one injectMembers call writes all thirty fields of an
 * instance that already exists; it never constructs one.
 */
public final class PaybackCoreSdk_MembersInjector implements MembersInjector<PaybackCoreSdk> {
  /**
   * Providers are kept unresolved. Whether get returns a new or a shared object depends on the
   * provider, not on this class.
   */
  private final Provider<EnvironmentManager> environmentManagerProvider;
  private final Provider<SharedPrefManager> sharedPrefManagerProvider;
  private final Provider<EAN13CodeGenerator> ean13CodeGeneratorProvider;
  private final Provider<QRCodeGenerator> qrCodeGeneratorProvider;
  /**
   * Never called directly here; injectMembers passes it to DoubleCheck.lazy so it is resolved on
   * first use.
   */
  private final Provider<TrackerDelegate> trackerDelegateProvider;
  private final Provider<CouponManager> couponManagerProvider;
  private final Provider<CouponConverter> couponConverterProvider;
  private final Provider<RestApiCore> restApiCoreProvider;
  /**
   * Wrapped lazily in the same way as the tracker provider.
   */
  private final Provider<ErrorCommand> errorCommandProvider;
  private final Provider<GsonParser> gsonParserProvider;
  private final Provider<PaybackConfig> configProvider;
  private final Provider<DateConverter> dateConverterProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<GeneralRestApiCore> generalRestApiCoreProvider;
  private final Provider<DatabasePersister> databasePersisterProvider;
  private final Provider<PartnerRepository> partnerRepositoryProvider;
  private final Provider<FeaturedShopRepository> featuredShopRepositoryProvider;
  private final Provider<PartnerDetailRepository> partnerDetailRepositoryProvider;
  private final Provider<TransactionOverviewManager> transactionOverviewManagerProvider;
  private final Provider<FeedManager> feedManagerProvider;
  private final Provider<UserContextManager> userContextManagerProvider;
  private final Provider<TeaserManager> teaserManagerProvider;
  private final Provider<Encryption> encryptionProvider;
  private final Provider<ProximityManager> proximityManagerProvider;
  private final Provider<PushTokenManager> pushTokenManagerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<LogoutSubject> logoutSubjectProvider;
  private final Provider<AppDatabase> databaseProvider;
  private final Provider<ResourceHelper> resourceHelperProvider;

  /**
   * All thirty parameter types are distinct, so providers passed in the wrong order fail to
   * compile rather than inject the wrong object. Nothing checks for null, so a null provider fails
   * only when injectMembers calls get.
   */
  public PaybackCoreSdk_MembersInjector(Provider<EnvironmentManager> environmentManagerProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<EAN13CodeGenerator> ean13CodeGeneratorProvider,
      Provider<QRCodeGenerator> qrCodeGeneratorProvider,
      Provider<TrackerDelegate> trackerDelegateProvider,
      Provider<CouponManager> couponManagerProvider,
      Provider<CouponConverter> couponConverterProvider,
      Provider<RestApiCore> restApiCoreProvider,
      Provider<ErrorCommand> errorCommandProvider,
      Provider<GsonParser> gsonParserProvider,
      Provider<PaybackConfig> configProvider,
      Provider<DateConverter> dateConverterProvider,
      Provider<Gson> gsonProvider,
      Provider<UserManager> userManagerProvider,
      Provider<GeneralRestApiCore> generalRestApiCoreProvider,
      Provider<DatabasePersister> databasePersisterProvider,
      Provider<PartnerRepository> partnerRepositoryProvider,
      Provider<FeaturedShopRepository> featuredShopRepositoryProvider,
      Provider<PartnerDetailRepository> partnerDetailRepositoryProvider,
      Provider<TransactionOverviewManager> transactionOverviewManagerProvider,
      Provider<FeedManager> feedManagerProvider,
      Provider<UserContextManager> userContextManagerProvider,
      Provider<TeaserManager> teaserManagerProvider,
      Provider<Encryption> encryptionProvider,
      Provider<ProximityManager> proximityManagerProvider,
      Provider<PushTokenManager> pushTokenManagerProvider,
      Provider<Application> applicationProvider,
      Provider<LogoutSubject> logoutSubjectProvider,
      Provider<AppDatabase> databaseProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.environmentManagerProvider = environmentManagerProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.ean13CodeGeneratorProvider = ean13CodeGeneratorProvider;
    this.qrCodeGeneratorProvider = qrCodeGeneratorProvider;
    this.trackerDelegateProvider = trackerDelegateProvider;
    this.couponManagerProvider = couponManagerProvider;
    this.couponConverterProvider = couponConverterProvider;
    this.restApiCoreProvider = restApiCoreProvider;
    this.errorCommandProvider = errorCommandProvider;
    this.gsonParserProvider = gsonParserProvider;
    this.configProvider = configProvider;
    this.dateConverterProvider = dateConverterProvider;
    this.gsonProvider = gsonProvider;
    this.userManagerProvider = userManagerProvider;
    this.generalRestApiCoreProvider = generalRestApiCoreProvider;
    this.databasePersisterProvider = databasePersisterProvider;
    this.partnerRepositoryProvider = partnerRepositoryProvider;
    this.featuredShopRepositoryProvider = featuredShopRepositoryProvider;
    this.partnerDetailRepositoryProvider = partnerDetailRepositoryProvider;
    this.transactionOverviewManagerProvider = transactionOverviewManagerProvider;
    this.feedManagerProvider = feedManagerProvider;
    this.userContextManagerProvider = userContextManagerProvider;
    this.teaserManagerProvider = teaserManagerProvider;
    this.encryptionProvider = encryptionProvider;
    this.proximityManagerProvider = proximityManagerProvider;
    this.pushTokenManagerProvider = pushTokenManagerProvider;
    this.applicationProvider = applicationProvider;
    this.logoutSubjectProvider = logoutSubjectProvider;
    this.databaseProvider = databaseProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  /**
   * Each inject method writes one field directly and can be used to replace a single dependency on an
   * existing instance.
   */
  public static void injectEnvironmentManager(PaybackCoreSdk instance, EnvironmentManager environmentManager) {
    // These setters write the package-private fields of PaybackCoreSdk directly. This works only
    // because both classes share a package; making the fields private or moving either class
    // breaks every setter.
    instance.environmentManager = environmentManager;
  }

  public static void injectSharedPrefManager(PaybackCoreSdk instance, SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }

  public static void injectEan13CodeGenerator(PaybackCoreSdk instance, EAN13CodeGenerator ean13CodeGenerator) {
    instance.ean13CodeGenerator = ean13CodeGenerator;
  }

  public static void injectQrCodeGenerator(PaybackCoreSdk instance, QRCodeGenerator qrCodeGenerator) {
    instance.qrCodeGenerator = qrCodeGenerator;
  }

  /**
   * Takes a Lazy, not the tracker itself; the tracker is created only when
   * PaybackCoreSdk.getTracker calls get.
   */
  public static void injectTrackerDelegate(PaybackCoreSdk instance, Lazy<TrackerDelegate> trackerDelegate) {
    instance.trackerDelegate = trackerDelegate;
  }

  public static void injectCouponManager(PaybackCoreSdk instance, CouponManager couponManager) {
    instance.couponManager = couponManager;
  }

  public static void injectCouponConverter(PaybackCoreSdk instance, CouponConverter couponConverter) {
    instance.couponConverter = couponConverter;
  }

  public static void injectRestApiCore(PaybackCoreSdk instance, RestApiCore restApiCore) {
    instance.restApiCore = restApiCore;
  }

  /**
   * Same lazy form as injectTrackerDelegate. PaybackCoreSdk resolves it through getErrorCommand
   * when it sets up the error chain of its logout subscription.
   */
  public static void injectErrorCommand(PaybackCoreSdk instance, Lazy<ErrorCommand> errorCommand) {
    instance.errorCommand = errorCommand;
  }

  public static void injectGsonParser(PaybackCoreSdk instance, GsonParser gsonParser) {
    instance.gsonParser = gsonParser;
  }

  public static void injectConfig(PaybackCoreSdk instance, PaybackConfig config) {
    instance.config = config;
  }

  public static void injectDateConverter(PaybackCoreSdk instance, DateConverter dateConverter) {
    instance.dateConverter = dateConverter;
  }

  public static void injectGson(PaybackCoreSdk instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectUserManager(PaybackCoreSdk instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectGeneralRestApiCore(PaybackCoreSdk instance,
      GeneralRestApiCore generalRestApiCore) {
    instance.generalRestApiCore = generalRestApiCore;
  }

  public static void injectDatabasePersister(PaybackCoreSdk instance,
      DatabasePersister databasePersister) {
    instance.databasePersister = databasePersister;
  }

  public static void injectPartnerRepository(PaybackCoreSdk instance,
      PartnerRepository partnerRepository) {
    instance.partnerRepository = partnerRepository;
  }

  public static void injectFeaturedShopRepository(PaybackCoreSdk instance,
      FeaturedShopRepository featuredShopRepository) {
    instance.featuredShopRepository = featuredShopRepository;
  }

  public static void injectPartnerDetailRepository(PaybackCoreSdk instance,
      PartnerDetailRepository partnerDetailRepository) {
    instance.partnerDetailRepository = partnerDetailRepository;
  }

  public static void injectTransactionOverviewManager(PaybackCoreSdk instance,
      TransactionOverviewManager transactionOverviewManager) {
    instance.transactionOverviewManager = transactionOverviewManager;
  }

  public static void injectFeedManager(PaybackCoreSdk instance, FeedManager feedManager) {
    instance.feedManager = feedManager;
  }

  public static void injectUserContextManager(PaybackCoreSdk instance,
      UserContextManager userContextManager) {
    instance.userContextManager = userContextManager;
  }

  public static void injectTeaserManager(PaybackCoreSdk instance, TeaserManager teaserManager) {
    instance.teaserManager = teaserManager;
  }

  public static void injectEncryption(PaybackCoreSdk instance, Encryption encryption) {
    instance.encryption = encryption;
  }

  public static void injectProximityManager(PaybackCoreSdk instance,
      ProximityManager proximityManager) {
    instance.proximityManager = proximityManager;
  }

  public static void injectPushTokenManager(PaybackCoreSdk instance,
      PushTokenManager pushTokenManager) {
    instance.pushTokenManager = pushTokenManager;
  }

  public static void injectApplication(PaybackCoreSdk instance, Application application) {
    // This Application is the one the logout chain starts from, relaunches and passes to the
    // error-handling transformers.
    instance.application = application;
  }

  public static void injectLogoutSubject(PaybackCoreSdk instance, LogoutSubject logoutSubject) {
    instance.logoutSubject = logoutSubject;
  }

  public static void injectDatabase(PaybackCoreSdk instance, AppDatabase database) {
    // A null AppDatabase from the provider is stored as it is; PaybackCoreSdk.clearDatabase checks
    // for null and then skips the reset.
    instance.database = database;
  }

  public static void injectResourceHelper(PaybackCoreSdk instance, ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  @Override
  public void injectMembers(PaybackCoreSdk instance) {
    injectEnvironmentManager(instance, environmentManagerProvider.get());
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    injectEan13CodeGenerator(instance, ean13CodeGeneratorProvider.get());
    injectQrCodeGenerator(instance, qrCodeGeneratorProvider.get());
    // DoubleCheck.lazy returns a Lazy that calls the provider on its first get, caches the result
    // under a lock, and returns that same object on every later get.
    injectTrackerDelegate(instance, DoubleCheck.lazy(trackerDelegateProvider));
    injectCouponManager(instance, couponManagerProvider.get());
    injectCouponConverter(instance, couponConverterProvider.get());
    injectRestApiCore(instance, restApiCoreProvider.get());
    // A new Lazy wrapper is built on each injectMembers call, so a second injection drops any
    // error command already cached by the first.
    injectErrorCommand(instance, DoubleCheck.lazy(errorCommandProvider));
    injectGsonParser(instance, gsonParserProvider.get());
    injectConfig(instance, configProvider.get());
    injectDateConverter(instance, dateConverterProvider.get());
    injectGson(instance, gsonProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectGeneralRestApiCore(instance, generalRestApiCoreProvider.get());
    injectDatabasePersister(instance, databasePersisterProvider.get());
    injectPartnerRepository(instance, partnerRepositoryProvider.get());
    injectFeaturedShopRepository(instance, featuredShopRepositoryProvider.get());
    injectPartnerDetailRepository(instance, partnerDetailRepositoryProvider.get());
    injectTransactionOverviewManager(instance, transactionOverviewManagerProvider.get());
    injectFeedManager(instance, feedManagerProvider.get());
    injectUserContextManager(instance, userContextManagerProvider.get());
    injectTeaserManager(instance, teaserManagerProvider.get());
    injectEncryption(instance, encryptionProvider.get());
    injectProximityManager(instance, proximityManagerProvider.get());
    injectPushTokenManager(instance, pushTokenManagerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectLogoutSubject(instance, logoutSubjectProvider.get());
    // The database and the resource helper written here are what PaybackCoreSdk.clearDatabase uses
    // to empty the tables and refill them through DatabaseInitUtil.
    injectDatabase(instance, databaseProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
  }
}
