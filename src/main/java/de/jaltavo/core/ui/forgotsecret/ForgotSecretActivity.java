/*
 * Hosts ForgotSecretFragment under a toolbar with an up button and the forgot-password title;
 * createIntent builds a plain explicit intent with no extras.
 */
package de.jaltavo.core.ui.forgotsecret;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import de.jaltavo.app.R;
import de.jaltavo.core.CountrySpecificCoreComponent;
import de.jaltavo.core.ui.BaseActivityCore;
import de.jaltavo.core.ui.snackbar.SnackbarHelper;

import javax.inject.Inject;

public class ForgotSecretActivity extends BaseActivityCore {

  @SuppressWarnings("SameParameterValue") public static Intent createIntent(Context context) {
    return new Intent(context, ForgotSecretActivity.class);
  }

  @Inject
  Class<? extends SnackbarHelper> snackbarHelperClass;

  @Override
  protected void injectComponent(CountrySpecificCoreComponent component) {
    component.inject(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_forgot_secret);
    // Registers the injected snackbar helper class with the base activity.
    addHelper(snackbarHelperClass);
    final Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    setTitle(R.string.forgot_secret_pw_screen_title);

    // The fragment is added, with the tag ForgotSecretFragment, only on first creation; after a
    // recreation the fragment manager restores the existing one, so adding again would stack a
    // duplicate.
    if (savedInstanceState == null) {
      final ForgotSecretFragment fragment = new ForgotSecretFragment();
      getSupportFragmentManager()
          .beginTransaction()
          .add(R.id.fragment_container, fragment, "ForgotSecretFragment")
          .commit();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Every item, null or not, is passed on to the superclass and its result returned.
    if (item != null) {
      if (item.getItemId() == R.id.menu_debug_screen) {
      }
    }
    return super.onOptionsItemSelected(item);
  }
}
