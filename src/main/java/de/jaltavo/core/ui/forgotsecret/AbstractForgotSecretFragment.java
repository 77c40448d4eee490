/*
 * Base screen for asking to reset a forgotten secret. The user enters an alias and, when the
 * subclass wants one, a captcha, and submit sends them to the forgot-password API. Subclasses
 * choose the alias validator, its input type, whether a captcha is used and whether the request
 * names a password secret. A loaded captcha's id is stored as a view tag that validation and
 * submission read, and submit stays disabled until the checks pass. Success finishes the activity
 * with RESULT_OK; failure ends loading and may reload the captcha.
 */
package de.jaltavo.core.ui.forgotsecret;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.FloatingActionButton;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import de.jaltavo.app.R;
import de.jaltavo.app.ui.util.GlideApp;
import de.jaltavo.core.CoreGraph;
import de.jaltavo.core.PaybackCoreSdk;
import de.jaltavo.core.common.internal.data.network.api.model.responses.ForgotPasswordResponse;
import de.jaltavo.core.common.internal.data.network.api.model.types.AliasType;
import de.jaltavo.core.common.internal.data.network.api.model.types.PrincipalSecretType;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.network.api.CaptchaUrlBuilder;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.reactive.ApiError;
import de.jaltavo.core.reactive.Command;
import de.jaltavo.core.reactive.Transformers;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.tracking.omniture.OmnitureTracker;
import de.jaltavo.core.tracking.omniture.TrackingContext;
import de.jaltavo.core.ui.BaseFragmentCore;
import de.jaltavo.core.ui.listener.SimpleTextChangedListener;
import de.jaltavo.core.ui.validation.ValidationResult;
import de.jaltavo.core.ui.validation.Validator;
import de.jaltavo.core.ui.widget.DrawableInputFormView;
import de.jaltavo.core.ui.widget.FocusEditText;
import de.jaltavo.core.ui.widget.ProgressButtonWidget;
import de.jaltavo.core.ui.widget.TextInputFormView;
import de.jaltavo.core.util.ErrorCode;
import de.jaltavo.core.util.WhiteToColorBitmapConverter;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Provider;

import retrofit2.Response;

import timber.log.Timber;

public abstract class AbstractForgotSecretFragment extends BaseFragmentCore implements TrackingContext {
  @Inject
  UserContextManager userContextManager;
  @Inject
  TrackerDelegate trackerDelegate;
  @Inject
  RestApiCore restApi;
  @Inject
  CaptchaUrlBuilder captchaUrlBuilder;
  @Inject
  Provider<ErrorCommand> errorCommandProvider;
  DrawableInputFormView aliasInput;
  private TextInputFormView captchaInput;
  private ProgressButtonWidget submitButton;
  private ImageView captchaImage;
  private FloatingActionButton captchaRefreshButton;

