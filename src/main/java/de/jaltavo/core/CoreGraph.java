/*
 * Declares the members-injection entry points of the core graph. Each inject(T) makes the
 * implementing Dagger component fill the @Inject fields and methods of an object created outside
 * Dagger, such as an activity, fragment, view, service or receiver. CoreComponent implements this
 * interface directly, and CountrySpecificCoreComponent implements it through
 * CoreGraphCountrySpecificExtensions. An object must be injected before its injected members are
 * read; until then they keep their Java defaults.
 */
package de.jaltavo.core;

import de.jaltavo.core.data.persistence.cache.InvalidateCacheReceiver;
import de.jaltavo.core.fingerprint.fingerprintdialog.FingerprintAuthenticationDialogFragment;
import de.jaltavo.core.push.firebaseconnection.PBFirebaseInstanceIdService;
import de.jaltavo.core.push.firebaseconnection.PBFirebaseMessagingService;
import de.jaltavo.core.push.messagehandling.CouponAssignmentMessageHandler;
import de.jaltavo.core.ui.debug.DebugScreenActivityCore;
import de.jaltavo.core.ui.debug.DebugScreenFragment;
import de.jaltavo.core.ui.ewecore.EWE09Activity;
import de.jaltavo.core.ui.ewecore.EWE09Fragment;
import de.jaltavo.core.ui.forgotsecret.AbstractForgotSecretFragment;
import de.jaltavo.core.ui.forgotsecret.ForgotSecretActivity;
import de.jaltavo.core.ui.inappbrowser.InAppBrowserActivity;
import de.jaltavo.core.ui.login.AbstractLoginFragment;
import de.jaltavo.core.ui.login.AbstractLoginMaskView;
import de.jaltavo.core.ui.login.AbstractReloginMaskView;
import de.jaltavo.core.ui.login.CoreLoginActivity;
import de.jaltavo.core.ui.login.CoreLoginFragment;
import de.jaltavo.core.ui.login.GenericLoginWebViewActivity;
import de.jaltavo.core.ui.login.LoginCaptchaView;
import de.jaltavo.core.ui.snackbar.SnackbarHelper;
import de.jaltavo.core.ui.widget.FocusEditText;
import de.jaltavo.core.ui.widget.PaybackEditText;
import de.jaltavo.core.util.PaybackClickableSpan;

/**
 * Static and binding injects (no providers!) with their corresponding inject(T) methods.
 */
@SuppressWarnings("unused")
public interface CoreGraph {
	void inject(PaybackCoreSdk object);

	void inject(InvalidateCacheReceiver object);

	void inject(FingerprintAuthenticationDialogFragment object);

	void inject(PBFirebaseInstanceIdService object);

	void inject(PBFirebaseMessagingService object);

	void inject(CouponAssignmentMessageHandler object);

	void inject(DebugScreenActivityCore object);

	void inject(DebugScreenFragment object);

	void inject(EWE09Activity object);

	void inject(EWE09Fragment object);

	void inject(AbstractForgotSecretFragment object);

	void inject(ForgotSecretActivity object);

	void inject(InAppBrowserActivity object);

	/**
	 * The same declared-type rule applies to the abstract login fragment and mask views below.
	 */
	void inject(AbstractLoginFragment object);

	void inject(AbstractLoginMaskView object);

	void inject(AbstractReloginMaskView object);

	void inject(CoreLoginActivity object);

	void inject(CoreLoginFragment object);

	void inject(GenericLoginWebViewActivity object);

	void inject(LoginCaptchaView object);

	/**
	 * SnackbarHelper objects are injected here, whereas CoreProviders hands out only a Class of
	 * it.
	 */
	void inject(SnackbarHelper object);

	void inject(FocusEditText object);

	void inject(PaybackEditText object);

	void inject(PaybackClickableSpan object);
}
