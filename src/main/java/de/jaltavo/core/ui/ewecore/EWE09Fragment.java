/*
 * Asks the user to grant the EWE09 permission, using a token from the fragment arguments or,
 * failing that, from the current user. Agreeing sends one consent entry to the REST API, then
 * tracks it, invalidates cached config data, posts a sticky ReloadViewEvent and closes the
 * activity. Disagreeing logs the user out and tracks the logout. Injection and the token lookup
 * both happen in onCreate, and the token resolved there is what onAgreeClicked sends.
 */
package de.jaltavo.core.ui.ewecore;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.R;
import de.jaltavo.core.CoreGraph;
import de.jaltavo.core.common.internal.data.network.api.model.types.EntitlementConsentType;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.user.UserMissingException;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.events.ReloadViewEvent;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.reactive.Transformers;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.ui.BaseFragmentCore;
import de.jaltavo.core.ui.widget.ProgressButtonWidget;
import de.jaltavo.core.ui.widget.ProgressButtonWidgetGrey;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import timber.log.Timber;

public class EWE09Fragment extends BaseFragmentCore
{
  final private static String TOKEN = "TOKEN";

  @Inject
  protected RestApiCore restApi;
  @Inject
  PaybackConfig paybackConfig;
  @Inject
  SharedPrefManager sharedPrefManager;
  @Inject
  Provider<ErrorCommand> errorCommandProvider;
  @Inject
  UserContextManager userContextManager;
  @Inject
  UserManager userManager;
  @Inject
  TrackerDelegate trackerDelegate;
  @Inject
  LogoutSubject logoutSubject;

  /**
   * Resolved once in onCreate and sent with the consent update.
   */
  private String token;
  private ProgressButtonWidget agreeButton;
  private ProgressButtonWidgetGrey disagreeButton;

  public static EWE09Fragment newInstance(final String token)
  {
    final EWE09Fragment fragment = new EWE09Fragment();
    final Bundle args = new Bundle();
    args.putString(TOKEN, token);
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    return inflater.inflate(R.layout.fragment_ewe09, container, false);
  }

  protected void inject(CoreGraph component)
  {
    component.inject(this);
  }

  @Override
  public void onCreate(final Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Injection has to come first because the fallback below reads userManager.
    inject(getComponent());

    token = getArguments().getString(TOKEN);
    // When the argument token is blank, the user's token is used instead; if that is blank too,
    // the activity is finished.
    if (StringUtils.isBlank(token))
    {
      try
      {
        User user = userManager.getUser();
        if (!StringUtils.isBlank(user.getToken()))
        {
          token = user.getToken();
        }
        else
        {
          Timber.e("No token in EWE screen, killing the screen");
          getActivity().finish();
        }
      }
      catch (UserMissingException e)
      {
        // Without a user, the disagree path (logout and tracking) runs before finishing; no views
        // exist yet at this point, so disagreeButton is still null.
        onDisagreeClicked();
        Timber.e("No token in EWE screen, killing the screen");
        getActivity().finish();
      }
    }

  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    agreeButton = (ProgressButtonWidget) view.findViewById(R.id.ewe09_agree_btn);
    agreeButton.setButtonOnClickListener(v -> onAgreeClicked());

    disagreeButton = (ProgressButtonWidgetGrey) view.findViewById(R.id.ewe09_disagree_btn);
    disagreeButton.setButtonOnClickListener(v -> onDisagreeClicked());
  }

  private void onDisagreeClicked()
  {
    // The null checks cover the call from onCreate, which happens before onViewCreated assigns the
    // button.
    if (disagreeButton != null) disagreeButton.showProgress();
    logoutSubject.logout();
    trackerDelegate.omnitureAction(R.string.adb_logout)
        .setViewId(getOmnitureViewId()).track();
    if (disagreeButton != null) disagreeButton.hideProgress();
  }

  private void onAgreeClicked()
  {
    agreeButton.showProgress();
    // The request carries a list with exactly one entry: short name EWE09, consent status 1.
    List<EntitlementConsentType> types = new ArrayList<>();
    EntitlementConsentType type = new EntitlementConsentType();
    type.entitlementShortName = "EWE09";
    type.entitlementConsentStatus = 1;
    types.add(type);

    // The call goes through the shared single and error-handling transformers and is registered
    // with addDisposable; errors go to an ErrorCommand taken from the provider when subscribing.
    addDisposable(restApi.updateEntitlementConsents(token, types)
        .compose(Transformers.singleTransformer())
        .compose(Transformers.withErrorHandling(getContext()))
        .doFinally(() -> {
          // Runs in doFinally, so progress is hidden after both success and error.
          agreeButton.hideProgress();
        })
        .subscribe(
            t -> {
              trackConsentGranted();
              paybackConfig.invalidateAllCachedData();
              postDelayed(
                  () -> {
                    // Sticky posting keeps the last ReloadViewEvent in EventBus, so subscribers
                    // that register after this activity finishes still get it; the post is
                    // scheduled through postDelayed with zero delay rather than made inline.
                    EventBus.getDefault().postSticky(new ReloadViewEvent());
                  }, 0);
              getActivity().finish();
            }, errorCommandProvider.get())
    );
  }

  private void trackConsentGranted()
  {
    // Tracks the grant as an action on the permission overlay view, with the EWE09 tracking string
    // under product.permission.
    trackerDelegate.omnitureAction(R.string.adb_consentgrant)
        .setViewId(getOmnitureViewId())
        .withString("product.permission", getString(R.string.adb_ewe09)).track();
  }

  @StringRes
  @Override
  public int getOmnitureViewId()
  {
    // Resource id used as the view id for every tracking call in this fragment.
    return R.string.adb_permission_overlay;
  }
}