  private void inject(CoreGraph component) {
    component.inject(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs in onCreate, before onCreateView, so restApi and the other fields are set
    // when views and listeners are prepared.
    inject(PaybackCoreSdk.getInstance().getComponent());
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View rootView = inflater.inflate(R.layout.fragment_forgot_secret, container, false);
    bindViews(rootView);
    setupListeners();
    // Starts disabled; only updateAliasState or updateCaptchaState enable it once the input
    // validates.
    submitButton.setButtonEnabled(false);
    // Without a captcha the whole captcha block is hidden; validation and submission skip it too.
    rootView.findViewById(R.id.login_captcha_container).setVisibility(hasCaptcha() ? View.VISIBLE : View.GONE);
    return rootView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    loadCaptcha();
    // A subclass input type of EditorInfo.TYPE_NULL switches the alias field to numeric input; any
    // other value leaves the field as inflated.
    if (getInputType() == EditorInfo.TYPE_NULL) {
      aliasInput.getFocusEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Resets the loading state whenever the screen resumes, re-enabling the inputs and hiding
    // progress.
    setLoading(false);
  }

  private void bindViews(View view) {
    aliasInput = (DrawableInputFormView) view.findViewById(R.id.forgotsecret_alias);
    submitButton = (ProgressButtonWidget) view.findViewById(R.id.forgotsecret_submit);
    captchaInput = (TextInputFormView) view.findViewById(R.id.captcha_input);
    captchaImage = (ImageView) view.findViewById(R.id.captcha_code);
    captchaRefreshButton = (FloatingActionButton) view.findViewById(R.id.captcha_refresh);
  }

  private void setupListeners() {
    // Focus loss passes null, so updateAliasState may then show the alias error; focus gain and
    // typing pass aliasInput, which suppresses it.
    aliasInput.getFocusEditText().setCustomFocusChangeListener((v, hasFocus) -> updateAliasState(hasFocus ? aliasInput : null));

    aliasInput.getFocusEditText().addTextChangedListener(new SimpleTextChangedListener() {
      @Override
      public void onTextChanged(CharSequence s) {
        updateAliasState(aliasInput);
      }
    });

    ((FocusEditText) captchaInput.getEditText()).setCustomFocusChangeListener((v, hasFocus) -> updateCaptchaState(hasFocus ? captchaInput : null));

    captchaInput.getEditText().addTextChangedListener(new SimpleTextChangedListener() {
      @Override
      public void onTextChanged(CharSequence s) {
        updateCaptchaState(captchaInput);
      }
    });

    submitButton.setButtonOnClickListener(v -> submitForgotPassword());
    // Fetches a new captcha; loadCaptcha does nothing when hasCaptcha is false.
    captchaRefreshButton.setOnClickListener(view -> loadCaptcha());
  }

  private void loadCaptcha() {
    // On success the input is cleared and the new captcha id is stored as a tag under
    // R.id.captcha_id, the tag that validation checks and submit sends. The image comes through
    // Glide from the builder's URL, recoloured with grey_15.
    if (hasCaptcha()) {
      addDisposable(restApi.createCaptcha()
          .compose(Transformers.withErrorHandling(getContext()))
          .compose(Transformers.singleTransformer())
          .subscribe(rsp -> {
            captchaInput.setText("");
            captchaInput.setTag(R.id.captcha_id, rsp.body().captcha.captchaID);

            GlideApp.with(this)
                .load(captchaUrlBuilder.buildUrl(rsp.body().captcha))
                .transform(new WhiteToColorBitmapConverter(getActivity(), R.color.grey_15))
                .into(captchaImage);
          }, e -> {
            // A failed captcha request ends the activity with result code 1000.
            Timber.d(e, "could not load captcha");
            getActivity().setResult(1000);
            getActivity().finish();
          }));
    }
  }

  /**
   * True sends PASSWORD as the secret type; false sends null.
   */
  public abstract boolean isPasswordLogin();

  public abstract int getInputType();

  public abstract Validator getValidator();

  /**
   * Recomputes the submit state from both fields, showing the alias error only when input is not
   * aliasInput. With a captcha, the text is trimmed and stripped of spaces and must then be
   * exactly 4 characters, and a captcha id tag must exist. For example, " ab 12 " becomes "ab12"
   * and passes, while "ab1" fails.
   */
  private void updateAliasState(DrawableInputFormView input) {
    if (isAdded()) {
      String memberNumberVal = aliasInput.getFocusEditText().getText().toString();
      ValidationResult memberNumberResult = getValidator().validate(memberNumberVal);

      boolean isInputFilled = !StringUtils.isBlank(memberNumberVal);
      boolean isValid = memberNumberResult.isValid();

      if (!memberNumberResult.isValid() && memberNumberResult.isShowMessage() && input != aliasInput) {
        aliasInput.setError(memberNumberResult.getMessage());
      }

      if (hasCaptcha()) {
        String captcha = captchaInput.getText().toString().trim().replace(" ", "");
        boolean isCaptchaValid = captcha.length() == 4;

        boolean captchaEmpty = StringUtils.isBlank(captcha) || captchaInput.getTag(R.id.captcha_id) == null;
        isInputFilled &= !captchaEmpty;

        isValid = isCaptchaValid & isValid;
      }

      submitButton.setButtonEnabled(isInputFilled && isValid);
    }
  }

  /**
   * Same checks as updateAliasState, except that an invalid alias shows its error on every captcha
   * focus or text change.
   */
  private void updateCaptchaState(TextInputFormView input) {
    if (isAdded()) {
      String memberNumberVal = aliasInput.getFocusEditText().getText().toString();
      ValidationResult memberNumberResult = getValidator().validate(memberNumberVal);

      boolean isInputFilled = !StringUtils.isBlank(memberNumberVal);
      boolean isValid = memberNumberResult.isValid();

      if (!memberNumberResult.isValid() && memberNumberResult.isShowMessage()) {
        aliasInput.setError(memberNumberResult.getMessage());
      }

      if (hasCaptcha()) {
        String captcha = captchaInput.getText().toString().trim().replace(" ", "");
        boolean isCaptchaValid = captcha.length() == 4;

        boolean captchaEmpty = StringUtils.isBlank(captcha) || captchaInput.getTag(R.id.captcha_id) == null;
        isInputFilled &= !captchaEmpty;

        isValid = isCaptchaValid & isValid;
      }

      submitButton.setButtonEnabled(isInputFilled && isValid);
    }
  }

  /**
   * When false, no captcha is loaded, shown or validated, and empty strings are sent for captcha
   * id and text.
   */
  public abstract boolean hasCaptcha();

  private void submitForgotPassword() {
    // Loading disables both inputs and shows progress until success or error resets it.
    setLoading(true);

    final String aliasVal = aliasInput.getFocusEditText().getText().toString();

    String captchaId = "";
    String captcha = "";

    if (hasCaptcha()) {
      captcha = captchaInput.getEditText().getText().toString();
      // The tag exists here because validation keeps submit disabled until a captcha id is stored.
      captchaId = captchaInput.getTag(R.id.captcha_id).toString();
    }

    final String finalCaptchaId = captchaId;
    final String captchaText = captcha;
    addDisposable(forgotPassword(isPasswordLogin() ? PrincipalSecretType.PASSWORD : null, aliasVal, finalCaptchaId, captchaText)
        .subscribe(rsp -> onForgotPasswordSuccess(rsp), e -> onForgotPasswordError(e)));
  }

  private Single<Response<ForgotPasswordResponse>> forgotPassword(PrincipalSecretType secretType, String aliasVal, String captchaId, String captchaText) {
    // The AliasType is derived from the alias text itself; the call then passes through error
    // handling and the shared single transformer.
    return restApi.forgotPassword(secretType, aliasVal, AliasType.fromString(aliasVal), captchaId, captchaText)
        .compose(Transformers.withErrorHandling(getContext()))
        .compose(Transformers.singleTransformer());
  }

  private void onForgotPasswordSuccess(Response<ForgotPasswordResponse> rsp) {
    setLoading(false);
    trackResetInitiated();
    getActivity().setResult(Activity.RESULT_OK);
    getActivity().finish();
  }

  private void onForgotPasswordError(Throwable e) {
    // The error command tracks against this screen's view id with no extra parameters and has its
    // login dialog disabled.
    ErrorCommand errorCommand = errorCommandProvider.get()
        .setTrackingPageRes(getOmnitureViewId())
        .setTrackingParams(new String[0])
        .disableLoginDialog();

    // An inline command sees the error first, ending loading and reloading the captcha when
    // needed; it returns Continue and is linked to errorCommand through setNext.
    new Command<Throwable>() {
      @Override
      protected Result process(Throwable throwable) {
        setLoading(false);
        handleApiError(throwable);
        return Result.Continue;
      }
    }
        .setNext(errorCommand)
        .accept(e);
  }

  private void handleApiError(Throwable throwable) {
    // Only API errors with code LOY00039 or LOY00040 trigger a captcha reload; other errors keep
    // the current captcha.
    if (throwable instanceof ApiError && ErrorCode.LOY00039.equals(((ApiError) throwable).getErrorCode()) ||
        throwable instanceof ApiError && ErrorCode.LOY00040.equals(((ApiError) throwable).getErrorCode())) {
      // reload the captcha
      loadCaptcha();
    }
  }

  private void setLoading(boolean loading) {
    aliasInput.getFocusEditText().setEnabled(!loading);
    captchaInput.getEditText().setEnabled(!loading);

    if (loading) {
      submitButton.showProgress();
    } else {
      submitButton.hideProgress();
    }
  }

  @StringRes
  @Override
  public int getOmnitureViewId() {
    return R.string.adb_forgot_secret;
  }

  private void trackResetInitiated() {
    // Tracks the reset-initiated page action on this screen with no extra parameters.
    trackerDelegate.trackAction(TrackerDelegate.wrapBundle(OmnitureTracker.TAG,
        OmnitureTracker.pageActionBundle(getOmnitureViewId(), R.string.adb_resetsecretinitiate, new String[0])));
  }
}
