package de.jaltavo.app.deeplinks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.adjust.sdk.Adjust;

import de.jaltavo.app.PBApplication;
import de.jaltavo.app.deeplinks.matches.MatcherRegistry;
import de.jaltavo.app.ui.login.utils.interfaces.LoginUtils;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.user.UserMissingException;
import de.jaltavo.core.shortcuts.AppShortcutManager;
import de.jaltavo.core.tracking.campaigns.CampaignToTrack;
import de.jaltavo.core.tracking.campaigns.CampaignTrackingHelper;
import de.jaltavo.core.util.KeyConstants;

import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Entry point for deep link uris. It matches the uri to an intent, starts it directly or after a
 * login, and finishes with a result.
 */
public class DeepLinkActivity extends Activity {
    
    public static final String KEY_CAN_BE_USED_WITHOUT_LOGIN = DeepLinkActivity.class.getCanonicalName() + ".KEY_CAN_BE_USED_WITHOUT_LOGIN";
    public static final String KEY_DO_NOT_CLEAR_TOP = DeepLinkActivity.class.getCanonicalName() + ".KEY_DO_NOT_CLEAR_TOP";
    
    private static final String INSTANCE_STATE_KEY_DEEPLINK = "DEEPLINK";
    /**
     * Request code for the login screen; onActivityResult reacts to this code only.
     */
    private static final int REQUEST_LOGIN = 828123123;
    
    @Inject
    UserManager userManager;
    @Inject
    MatcherRegistry matcherRegistry;
    @Inject
    CampaignTrackingHelper campaignTrackingHelper;
    @Inject
    SharedPrefManager sharedPrefManager;
    @Inject
    AppShortcutManager appShortcutManager;

    @Inject
    LoginUtils loginUtils;
    
    private Intent deepLinkIntent;

    
    /**
     * Mark this intent, that it can be handled by this activity without first performing a login
     */
    public static Intent markCanBeUsedWithoutLogin(Intent intent) {
        // putExtra changes and returns the same intent; null is passed through.
        return intent == null ? null : intent.putExtra(KEY_CAN_BE_USED_WITHOUT_LOGIN, true);
    }
    
    /**
     * Mark this intent, that it should start without clearing the top of the stack
     */
    public static Intent markDoNotClearTop(Intent intent) {
        return intent == null ? null : intent.putExtra(KEY_DO_NOT_CLEAR_TOP, true);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PBApplication.getInstance().getGraph().inject(this);
        
        // Restores the pending intent, so it can still be started after login if the activity was
        // recreated in the meantime.
        if (savedInstanceState != null && savedInstanceState.containsKey(INSTANCE_STATE_KEY_DEEPLINK)) {
            deepLinkIntent = savedInstanceState.getParcelable(INSTANCE_STATE_KEY_DEEPLINK);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Uri data = getIntent().getData();
        // The raw uri is stored before campaign parameters are removed, so the saved value keeps
        // them.
        sharedPrefManager.put(KeyConstants.lastDeeplinkKey, (Object) data.toString());
        // Matching and the Adjust uri both use the uri with campaign parameters removed.
        Uri uri = trackCampaign(data);
        appShortcutManager.handleShortcutIntent(getIntent());
        handleUri(uri);
    }
    
    private void handleUri(Uri uri) {
        deepLinkIntent = matcherRegistry.match(this, uri);

        if (deepLinkIntent == null) {
            Timber.d("could not match deeplink %s", uri.toString());
            // could not match deeplink, so end this activity and go back
            finishWithResult(false);
        } else {
            // Build adjust deeplink and feed to adjust.
            Adjust.appWillOpenUrl(buildAdjustUri(uri));
            if (canBeUsedWithoutLogin(deepLinkIntent) || isLoggedIn()) {
                // seems we are already logged in, or we can at least use this deeplink without being logged in ->
                // start the deeplink intent
                setTaskFlags(deepLinkIntent);
                startActivity(deepLinkIntent);
                // Cleared once started, so onSaveInstanceState does not keep an intent that was
                // already launched.
                deepLinkIntent = null;
                finishWithResult(true);
            } else {
                // we need to log in, before using the deeplink
                Intent loginIntent = new Intent(this, loginUtils.getLoginActivityClass());
                // keep this activity on the stack, so the deepLinkIntent is started in onActivityResult after login
                loginIntent = markDoNotClearTop(loginIntent);
                setTaskFlags(loginIntent);
                startActivityForResult(loginIntent, REQUEST_LOGIN);
            }
        }
    }


    private Uri buildAdjustUri(Uri uri) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(uri.getScheme()).authority(uri.getAuthority()).path(uri.getPath());
        Set<String> queries = uri.getQueryParameterNames();
        for (String query : queries) {
            if (query.toLowerCase(Locale.US).startsWith("adjust_")) builder.appendQueryParameter(query, uri.getQueryParameter(query));
        }
        return builder.build();
    }

    private void finishWithResult(boolean success) {
        setResult(success ? RESULT_OK : RESULT_CANCELED);
        finish();
        
    }
    
    private Uri trackCampaign(Uri uri) {
        CampaignToTrack campaignToTrack = campaignTrackingHelper.extractCampaign(uri);
        if (campaignToTrack != null) {
            campaignTrackingHelper.saveCampaign(campaignToTrack);
        }
        return campaignTrackingHelper.removeCampaignParameters(uri);
    }

    /**
     * check if an intent can be used without login being performed beforehand
     */
    private boolean canBeUsedWithoutLogin(Intent intent) {
        // A missing extra counts as false.
        return Boolean.TRUE.equals(intent.getBooleanExtra(KEY_CAN_BE_USED_WITHOUT_LOGIN, false));
    }
    
    /**
     * Set the right task flags in order to not clear the top of the stack, or clear the top of the stack, depending on {@link #KEY_DO_NOT_CLEAR_TOP}.
     */
    private void setTaskFlags(Intent intent) {
        int baseFlags;
        // On Lollipop and later both branches include one fixed extra flag; earlier releases get
        // none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            baseFlags = 0x800000;
        } else {
            baseFlags = 0;
        }
        // setFlags replaces any flags already set on the intent.
        if (intent.getBooleanExtra(KEY_DO_NOT_CLEAR_TOP, false)) {
            intent.setFlags(baseFlags);
        }else{
            intent.setFlags(baseFlags | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOGIN) {
            
            // result codes of the login screen
            if (resultCode == 6540) {
                // Finishes without starting the pending intent.
                finishWithResult(false);
            } else {
                // Only these two codes start the pending intent. It is then cleared so it cannot
                // start twice.
                if (resultCode == 97321 || resultCode == 97322) {
                    if (deepLinkIntent != null) {
                        setTaskFlags(deepLinkIntent);
                        startActivity(deepLinkIntent);
                        deepLinkIntent = null;
                    }
                }
                // A cancelled login leaves this activity open with the pending intent kept. Any
                // other code finishes with RESULT_OK, even if nothing was started.
                if (resultCode != RESULT_CANCELED) {

                    finishWithResult(true);
                }
            }
        }
    }

    private boolean isLoggedIn() {
        try {
            // A missing user or a blank token counts as logged out.
            return !StringUtils.isBlank(userManager.getUser().getToken());
        } catch (UserMissingException e) {
            return false;
        }
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This saves null once the intent was started or when nothing matched.
        outState.putParcelable(INSTANCE_STATE_KEY_DEEPLINK, deepLinkIntent);
    }
}
