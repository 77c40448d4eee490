/*
 * Lets the user pick a topic from a fixed list and write a message, then sends both as a service
 * record and closes the screen on success. ContactFormMapper turns the chosen topic text into the
 * group id and reason code sent to the server. The topic field accepts no typing and is filled
 * from a single-choice dialog. Two text watchers keep the submit button enabled only while both
 * fields hold text, and show a remaining-character counter near the limit. Views are bound in
 * onViewCreated before setupViews and setupListeners, which both depend on them.
 */
package de.jaltavo.app.ui.contactform;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.BaseFragment;
import de.jaltavo.app.util.ContactFormMapper;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.user.UserMissingException;
import de.jaltavo.core.events.ReloadViewEvent;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.reactive.manager.RestApiCoreManager;
import de.jaltavo.core.ui.snackbar.ShowSnackbarEvent;
import de.jaltavo.core.ui.snackbar.SnackbarType;
import de.jaltavo.core.ui.widget.PaybackEditText;
import de.jaltavo.core.ui.widget.ProgressImage;
import de.jaltavo.core.util.SpanableUtils;
import de.jaltavo.core.util.UiUtil;

import io.reactivex.observers.DisposableCompletableObserver;

import javax.inject.Inject;

public class ContactFormFragment extends BaseFragment {
    public static Fragment newInstance() {
        return new ContactFormFragment();
    }

    @BindView(R.id.cf_faq_hint)
    TextView mEmptyFocus;

    @BindView(R.id.cf_topic_label)
    TextView mTopicLabel;

    @BindView(R.id.cf_msg_length)
    TextView mLengthInfo;

    @BindView(R.id.cf_topic)
    PaybackEditText mTopic;

    @BindView(R.id.cf_input)
    PaybackEditText mInput;

    @BindView(R.id.cf_submit)
    ProgressImage mSubmitBtn;

    @Inject
    RestApiCoreManager restApiCoreManager;

    @Inject
    UserManager userManager;

    @Inject
    LogoutSubject logoutSubject;

    @BindView(R.id.cf_scroll)
    ScrollView mScrollView;

