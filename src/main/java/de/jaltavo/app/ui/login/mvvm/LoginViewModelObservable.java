/*
 * Holds the login form state that the layout binds to: alias, secret, processing flag, selected
 * tab, view state, progress flag and login flag. Each setter stores its value and calls
 * notifyPropertyChanged with fixed ids, so bound views re-read the matching getters. Derived
 * getters such as the error resources, isSubmittable and the visibilities compute from the stored
 * fields on each call. Validation is delegated to LoginUtils, and error messages are chosen by the
 * alias and secret types parsed from the current text.
 */
package de.jaltavo.app.ui.login.mvvm;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.annotation.StringRes;
import android.view.View;

import de.jaltavo.app.R;
import de.jaltavo.app.ui.login.utils.interfaces.LoginUtils;
import de.jaltavo.core.common.internal.data.network.api.model.types.AliasType;
import de.jaltavo.core.common.internal.data.network.api.model.types.SecretType;
import de.jaltavo.core.common.internal.util.StringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

public class LoginViewModelObservable extends BaseObservable {

    /**
     * Source-retained marker with no value list; it tags viewState ints but restricts nothing.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewActions {
    }

    private LoginUtils loginUtils;

    private CharSequence            alias       = "";
    private CharSequence            secret      = "";
    private boolean                 processing  = false;
    /**
     * Starts at 0 and resetViewAction returns it there; other numbers are stored by LoginViewModel
     * to request navigation.
     */
    private int                     selectedTab = 0;
    private int                     viewState;
    private boolean                 progressHidden;
    private boolean                 loginEnabled;


    /**
     * Exposes selectedTab under another name; there is no separate view-action field.
     */
    public int getViewAction() {
        return selectedTab;
    }

    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
        notifyPropertyChanged(124);
    }

    public void resetViewAction() {
        // Resets without notifying, so listeners see no change and do not react to the reset
        // itself.
        this.selectedTab = 0;
    }

    @Inject
    public LoginViewModelObservable(final LoginUtils loginUtils) {
        this.loginUtils = loginUtils;
    }

    @Bindable
    public CharSequence getAlias() {
        return this.alias;
    }

    public void setAlias(final CharSequence alias) {
        this.alias = alias;
        notifyPropertyChanged(121);
        notifyPropertyChanged(58);
    }

    @Bindable
    public CharSequence getSecret() {
        return this.secret;
    }

    public void setSecret(final CharSequence secret) {
        this.secret = secret;
        notifyPropertyChanged(87);
        notifyPropertyChanged(58);
    }

    @Bindable
    public @StringRes
    int getAliasError() {
        // 0 means no error. For example, alias "" is blank, so the result is 0 without validating;
        // a non-blank alias failing isValidEmail yields the message LoginUtils picks for its
        // AliasType.
        return !StringUtils.isBlank(getAlias()) && !isAliasValid() ? loginUtils.getInvalidEmailMessage(AliasType.fromString(alias.toString())) : 0;
    }

    @Bindable
    public @StringRes
    int getSecretError() {
        // Same rule as the alias error: blank or valid input gives 0, otherwise LoginUtils picks a
        // message by SecretType.
        return !StringUtils.isBlank(getSecret()) && !isSecretValid() ? loginUtils.getInvalidPasswordMessage(SecretType.fromString(secret.toString())) : 0;
    }


    public int getTitleRes() {
        return R.string.adb_welcome_tour_login;
    }

    @Bindable
    public boolean isSubmittable() {
        // True only when both inputs validate and no request runs; valid inputs while processing
        // give false.
        return this.isSecretValid() && this.isAliasValid() && !this.isProcessing();
    }

    @Bindable
    public boolean isProcessing() {
        return processing;
    }

    public void setProcessing(final boolean processing) {
        this.processing = processing;
        notifyPropertyChanged(97);
        notifyPropertyChanged(58);
    }

    private boolean isAliasValid() {
        // Null-checked because setAlias accepts any CharSequence, including null.
        return alias != null && loginUtils.isValidEmail(alias.toString());
    }

    private boolean isSecretValid() {
        return secret != null && loginUtils.isValidPassword(secret.toString());
    }

    @ViewActions
    @Bindable
    public int getViewState() {
        return viewState;
    }

    public void setViewState(@ViewActions final int viewState) {
        this.viewState = viewState;
        notifyPropertyChanged(90);
    }

    @Bindable
    private boolean isProgressHidden() {
        return progressHidden;
    }

    /**
     * Package-private, so LoginViewModel in this package can set it; it notifies three property
     * ids at once.
     */
    void setProgressHidden(boolean progressHidden) {
        this.progressHidden = progressHidden;
        notifyPropertyChanged(50);
        notifyPropertyChanged(126);
        notifyPropertyChanged(127);
    }

    @Bindable
    public int getProgressVisibility() {
        // The two visibility getters are opposite: for either flag value, one returns VISIBLE and
        // the other GONE.
        return isProgressHidden() ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getContentVisibility() {
        return isProgressHidden() ? View.GONE : View.VISIBLE;
    }

    @Bindable
    public boolean isLoginEnabled() {
        return loginEnabled;
    }

    private void setLoginEnabled(boolean loginEnabled) {
        this.loginEnabled = loginEnabled;
        notifyPropertyChanged(98);
    }

    public void disableLogin() {
        // The only way to change loginEnabled from outside, since its setter is private.
        setLoginEnabled(false);
    }
}
