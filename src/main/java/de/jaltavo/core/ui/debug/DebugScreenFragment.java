/*
 * Builds a developer debug screen that shows build, device, user, campaign and Firebase details
 * and offers buttons to change app state by hand. onCreate injects the managers, and onCreateView
 * inflates the layout and runs a fixed chain of setup methods that bind views and attach
 * listeners. bindUserAndDeviceInfoViews stores the build and device TextViews in fields, which
 * showBuildInfo and showDeviceInfo then fill. Changing the environment calls the host activity's
 * cleaner, saves the new choice, schedules a relaunch and kills the process. Test push commands
 * and Firebase calls run asynchronously and write their results back into views.
 */
package de.jaltavo.core.ui.debug;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo;

import de.jaltavo.app.R;
import de.jaltavo.core.PaybackCoreSdk;
import de.jaltavo.core.common.internal.util.Guards;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.remoteconfig.RemoteConfigManager;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.user.UserMissingException;
import de.jaltavo.core.data.usercontext.UserContext;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.push.paceconnection.PushTokenManager;
import de.jaltavo.core.reactive.Transformers;
import de.jaltavo.core.tracking.campaigns.AffiliateTracking;
import de.jaltavo.core.tracking.campaigns.CampaignType;
import de.jaltavo.core.ui.BaseActivityCore;
import de.jaltavo.core.ui.BaseFragmentCore;
import de.jaltavo.core.ui.inappbrowser.InAppBrowserActivity;
import de.jaltavo.core.util.CardUtils;
import de.jaltavo.core.util.KeyConstants;
import de.jaltavo.core.util.PermissionsUtil;
import de.jaltavo.core.util.PlaceholderHelper;
import de.jaltavo.core.util.ShoppingContextHelper;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;

import timber.log.Timber;

/**
 * Lint is told to ignore the literal and concatenated strings passed to setText, which appear
 * throughout this screen.
 */
@SuppressLint("SetTextI18n")
public class DebugScreenFragment extends BaseFragmentCore {

