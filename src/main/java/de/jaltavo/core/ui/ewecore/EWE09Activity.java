/*
 * Hosts EWE09Fragment under a titled toolbar and hands it the token that createIntent placed in
 * the intent extras under the TOKEN key.
 */
package de.jaltavo.core.ui.ewecore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import de.jaltavo.app.R;
import de.jaltavo.core.CountrySpecificCoreComponent;
import de.jaltavo.core.ui.BaseActivityCore;
import de.jaltavo.core.ui.snackbar.SnackbarHelper;

import javax.inject.Inject;

public class EWE09Activity extends BaseActivityCore
{
  @Inject
  Class<? extends SnackbarHelper> snackbarHelperClass;

  public static Intent createIntent(final Context context, final String token)
  {
    Intent intent = new Intent(context, EWE09Activity.class);
    intent.putExtra(TOKEN, token);
    return intent;
  }

  private static final String TOKEN = "TOKEN";
  /**
   * Assigned only when the fragment is first added; after a recreation it stays null because the
   * fragment manager restores the old fragment instead.
   */
  EWE09Fragment fragment;

  @Override
  protected void injectComponent(CountrySpecificCoreComponent component)
  {
    component.inject(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_ewe09);
    // Relies on snackbarHelperClass having been injected by this point.
    addHelper(snackbarHelperClass);
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    toolbar.setTitle(R.string.permission_ewe09_title);
    setSupportActionBar(toolbar);
    //noinspection ConstantConditions
    getSupportActionBar().setDisplayShowTitleEnabled(true);

    if (getIntent() == null)
    {
      finish();
    }
    else if (savedInstanceState == null)
    {
      // Adding only when savedInstanceState is null keeps a restored activity from putting a
      // second fragment into fragment_container.
      fragment = EWE09Fragment.newInstance(getIntent().getExtras().getString(TOKEN));

      getSupportFragmentManager().beginTransaction()
          .add(R.id.fragment_container, fragment).commit();
    }
  }
}
