package de.jaltavo.app.ui.onlineshopping.detail;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;

import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.app.databinding.OnlineshoppingDetailActivityBinding;
import de.jaltavo.app.ui.BaseMvvmActivity;
import de.jaltavo.core.data.user.UserMissingException;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.ui.inappbrowser.InAppBrowserActivity;
import de.jaltavo.core.util.PlaceholderHelper;
import de.jaltavo.core.util.UrlReplaceManager;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Displays the details of an online shopping {@link de.jaltavo.core.data.partner.Partner}
 * and handles the jump to its shop.
 */
public class OnlineShoppingDetailActivity extends BaseMvvmActivity<OnlineShoppingDetailViewModel> {

  @Inject
  UrlReplaceManager urlReplaceManager;

  @Inject
  LogoutSubject logoutSubject;

  @Inject
  PlaceholderHelper placeholderHelper;

  /**
   * The factory method to generate the intent for this activity based on the given online shopping id.
   * @param context to start activity from.
   * @param onlineShoppingId Id from the partner.
   * @return the {@link Intent} to start the activity or null if no id is given.
   */
  public static Intent createIntent(final Context context, final String onlineShoppingId) {
    // Returns null for a null id, so callers must check before starting it.
    Intent intent = null;

    if (onlineShoppingId != null) {
      intent = new Intent(context, OnlineShoppingDetailActivity.class);
      // The key is a bare string literal, so any reader must use the same literal.
      intent.putExtra("onlineshopping_id", onlineShoppingId);
    }

    return intent;
  }

  @Override
  protected void injectGraph(PBGraph pbGraph) {
    pbGraph.inject(this);
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    OnlineshoppingDetailActivityBinding detailFragment =
        DataBindingUtil.setContentView(this, R.layout.onlineshopping_detail_activity);
    // The view model is bound before the toolbar becomes the action bar.
    detailFragment.setViewModel(getViewModel());
    setSupportActionBar(detailFragment.toolbar);
    final ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  /**
   * Notifies the activity if any property in the view model was changed (is used for {@link OnlineShoppingDetailViewModel}
   * to start the jump to the shop URL.
   * @param observable the observable whose property was changed.
   * @param i property ID of the changed property.
   */
  @Override
  protected void onPropertyChanged(Observable observable, int i) {
    // property id from the generated BR class
    if (i == 124) {
      // Only index 1 starts the jump; 0 and any other index do nothing.
      switch (getViewModel().getDetailObservable().getSelectedIndex()) {
        case 0:
          break;
        case 1:
          jumpToShop();
          break;
        default:
          break;
      }
    }
  }

  private void jumpToShop() {
    // The value read here is used as the URL template.
    String jumpToShopUrl = getViewModel().getDetailObservable().getJumpToShopText();
    // The transaction id placeholder is filled before the access code and shopping context are
    // applied.
    String resolvedJumpToShopUrl = placeholderHelper.replaceTransactionId(jumpToShopUrl, getViewModel().getDetailObservable().getTransactionId());
    try {
      // If anything in this block throws UserMissingException, no URL is opened and logout starts
      // instead.
      userManager.getUser();
      // Enabled opens the URL in an external VIEW activity; otherwise the in-app browser is used,
      // told whether the partner app is installed.
      if (getViewModel().getDetailObservable().isJumpToShopEnabled()) {
        getCompositeDisposable().add(urlReplaceManager.setUrl(resolvedJumpToShopUrl)
                   .applyAccessCode()
                   .replaceShoppingContext(getViewModel().getDetailObservable().getPartnerShortName())
                   .getUrlSingle().subscribe((String url) -> {
            // Runs only when the URL Single emits, so the activity starts asynchronously.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
          }));
      } else {
        getCompositeDisposable().add(urlReplaceManager.setUrl(resolvedJumpToShopUrl)
                   .applyAccessCode()
                   .replaceShoppingContext(getViewModel().getDetailObservable().getPartnerShortName())
                   .getUrlSingle()
                   .subscribe((String url) -> startActivity(InAppBrowserActivity.createIntent(this,
                                                                                     Uri.parse(url),
                                                                                     getViewModel().getDetailObservable()
                                                                                         .isAppInstalled()))));
      }
    } catch (UserMissingException e) {
      // The resolved URL is logged before logout begins.
      Timber.e("User is null, will start the logout stream and wont jump to shop: %s", resolvedJumpToShopUrl);
      logoutSubject.logout();
    }
  }
}