    private static final DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.GERMANY);
    @Inject
    EnvironmentManager environmentManager;
    /**
     * These view references are set in bindUserAndDeviceInfoViews, so they stay null until that
     * method has run for the current view.
     */
    private TextView buildNameText;
    private TextView buildCodeText;
    private TextView buildVcsRevText;
    private TextView releaseTypeText;
    private TextView deviceMakeText;
    private TextView deviceModelText;
    private TextView deviceResolutionText;
    private TextView deviceDensityText;
    private TextView deviceReleaseText;
    private TextView deviceApiText;
    private EditText pushCommandResponseText;

    /**
     * Maps the exact densityDpi value to its standard bucket name, for example 320 gives xhdpi and
     * 213 gives tvdpi.
     */
    private static String densityBucket(DisplayMetrics dm) {
        final String densityBucket;
        switch (dm.densityDpi) {
            case 120:
                densityBucket = "ldpi";
                break;
            case 160:
                densityBucket = "mdpi";
                break;
            case 213:
                densityBucket = "tvdpi";
                break;
            case 240:
                densityBucket = "hdpi";
                break;
            case 320:
                densityBucket = "xhdpi";
                break;
            case 480:
                densityBucket = "xxhdpi";
                break;
            case 640:
                densityBucket = "xxxhdpi";
                break;
            // Any value that is not one of the listed ones, for example 420, is returned as its
            // plain number, "420".
            default:
                densityBucket = String.valueOf(dm.densityDpi);
        }
        return densityBucket;
    }

    @Inject
    UserManager userManager;
    @Inject
    UserContextManager userContextManager;
    @Inject
    PushTokenManager pushTokenManager;
    @Inject
    ShoppingContextHelper shoppingContextHelper;
    @Inject
    SharedPrefManager sharedPrefManager;
    @Inject
    PaybackConfig paybackConfig;
    @Inject
    RemoteConfigManager remoteConfigManager;
    @Inject
    PlaceholderHelper placeholderHelper;

    /**
     * The spinner shows only these entries, and the selected one is sent as the data type of a
     * test push.
     */
    private final String[] pushCommandTypes = {"couponAssignment"};
    /**
     * Starts on the first entry, so a send without any spinner interaction still has a type.
     */
    private String selectedPushCommandType = pushCommandTypes[0];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateView, because every setup method there reads the
        // injected managers.
        PaybackCoreSdk.getInstance().getComponent().inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            // Checks that the host implements EnvironmentCleaner, because switchEnvironment later
            // casts getActivity() to it without checking. The check is skipped when no activity is
            // attached yet.
            Guards.checkArgument(activity instanceof EnvironmentCleaner, "expected activity to implement " + EnvironmentCleaner.class);
        }
    }

    @Override
    public int getOmnitureViewId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final PaybackCoreSdk core = PaybackCoreSdk.getInstance();

        final View root = inflater.inflate(R.layout.fragment_debug_screen, container, false);

        // Order matters: bindUserAndDeviceInfoViews assigns the view fields that showBuildInfo and
        // showDeviceInfo write to, so it must run before them.
        setupEnvironmentSpinner(root);
        setupUserContextSpinner(core, root);
        setupInvalidateButtons(root);
        bindUserAndDeviceInfoViews(root);
        showBuildInfo();
        showDeviceInfo();
        setupDeeplinkSection(root);
        setupPermissionButtons(root);
        setupFirebaseDebugInfo(root);
        showCampaignInfo(root);
        // The push section setup returns the same root view, so it doubles as the value
        // onCreateView returns.
        return setupPushCommandSection(root);
    }

    @NonNull
    private View setupPushCommandSection(View root) {
        // Tapping the token field logs the token text currently shown, which can be a refreshed
        // one.
        root.findViewById(R.id.editTextPushToken).setOnClickListener(v -> Timber.d("Current Push Token: %s", ((EditText) v).getText()));
        root.findViewById(R.id.pushCommandUi).setVisibility(View.GONE); // set this to VISIBLE if you want to make push a command test
        ((EditText) root.findViewById(R.id.editTextPushCommandContent)).setText("{ \n\t\"treatmentIds\" : [ \"164816\", \"162613\" ],\n\t\"reloadCouponsOnReceive\" : true\n}");
        this.pushCommandResponseText = root.findViewById(R.id.editTextPushCommandResponse);
        final Spinner pushCommandTypeSpinner = (Spinner) root.findViewById(R.id.spinnerPushCommandType);
        // The dropdown lists the push command types array, and the listener below keeps
        // selectedPushCommandType in step with it by position.
        pushCommandTypeSpinner.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, pushCommandTypes));
        pushCommandTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedPushCommandType = pushCommandTypes[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With nothing selected, the type falls back to the first entry rather than
                // keeping a stale value.
                selectedPushCommandType = pushCommandTypes[0];
            }
        });
        // The version and content fields are read inside the delayed task, so edits made during
        // the 5000 ms wait are included in the send.
        root.findViewById(R.id.buttonSendTestPushCommand).setOnClickListener(v ->
                {
                    Toast.makeText(getContext(), "Push command will be sent in 5 sec.", Toast.LENGTH_SHORT).show();
                    postDelayed(
                            () -> sendPushCommand(
                                    selectedPushCommandType,
                                    ((EditText)root.findViewById(R.id.editTextPushCommandVersion)).getText().toString(),
                                    ((EditText)root.findViewById(R.id.editTextPushCommandContent)).getText().toString()
                            ),
                            5000
                    );
                }
        );
        return root;
    }

    private void setupPermissionButtons(View root) {
        // Casts the host to BaseActivityCore, so this screen only works inside such an activity. A
        // null PermissionsUtil makes both buttons do nothing.
        final PermissionsUtil permissionsUtil = ((BaseActivityCore) getActivity()).getPermissionsUtil();
        root.findViewById(R.id.debug_request_lbs_permission).setOnClickListener(button -> {
            if (permissionsUtil != null) {
                // An already granted permission only shows a toast. Otherwise the request runs and
                // one of the two callbacks reports the outcome.
                if (permissionsUtil.isLocationGranted()) {
                    Toast.makeText(getContext(), "LBS permission already granted", Toast.LENGTH_SHORT).show();
                } else {
                    permissionsUtil.requestLocationPermission(
                            () -> Toast.makeText(getContext(), "LBS permission granted!", Toast.LENGTH_SHORT).show(),
                            () -> Toast.makeText(getContext(), "LBS permission NOT granted", Toast.LENGTH_SHORT).show());
                }
            }
        });


        root.findViewById(R.id.debug_request_camera_permission).setOnClickListener(button -> {
            if (permissionsUtil != null) {
                if (permissionsUtil.hasCameraPermission()) {
                    Toast.makeText(getContext(), "Camera permission already granted", Toast.LENGTH_SHORT).show();
                } else {
                    permissionsUtil.requestCameraPermission(
                            () -> Toast.makeText(getContext(), "Camera permission granted!", Toast.LENGTH_SHORT).show(),
                            () -> Toast.makeText(getContext(), "Camera permission NOT granted", Toast.LENGTH_SHORT).show());
                }
            }
        });
    }

    private void setupFirebaseDebugInfo(View root) {
        final EditText pushTokenText = root.findViewById(R.id.editTextPushToken);
        // Shows the token that PushTokenManager holds at the time the view is created.
        pushTokenText.setText(pushTokenManager.getCurrentToken());
        // Deletes the instance ID and asks for a new token, then waits 4 seconds before reading
        // the token from PushTokenManager again. The wait gives the new token time to reach the
        // manager. Errors are only logged.
        root.findViewById(R.id.btnRefreshPushToken).setOnClickListener(v -> Single.fromCallable(() -> {
            FirebaseInstanceId.getInstance().deleteInstanceId();
            FirebaseInstanceId.getInstance().getToken();
            return true;
        })
                .delay(4, TimeUnit.SECONDS)
                .compose(Transformers.singleTransformer())
                .subscribe(result -> pushTokenText.setText(pushTokenManager.getCurrentToken()), Timber::i));

        {
            final TextView textView = root.findViewById(R.id.txtFirebaseOptions);
            // The options text and the remote config refresh button are only wired when a default
            // FirebaseApp exists.
            final FirebaseApp firebaseApp = FirebaseApp.getInstance();
            if (firebaseApp != null) {
                final FirebaseOptions firebaseOptions = firebaseApp.getOptions();
                // Dumps the app's Firebase options, one per line, for checking which project the
                // build talks to.
                textView.setText("Firebase options: \n"
                        + "App ID: " + firebaseOptions.getApplicationId() + "\n"
                        + "API KEY: " + firebaseOptions.getApiKey() + "\n"
                        + "Database URL: " + firebaseOptions.getDatabaseUrl() + "\n"
                        + "GCM Sender ID: " + firebaseOptions.getGcmSenderId() + "\n"
                        + "Storage bucket: " + firebaseOptions.getStorageBucket());

                final TextView txtRemoteConfig = root.findViewById(R.id.txtRemoteConfig);
                root.findViewById(R.id.btnRefreshRemoteConfig).setOnClickListener(v -> {
                    FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

                    // A cache expiration of 0 seconds asks for fresh values from the server
                    // instead of cached ones. The server can still throttle the request, which is
                    // handled in the failure branch.
                    remoteConfig.fetch(0)
                            .addOnCompleteListener(getActivity(), (OnCompleteListener<Void>) task -> {
                                if (task.isSuccessful()) {
                                    // Fetched values only become the ones getValue returns after
                                    // activation, so this runs before the summary is built.
                                    remoteConfig.activateFetched();
                                    Toast.makeText(getContext(), "Fetch complete!", Toast.LENGTH_SHORT).show();

                                    FirebaseRemoteConfigInfo remoteConfigInfo = remoteConfig.getInfo();
                                    StringBuilder configSummary = new StringBuilder();
                                    configSummary.append("info - last fetch: ").append(new DateTime(remoteConfigInfo.getFetchTimeMillis()));
                                    configSummary.append("\ninfo - last status: ").append(remoteConfigInfo.getLastFetchStatus());
                                    configSummary.append("\ninfo - settings: ").append(remoteConfigInfo.getConfigSettings());

                                    // Lists every key returned for a null prefix and prints each
                                    // with its string value, after a header with fetch time,
                                    // status, settings and key count.
                                    Set<String> allValues = remoteConfig.getKeysByPrefix(null);
                                    configSummary.append("\ninfo - keyCount: #").append(allValues.size());
                                    for (String key : allValues) {
                                        configSummary.append("\n").append(key).append(" = ").append(remoteConfig.getValue(key).asString());
                                    }
                                    txtRemoteConfig.setText(configSummary.toString());
                                } else {
                                    try {
                                        // Rethrowing the task's exception lets the catch blocks
                                        // below sort it by type. A failed task without an
                                        // exception is turned into a generic one so it still
                                        // reaches the last handler.
                                        if (task.getException() != null) {
                                            throw task.getException();
                                        } else {
                                            throw new Exception("Something went wrong");
                                        }
                                    } catch (FirebaseRemoteConfigFetchThrottledException remoteConfigException) {
                                        // The throttled case is caught first because it is a
                                        // subclass of FirebaseRemoteConfigException. It also shows
                                        // when throttling ends, in epoch milliseconds.
                                        txtRemoteConfig.setText(remoteConfigException + "\n" + remoteConfigException.getMessage() + "\n" + "Throttle end time milis: " + remoteConfigException.getThrottleEndTimeMillis());
                                    } catch (FirebaseRemoteConfigException remoteConfigException) {
                                        txtRemoteConfig.setText(remoteConfigException + "\n" + remoteConfigException.getMessage() + "\n");
                                    } catch (Exception exception) {
                                        // Failures that are not remote config exceptions only
                                        // produce a toast and leave the text view unchanged.
                                        Toast.makeText(getContext(), "Fetch error: " + exception.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                });
            }
        }

    }

    private void setupDeeplinkSection(View root) {
        // The prefix is the app's deeplink scheme plus "://". It is shown as a label and prepended
        // to whatever the user types.
        String deeplinkschemePrefix = getString(R.string.deeplinkscheme) + "://";
        ((TextView) root.findViewById(R.id.debug_deeplinkscheme)).setText(deeplinkschemePrefix);


        final EditText deeplinkDataEditText = root.findViewById(R.id.debug_deeplinkdata);
        {
            Button deeplinkButton = (Button) root.findViewById(R.id.debug_fire_deeplink);
            deeplinkButton.setOnClickListener(v -> {
                Intent i = new Intent(Intent.ACTION_VIEW);
                String deeplinkData = deeplinkDataEditText.getText().toString();
                if (deeplinkData.startsWith("browser/")) {
                    try {
                        deeplinkData = "browser/" + URLEncoder.encode(deeplinkData.substring("browser/".length()), "UTF-8");
                    } catch (Exception e) {
                        Timber.d(e, "error while encoding url");
                    }
                }

                // uri stays null only when parsing threw. That case is reported as invalid input
                // instead of firing the intent.
                Uri uri = null;
                try {
                    uri = Uri.parse(deeplinkschemePrefix + deeplinkData);
                } catch (Exception e) {
                    Timber.d(e, "error while parsing uri");
                }

                if (uri == null) {
                    Toast.makeText(getContext(), "Invalid input for deeplink data", Toast.LENGTH_SHORT).show();
                } else {
                    i.setData(uri);

                    // Fires a plain ACTION_VIEW intent with the built URI, so the deeplink goes
                    // through the app's normal intent routing.
                    getContext().startActivity(i);
                    Toast.makeText(getContext(), "Sent: " + uri.toString(), Toast.LENGTH_SHORT).show();
                }
            });
        }

        Button inAppBrowserDeeplinkButton = (Button) root.findViewById(R.id.debug_open_inappbrowser_deeplink);
        inAppBrowserDeeplinkButton.setOnClickListener(
                (v) -> startActivity(InAppBrowserActivity.createIntent(getContext(), Uri.parse("http://inappbrowser-test.example/")))
        );
        // The button is enabled only when the remote config flag named by the inappbrowser_enabled
        // string resource is true.
        inAppBrowserDeeplinkButton.setEnabled(remoteConfigManager.getBoolean(getString(R.string.inappbrowser_enabled)));
    }

    private void bindUserAndDeviceInfoViews(View root) {
        TextView userAliasText = (TextView) root.findViewById(R.id.debug_user_name);
        TextView tailCardNumbertext = (TextView) root.findViewById(R.id.debug_user_card_number);
        TextView cardNumbertext = (TextView) root.findViewById(R.id.debug_user_card_number_16digit);
        TextView birthDateText = (TextView) root.findViewById(R.id.debug_user_birthdate);

        // A missing user is treated like a null user, so both cases show "N/A" in every user
        // field.
        User user = null;
        try {
            user = userManager.getUser();
        } catch (UserMissingException e1) {
            // fallback to null user
        }
        if (user == null) {
            cardNumbertext.setText("N/A");
            userAliasText.setText("N/A");
            tailCardNumbertext.setText("N/A");
            birthDateText.setText("N/A");
        } else {
            cardNumbertext.setText(user.getCardNumber());
            userAliasText.setText(user.getAlias());
            // The card tail is computed only for a non-blank card number. Otherwise the tail view
            // keeps its layout text.
            if (!StringUtils.isBlank(user.getCardNumber())) {
                tailCardNumbertext.setText(CardUtils.getCardNumberTail(user.getCardNumber()));
            }
            birthDateText.setText(user.getBirthDate());
        }

        // These assignments feed the view fields that showBuildInfo and showDeviceInfo fill later
        // in onCreateView.
        buildNameText = (TextView) root.findViewById(R.id.debug_build_name);
        buildCodeText = (TextView) root.findViewById(R.id.debug_build_code);
        buildVcsRevText = root.findViewById(R.id.debug_build_vcsrev);
        releaseTypeText = (TextView) root.findViewById(R.id.debug_release_type);

        deviceMakeText = (TextView) root.findViewById(R.id.debug_device_make);
        deviceModelText = (TextView) root.findViewById(R.id.debug_device_model);
        deviceResolutionText = (TextView) root.findViewById(R.id.debug_device_resolution);
        deviceDensityText = (TextView) root.findViewById(R.id.debug_device_density);
        deviceReleaseText = (TextView) root.findViewById(R.id.debug_device_release);
        deviceApiText = (TextView) root.findViewById(R.id.debug_device_api);
    }

    private void setupInvalidateButtons(View root) {
        ((Button) root.findViewById(R.id.debug_invalidate_token)).setOnClickListener(v -> {
            try {
                User user = userManager.getUser();
                // Overwrites the stored token with the literal "invalid" and saves the user, so
                // later calls carry a token the backend should reject. Without a logged-in user,
                // only an error toast is shown.
                user.setToken("invalid");
                userManager.saveUser(user);
                Timber.d("Invalidated token in debug screen.");
                Toast.makeText(getActivity(), "Token invalidated.", Toast.LENGTH_SHORT).show();
            } catch (UserMissingException e) {
                Toast.makeText(getActivity(), "Unable to invalidate token. You are not loggend in.", Toast.LENGTH_SHORT).show();
            }
        });

        ((Button) root.findViewById(R.id.debug_invalidate_cache)).setOnClickListener(v -> {
            // Clears all cached data through the config object and confirms with a log line and a
            // toast.
            paybackConfig.invalidateAllCachedData();
            Timber.d("Invalidated caches in debug screen.");
            Toast.makeText(getActivity(), "Invalidated cached data.", Toast.LENGTH_SHORT).show();
        });

        ((Switch) root.findViewById(R.id.disable_invalidate_on_locale_change)).setOnCheckedChangeListener(
                (buttonView, isChecked) -> paybackConfig.put("DEBUG_INVALIDATE_CACHE_ON_LOCALE_CHANGE", isChecked, true)
        );
    }

    private void setupUserContextSpinner(PaybackCoreSdk core, View root) {
        final Spinner userContextSpinner = (Spinner) root.findViewById(R.id.debug_user_context);
        // The first entry is "AUTO" plus the context the manager currently works out, for example
        // "AUTO (DAY)". The remaining entries are the fixed contexts by short name.
        final List<String> userContextNames = Arrays.asList(
                String.format("AUTO (%s)", userContextManager.determineContext(false).getShortName()),
                UserContext.DAY_AT_HOME.getShortName(), UserContext.NIGHT_AT_HOME.getShortName(),
                UserContext.ON_THE_GO.getShortName(), UserContext.TEST.getShortName());
        userContextSpinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, userContextNames));
        // The saved override is a short name. A missing value maps to the AUTO label, so the
        // spinner starts at position 0.
        String savedUserContextName = core.getConfig().get("USER_CONTEXT_DEBUG_VALUE", String.class);
        if (savedUserContextName == null) {
            savedUserContextName = userContextNames.get(0);
        }
        // indexOf matches the stored short name against the list, so the spinner opens on the
        // saved override.
        userContextSpinner.setSelection(userContextNames.indexOf(savedUserContextName));
        userContextSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 stores null, which clears the override so the context is worked out
                // automatically again. Any other position stores that short name.
                String name = (position == 0 ? null : userContextNames.get(position));
                core.getConfig().put("USER_CONTEXT_DEBUG_VALUE", name, false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        root.findViewById(R.id.buttonShoppingContextTest).setOnClickListener((v) -> {
                    final String url = ((EditText) root.findViewById(R.id.editTextShoppingContextTestUrl)).getText().toString();
                    // Asks the helper to build a shopping context URL for the entered URL with
                    // argument "1" and shows the result.
                    shoppingContextHelper
                            .fetchShoppingContext(url, "1").compose(Transformers.singleTransformer())
                            .subscribe(
                                    (result) -> ((EditText) root.findViewById(R.id.editTextShoppingContextTestResultUrl))
                                            .setText(result),
                                    (error) -> {
                                        Toast.makeText(getContext(), "Unable to create shopping context", Toast.LENGTH_SHORT).show();
                                        // On failure, the result field still gets a URL, made by
                                        // replacing placeholders in the entered URL locally.
                                        String fallbackUrl = placeholderHelper.replaceAllPlaceholders(url);
                                        ((EditText) root.findViewById(R.id.editTextShoppingContextTestResultUrl))
                                                .setText(fallbackUrl);
                                    }
                            );
                }
        );
    }

    private void setupEnvironmentSpinner(View root) {
        final Spinner environmentSpinner = (Spinner) root.findViewById(R.id.debug_environment);

        // The set removes duplicate names before each one gets an "_ssl_off" twin. For example,
        // {dev, live} becomes dev, dev_ssl_off, live, live_ssl_off.
        final Set<String> envs = new HashSet<>(environmentManager.getNames());
        final List<String> envsWithSSLPinningSetting = new ArrayList<>();
        for (String env : envs) {
            envsWithSSLPinningSetting.add(env + "_ssl_off");
        }
        envs.addAll(envsWithSSLPinningSetting);

        // The set is copied into a list because a HashSet has no order. Sorting places each
        // "_ssl_off" entry right after its base name.
        final List<String> environments = Arrays.asList(envs.toArray(new String[0]));
        Collections.sort(environments);
        environmentSpinner.setAdapter(
                new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, environments));
        // Selects the entry that matches both the current environment and the current pinning
        // setting, such as "dev_ssl_off" when pinning is off on dev.
        environmentSpinner.setSelection(environments.indexOf(environmentManager.getCurrentEnvironment().getName() + (environmentManager.isSSLPinningDisabled() ? "_ssl_off" : "")));
        environmentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection goes to switchEnvironment, which does nothing when the entry
                // matches the current state.
                switchEnvironment(environments.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The spinner and both labels are hidden, but the adapter and listener above are still set
        // up.
        environmentSpinner.setVisibility(View.GONE);
        root.findViewById(R.id.envText).setVisibility(View.GONE);
        root.findViewById(R.id.currentEnvText).setVisibility(View.GONE);
    }

    private void sendPushCommand(String type, String version, String content) {
        // Runs on the io scheduler and delivers to the main thread. Success and failure both end
        // up as one String for the response field.
        Observable.fromCallable(() -> {
            HttpsURLConnection urlConnection = null;
            try {
                URL url = new URL("https://fcm.googleapis.com/fcm/send");
                // Opens a POST to the FCM legacy send endpoint with a JSON body.
                urlConnection = (HttpsURLConnection) url.openConnection();
                urlConnection.addRequestProperty("Authorization", "key=" + (environmentManager.getCurrentEnvironment().getName().equalsIgnoreCase("live") ? "" : environmentManager.getCurrentEnvironment().getFirebase().getApiKey()));
                urlConnection.addRequestProperty("Content-Type", "application/json");

                urlConnection.setDoOutput(true);
                // Chunked streaming must be set before connect(). A length of 0 selects the
                // default chunk size, so the body is streamed and not buffered whole.
                urlConnection.setChunkedStreamingMode(0);
                urlConnection.setRequestMethod("POST");
                urlConnection.connect();

                BufferedOutputStream postOutputStream = new BufferedOutputStream(urlConnection.getOutputStream());

                // Content has its backslashes, quotes, line breaks and tabs escaped, so the edited
                // JSON travels as one string value.
                // Version is inserted without quotes, so it must already be a JSON literal such as
                // 2. time_to_live 604800 is 7 × 24 × 3600 seconds, i.e. seven days.
                String pushData = String.format(
                        "{\"to\":\"%s\",\"data\":{\"type\":\"%s\", \"version\" : %s, \"content\" : \"%s\"},\"time_to_live\":604800,\"delay_while_idle\":false, \"priority\":\"high\"}",
                        pushTokenManager.getCurrentToken(), type, version, content.replace("\\", "\\\\").replace("\"", "\\\"")
                                .replace("\r", "\\r").replace("\n", "\\n").replace("\t", "\\t"));
                postOutputStream.write(pushData.getBytes());
                // Closing the output stream ends the request body, which has to happen before the
                // response can be read.
                postOutputStream.close();

                InputStream is = new BufferedInputStream(urlConnection.getInputStream());
                StringBuilder sb = new StringBuilder();

                byte[] buffer = new byte[1024];
                ByteArrayOutputStream responseBytes = new ByteArrayOutputStream();
                int read;
                // Reads the response in 1024-byte blocks until end of stream, then decodes the
                // collected bytes as UTF-8.
                while ((read = is.read(buffer)) != -1) {
                    responseBytes.write(buffer, 0, read);
                }
                sb.append(responseBytes.toString("UTF-8"));
                is.close();
                return sb.toString();
            } catch (Exception e) {
                // Any failure, including an HTTP error status that makes getInputStream throw, is
                // returned as "ExceptionClass: message", so it shows in the response field like a
                // normal reply.
                return e.getClass().getName() + ": " + e.getMessage();
            } finally {
                if (urlConnection != null) {
                    // Runs on both success and failure, so the connection is always released.
                    urlConnection.disconnect();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<String>) (response) -> {
                    // A non-blank response is shown. A blank one hides the field again.
                    if (!StringUtils.isBlank(response)) {
                        pushCommandResponseText.setVisibility(View.VISIBLE);
                        pushCommandResponseText.setText(response);
                    } else {
                        pushCommandResponseText.setVisibility(View.GONE);
                    }
                });
    }

    private void switchEnvironment(String targetEnv) {
        // Acts only when the pinning flag or the base environment name differs from the current
        // state. For example, with current "dev" and pinning on, choosing "dev_ssl_off" triggers a
        // switch, while choosing "dev" does nothing.
        if (environmentManager.isSSLPinningDisabled() != targetEnv.contains("_ssl_off")
                || !targetEnv.replace("_ssl_off", "").equals(environmentManager.getCurrentEnvironment().getName())) {
            ((EnvironmentCleaner) getActivity()).cleanEnvironment();
            environmentManager.shouldDisableSSL(targetEnv.contains("_ssl_off"));
            environmentManager.setCurrentEnvironment(targetEnv.replace("_ssl_off", ""));
            // The relaunch uses the package's launcher intent, so the app restarts from its main
            // entry point with the new environment.
            Intent mStartActivity = getContext().getPackageManager().getLaunchIntentForPackage(getContext().getPackageName());
            AlarmManager mgr = (AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE);
            if (mgr != null) {
                // Schedules the launcher to start 500 ms from now on wall-clock time. Without an
                // AlarmManager, the app is still closed below but not started again.
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 500, PendingIntent.getActivity(getContext(), 0, mStartActivity, 0));
            }
            // Finishing every activity in the task and then killing the process makes the next
            // start build its state from the saved environment.
            getActivity().finishAffinity();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    private void showBuildInfo() {
        // Build name, code and revision are fixed literals here and are not read from the package.
        buildNameText.setText("3.4.1");
        buildCodeText.setText(String.valueOf(680044455));
        buildVcsRevText.setText("03ca02c50");
        try {
            // The release type view shows PackageInfo's toString() for the app's own package. If
            // the package is not found, it shows "N/A".
            releaseTypeText.setText(getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).toString());
        } catch (PackageManager.NameNotFoundException e) {
            Timber.d(e, "could not find our own package?!");
            releaseTypeText.setText("N/A");
        }
    }

    private void showDeviceInfo() {
        // Uses the activity's current display metrics, so the values reflect the active
        // configuration.
        final DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        final String densityBucket = densityBucket(displayMetrics);

        // Manufacturer and model are cut to 20 characters to fit the layout.
        deviceMakeText.setText(StringUtils.truncate(Build.MANUFACTURER, 20));
        deviceModelText.setText(StringUtils.truncate(Build.MODEL, 20));
        // Shows height first, for example 1920x1080 on a portrait phone.
        deviceResolutionText.setText(displayMetrics.heightPixels + "x" + displayMetrics.widthPixels);
        // Shows the raw dpi with its bucket, for example "320dpi (xhdpi)", or "420dpi (420)" for a
        // value without a bucket name.
        deviceDensityText.setText(displayMetrics.densityDpi + "dpi (" + densityBucket + ")");
        deviceReleaseText.setText(Build.VERSION.RELEASE);
        deviceApiText.setText(String.valueOf(Build.VERSION.SDK_INT));
    }

    private void showCampaignInfo(View root) {
        final TextView deeplinkUrl = (TextView) root.findViewById(R.id.debug_deeplink_url);
        final TextView incId = (TextView) root.findViewById(R.id.debug_deeplink_incid);
        final TextView incIdTs = (TextView) root.findViewById(R.id.debug_deeplink_incid_timestamp);
        final TextView incIdLabel = (TextView) root.findViewById(R.id.debug_deeplink_incid_label);
        final TextView excId = (TextView) root.findViewById(R.id.debug_deeplink_excid);
        final TextView excIdTs = (TextView) root.findViewById(R.id.debug_deeplink_excid_timestamp);
        final TextView excIdLabel = (TextView) root.findViewById(R.id.debug_deeplink_excid_label);
        final TextView nlcId = (TextView) root.findViewById(R.id.debug_deeplink_nlcid);
        final TextView nlcIdTs = (TextView) root.findViewById(R.id.debug_deeplink_nlcid_timestamp);
        final TextView nlcIdLabel = (TextView) root.findViewById(R.id.debug_deeplink_nlcid_label);

        // Shows the last stored deeplink. The default keeps the view blank when none was stored.
        final String lastDeeplink = sharedPrefManager.getOrDefault(KeyConstants.lastDeeplinkKey, String.class, "");
        deeplinkUrl.setText(lastDeeplink);

        // Both campaigns are loaded from shared preferences. A null result leaves the matching
        // rows untouched.
        final AffiliateTracking.AffiliateCampaignToTrack internalCampaign = AffiliateTracking.loadInternalCampaign(sharedPrefManager);
        final AffiliateTracking.AffiliateCampaignToTrack externalCampaign = AffiliateTracking.loadExternalCampaign(sharedPrefManager);

        if (internalCampaign != null) {
            showCampaign(internalCampaign, incIdLabel, incId, incIdTs);
        }
        // The external campaign fills the EXCID or the NLCID row depending on its type. A campaign
        // of any other type is not shown.
        if (externalCampaign != null && externalCampaign.mType == CampaignType.EXCID) {
            showCampaign(externalCampaign, excIdLabel, excId, excIdTs);
        }
        if (externalCampaign != null && externalCampaign.mType == CampaignType.NLCID) {
             showCampaign(externalCampaign, nlcIdLabel, nlcId, nlcIdTs);
        }
    }

    /**
     * The label, id and timestamp views are only made visible here, so rows without a campaign
     * keep their layout visibility.
     */
    private void showCampaign(final AffiliateTracking.AffiliateCampaignToTrack campaign, final TextView label,
                              final TextView id, final TextView timestamp) {
        label.setVisibility(View.VISIBLE);
        id.setVisibility(View.VISIBLE);
        timestamp.setVisibility(View.VISIBLE);

        id.setText(campaign.mId);
        // The timestamp is shown through its toString(), not through a date formatter.
        timestamp.setText(campaign.getTimestamp().toString());
    }
}