    /**
     * Character limit read from resources in onViewCreated; it drives the hint, the counter text
     * and the counter's colour thresholds.
     */
    private int maxTextLength;
    /**
     * Created in setupViews; it maps each topic between its display text, its list index, its id
     * and its code.
     */
    private ContactFormMapper mapper;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_contact_form;
    }

    @Override
    protected void injectGraph(PBGraph graph) {
        graph.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        maxTextLength = getResources().getInteger(R.integer.contact_text_max_char);

        ButterKnife.bind(this, view);

        setupViews();
        setupListeners();
    }

    private void setupViews() {
        // Input type 0 disables keyboard text entry, so the topic field acts as a selector that
        // only the dialog fills.
        mTopic.setInputType(0);
        // Starts disabled because both fields are empty; only the text watchers enable it.
        mSubmitBtn.setButtonEnabled(false);

        mapper = new ContactFormMapper(getContext(),
                R.array.service_request_group,
                R.array.service_request_reason,
                R.array.service_request_string);

        // The hint shows the limit with its digits grouped by StringUtils.
        mInput.setHint(getString(R.string.more_contact_form_textarea_hint, StringUtils.groupDigits(maxTextLength)));

        SpanableUtils.setHtmlText(mEmptyFocus, mEmptyFocus.getText().toString(), 1);

        restApiCoreManager.setMessageRes(getOmnitureViewId());
    }

    private void setupListeners() {
        // remove focus from editText, smooth UX
        mEmptyFocus.requestFocus();

        mTopicLabel.setOnClickListener(view -> showTopicDialog());

        mTopic.setOnClickListener(view -> showTopicDialog());

        // remove keyboard focus but still clickable
        mTopic.setFocusable(false);
        mTopicLabel.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                showTopicDialog();
            }
        });

        mTopic.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                showTopicDialog();
            }
        });

        // Each watcher is given the other field. Whichever field changes, the button is enabled
        // only if both fields have text. For example, typing "Hi" with an empty topic keeps it
        // disabled; picking a topic then fires the topic watcher, which sees the message and
        // enables the button.
        mInput.addTextChangedListener(createLengthWatcher(mTopic));
        mTopic.addTextChangedListener(createLengthWatcher(mInput));

        mInput.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                // Posted so the scroll runs after the pending layout. fullScroll(FOCUS_DOWN) also
                // moves focus to the bottom-most focusable view, so focus is handed back to the
                // message field afterwards.
                mScrollView.post(() -> {
                    mScrollView.fullScroll(View.FOCUS_DOWN);
                    mInput.requestFocus();
                });
            }
        });

        // At submit time the topic text is looked up in the mapper again to get the group id and
        // reason code of the chosen entry.
        mSubmitBtn.setOnClickListener(view -> {
            int currentForm = mapper.indexOfForm(mTopic.getText().toString());

            submitForm(mapper.getIdAt(currentForm), mapper.getCodeAt(currentForm),
                    mTopic.getText().toString(),mInput.getText().toString());
        });
    }

    /**
     * Builds a watcher for one field; editText is the partner field, and the watcher only checks
     * whether it is empty.
     */
    private TextWatcher createLengthWatcher(final PaybackEditText editText) {
        return new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            public void afterTextChanged(Editable editable) {

                boolean topicHasTextAndIsFilled = editable != null && editable.length() > 0 && editText.getText().length() > 0;

                mSubmitBtn.setButtonEnabled(topicHasTextAndIsFilled);

                if (editable != null) {
                    // Shows the characters left in the field being edited; with a limit of 1000
                    // and 870 typed, it shows 130.
                    mLengthInfo.setText(getString(R.string.more_contact_form_chars_left, Integer.toString(maxTextLength - editable.length())));

                    // With a limit of 1000, the counter is hidden below 850 characters, shown in
                    // grey from 850 to 980, and shown in red from 981 on.
                    if (editable.length() < (maxTextLength - 150)) {
                        mLengthInfo.setVisibility(View.GONE);

                    } else {
                        if (editable.length() > maxTextLength - 20) {
                            mLengthInfo.setVisibility(View.VISIBLE);
                            mLengthInfo.setTextColor(ContextCompat.getColor(getContext(), R.color.red_100));

                        } else {
                            mLengthInfo.setVisibility(View.VISIBLE);
                            mLengthInfo.setTextColor(ContextCompat.getColor(getContext(), R.color.text_grey));
                        }
                    }
                } else {
                    mLengthInfo.setVisibility(View.GONE);
                }

            }
        };
    }

    /**
     * Hides the keyboard, then shows a single-choice list preselected at the current topic's
     * index. The selection is applied only on OK; Cancel leaves the topic unchanged.
     */
    private void showTopicDialog() {
        UiUtil.hideKeyboard(mTopic, false);

        TextView titleView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_custom_dialog_title, null);
        titleView.setText(R.string.more_contact_form_topic_headline_android);

        new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Dialog_Alert_Main_WindowMinWidthMajor))
                .setCustomTitle(titleView)
                .setSingleChoiceItems(mapper.getFormValues(), mapper.indexOfForm(mTopic.getText().toString()), (dialogInterface, i) -> {})
                .setPositiveButton(R.string.general_button_ok, (dialog, id) -> {
                    int index = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                    // Setting the text fires the topic watcher, which re-evaluates the submit
                    // button against the message field.
                    mTopic.setText(mapper.getForm(index));
                })
                .setNegativeButton(R.string.general_button_cancel, null)
                .create()
                .show();
    }

    /**
     * Passing false starts the progress animation and makes the button unclickable while the
     * request runs; passing true stops the animation and restores clicks.
     */
    private void setSubmitLoading(boolean active) {
        mSubmitBtn.setClickable(active);

        if (active) {
            mSubmitBtn.stopProgress();
        } else {
            mSubmitBtn.startProgress();
        }
    }

    private void submitForm(int reasonGroup, int reason, final String topic, String message) {
        try {
            // If getUser throws UserMissingException, nothing is sent and the catch below logs
            // out.
            User user = userManager.getUser();

            // Made unclickable before the request so the form cannot be sent a second time while
            // the first request is pending.
            setSubmitLoading(false);

            restApiCoreManager.sendServiceRecord(user.getToken(), reasonGroup, reason, message, new DisposableCompletableObserver() {
                @Override
                public void onComplete() {
                    // Posted as a sticky event so the success snackbar outlives this activity and
                    // can be shown by a subscriber that registers later.
                    EventBus.getDefault().postSticky(new ShowSnackbarEvent(SnackbarType.SUCCESS, getString(R.string.more_contact_form_submit_success)));
                    tracker.omnitureAction(R.string.adb_contactformsubmit)
                            .withString(getString(R.string.adb_contactformtopic), topic)
                            .track();
                    // Success closes the whole activity, not just the fragment.
                    getActivity().finish();
                }

                @Override
                public void onError(Throwable e) {
                    // On failure the button becomes clickable again so the user can retry; no
                    // error message is shown here.
                    setSubmitLoading(true);
                }
            });
        } catch (UserMissingException e) {
            logoutSubject.logout();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        restApiCoreManager.dispose();
    }

    @Override
    public void onEvent(ReloadViewEvent event) {}

    @Override
    public int getOmnitureViewId() {
        return R.string.adb_more_contact_form;
    }
}
