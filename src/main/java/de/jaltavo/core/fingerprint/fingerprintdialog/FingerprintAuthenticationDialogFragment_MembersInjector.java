/*
 * Dagger members injector that sets the fragment's package-visible fingerprintManager field from a
 * Provider. injectMembers fetches one instance per call, and the static method allows the field to
 * be set without a Provider.
 */
package de.jaltavo.core.fingerprint.fingerprintdialog;

import javax.inject.Provider;

import dagger.MembersInjector;

import de.jaltavo.core.fingerprint.FingerprintManager;

public final class FingerprintAuthenticationDialogFragment_MembersInjector
    implements MembersInjector<FingerprintAuthenticationDialogFragment> {
  private final Provider<FingerprintManager> fingerprintManagerProvider;

  public FingerprintAuthenticationDialogFragment_MembersInjector(Provider<FingerprintManager> fingerprintManagerProvider) {
    this.fingerprintManagerProvider = fingerprintManagerProvider;
  }

  @Override
  public void injectMembers(FingerprintAuthenticationDialogFragment instance) {
    // Provider.get() runs on each call, so scoping decides whether instances are shared.
    injectFingerprintManager(instance, fingerprintManagerProvider.get());
  }

  public static void injectFingerprintManager(
      FingerprintAuthenticationDialogFragment instance, FingerprintManager fingerprintManager) {
    instance.fingerprintManager = fingerprintManager;
  }
}
