package de.jaltavo.core.fingerprint.fingerprintdialog;

import dagger.MembersInjector;

import de.jaltavo.core.fingerprint.FingerprintManager;

/**
 * Sets the injected field directly, which is why fingerprintManager is not private in the
 * fragment.
 */
public final class FingerprintAuthenticationDialogFragment_MembersInjector
    implements MembersInjector<FingerprintAuthenticationDialogFragment> {
  public static void injectFingerprintManager(
      FingerprintAuthenticationDialogFragment instance, FingerprintManager fingerprintManager) {
    instance.fingerprintManager = fingerprintManager;
  }
}
