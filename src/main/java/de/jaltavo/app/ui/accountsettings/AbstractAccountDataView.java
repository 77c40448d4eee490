/*
 * Base for the account-data card. Once a subclass has looked up its views, the member record is
 * fetched from the REST API with the stored user's token, kept in memberResponse, and handed to
 * the subclass to display and to judge as valid and loaded. Tapping the personal-data container
 * either starts that fetch or, when a record is already held, opens the edit screen with the
 * record serialized as JSON. The loading flag is set around each request; it blocks taps during a
 * fetch and hides the edit icon. While attached to a window, the view listens on the default
 * EventBus, and login-confirmed and reload events trigger a fetch.
 */
package de.jaltavo.app.ui.accountsettings;

import android.content.Context;
import android.content.Intent;
import android.databinding.BindingMethods;
import android.support.annotation.Keep;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.PBApplication;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.accountoverview.MyAccountChangeDataActivity;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetMemberResponse;
import de.jaltavo.core.common.internal.util.DateConverter;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.events.LoginConfirmedEvent;
import de.jaltavo.core.events.ReloadViewEvent;
import de.jaltavo.core.reactive.Transformers;
import de.jaltavo.core.reactive.commands.ErrorCommand;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;
import javax.inject.Provider;

import timber.log.Timber;

@BindingMethods({})
public abstract class AbstractAccountDataView extends LinearLayout {
    // Result of the last isUserDataValid check made through setValidData.
    @Keep
    protected boolean mValidData = false;
    // True once a record has passed isUserDataLoaded; each response handled by loadMember first
    // resets it to false.
    @Keep
    protected boolean mIsDataLoaded = false;

    @Inject
    SharedPrefManager sharedPrefManager;
    @Inject
    RestApiCore restApi;
    @Inject
    Provider<ErrorCommand> errorCommandProvider;
    @Inject
    Gson gson;
    @Inject
    UserContextManager userContextManager;
    @Inject
    DateConverter dateConverter;
    @Inject
    PhoneNumberUtil phoneNumberUtil;

    // Record from the last successful fetch or from setMemberInformation. Null means none is held,
    // so a tap fetches instead of opening the edit screen.
    private GetMemberResponse memberResponse;
    // True from subscription until the request terminates; while it is set, the tap handler
    // ignores clicks.
    private boolean loading;
    private OnValidDataChangedListener validDataListener;

    public AbstractAccountDataView(Context context) {
        this(context, null);
    }

    public AbstractAccountDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractAccountDataView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Dependencies are filled in here, before any listener, event or fetch can use them.
        PBApplication.getInstance().getGraph().inject(this);
    }

    abstract void bindViews();

    // Views are looked up and the click listener is attached before the record is stored. The
    // record is only kept here; writing it into views is left to bindMemberData.
    public final void setMemberInformation(GetMemberResponse memberInformation) {
        bindViews();
        setupPersonalClickListener();
        this.memberResponse = memberInformation;
    }

    abstract void bindMemberData(User user, GetMemberResponse memberInformation);

    public GetMemberResponse getMemberInformation() {
        return memberResponse;
    }

    /**
     * Formats the given phone number to the specified {@code numberingFormat}.
     *
     * @param phoneNumber     the phone number to format.
     * @param countryCode     the two letter ISO code of the country, e.g. US.
     * @param numberingFormat the {@link PhoneNumberUtil.PhoneNumberFormat} to use.
     * @return the formatted phone number or an empty string if it cannot be parsed.
     */
    protected String formatPhoneNumber(String phoneNumber, String countryCode, PhoneNumberUtil.PhoneNumberFormat numberingFormat) {
        String formattedPhoneNumber = "";
        try {
            Phonenumber.PhoneNumber formattedNumber = phoneNumberUtil.parse(phoneNumber, countryCode);
            formattedPhoneNumber = phoneNumberUtil.format(formattedNumber, numberingFormat);
        } catch (NumberParseException e) {
            // Failure is only logged as a warning, and the empty default set above is returned, so
            // callers can put the result into a view without a null check.
            Timber.w(e, "Unable to parse phone number: %s", phoneNumber);
        }

        return formattedPhoneNumber;
    }

    @Keep
    public abstract boolean isUserDataValid(GetMemberResponse data);

    @Keep
    public abstract boolean isUserDataLoaded(GetMemberResponse data);

    // Without a record, a tap loads one for the user stored under "User", or for a blank User if
    // nothing is stored. With a record, a tap passes it to the edit activity as a Gson JSON
    // string.
    private void setupPersonalClickListener() {
        findViewById(R.id.my_account_data_personal_container).setOnClickListener(v -> {
            if (!loading) {
                if (memberResponse == null) {
                    loadMember(sharedPrefManager.getOrDefault("User", User.class, new User()));
                } else {
                    Intent changeAccountDataIntent = MyAccountChangeDataActivity.createIntent(getContext(), gson.toJson(memberResponse));
                    getContext().startActivity(changeAccountDataIntent);
                }
            }
        });
    }

    // Fetches only for a non-null user and only when no record is held yet, so repeated login
    // events do not refetch.
    private void setData(User user) {
        if (user != null) {
            if (memberResponse == null) {
                loadMember(user);
            }
        }
    }

    // The edit icon is visible only when idle and a record is held; INVISIBLE keeps its layout
    // space so the row does not shift.
    private void setLoading(boolean loading) {
        this.loading = loading;
        findViewById(R.id.my_account_edit_icon).setVisibility(!loading && memberResponse != null ? View.VISIBLE : View.INVISIBLE);
    }

    // The request runs through the shared single and error-handling transformers, and loading
    // stays true from subscribe until success or error. On a response with a body, the record is
    // stored, shown, validated (which notifies the listener) and checked as loaded. Errors go to a
    // new ErrorCommand from the provider, tagged with the overview tracking page.
    void loadMember(User user) {
        restApi
                .getMember(user.getToken())
                .compose(Transformers.singleTransformer())
                .compose(Transformers.withErrorHandling(getContext()))
                .doOnSubscribe((Consumer<Disposable>) disposable -> setLoading(true))
                .doAfterTerminate(() -> setLoading(false))
                .subscribe((response) -> {
                    // Cleared first so a response without a body reports not loaded and leaves the
                    // previous record in place.
                    mIsDataLoaded = false;
                    if (response.body() != null) {
                        memberResponse = response.body();
                        bindMemberData(user, memberResponse);
                        setValidData(response.body());
                        mIsDataLoaded = isUserDataLoaded(response.body());
                    }
                },
                        errorCommandProvider.get().setTrackingPageRes(R.string.adb_myaccount_overview)
                );
    }

    // The listener is told after every check, even when the result is the same as before.
    protected void setValidData(GetMemberResponse data) {
        mValidData = isUserDataValid(data);
        if (validDataListener != null) {
            validDataListener.onValidDataChanged(mValidData);
        }
    }

    // Only one listener is kept: a new one replaces the old, and null removes it.
    public void setValidDataChangedListener(OnValidDataChangedListener listener) {
        this.validDataListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with unregister on detach, so a view that is off screen receives no events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(LoginConfirmedEvent e) {
        // Fetch data from backend.
        setData(sharedPrefManager.getOrDefault("User", User.class, new User()));
    }

    // Unlike the login event, this always refetches, even when a record is already held.
    public void onEvent(ReloadViewEvent e) {
        loadMember(sharedPrefManager.getOrDefault("User", User.class, new User()));
    }

    // Called with the outcome of each validity check made by setValidData.
    public interface OnValidDataChangedListener {
        void onValidDataChanged(boolean validData);
    }
}
