/*
 * Login screen fragment that adds its own injection and a forgot-password action. newInstance
 * stores the mode under the LoginMode key. onCreate injects the two fields through the shared
 * component after super.onCreate, and onForgotPassword opens ForgotSecretActivity for a result.
 */
package de.jaltavo.core.ui.login;

import android.os.Bundle;
import android.support.annotation.Nullable;

import de.jaltavo.core.PaybackCoreSdk;
import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.events.ReloadViewEvent;
import de.jaltavo.core.ui.forgotsecret.ForgotSecretActivity;
import de.jaltavo.core.util.networking.NetworkUtils;

import javax.inject.Inject;

/**
 * Fragment for the login screen.
 *
 */
public class CoreLoginFragment extends AbstractLoginFragment {

    @Inject
     NetworkUtils networkUtils2;

    @Inject
     EnvironmentManager environmentManager;

    public static CoreLoginFragment newInstance(@LoginMode int mode) {
        Bundle args = new Bundle(1);
        args.putInt(LoginMode.class.getSimpleName(), mode);
        CoreLoginFragment fragment = new CoreLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The injected fields stay null until this line, so code that runs inside super.onCreate
        // cannot use them.
        PaybackCoreSdk.getInstance().getComponent().inject(this);
    }

    @Override
    void onForgotPassword() {
        // Started for a result with request code 1000, which the result handling must match.
        startActivityForResult(ForgotSecretActivity.createIntent(getActivity()), 1000);
    }

    /**
     * Reload events reach this fragment and cause no action.
     */
    @Override
    public void onEvent(ReloadViewEvent event) {

    }
}
