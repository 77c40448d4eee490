/*
 * Base for feed tiles that ask the user to grant a consent of one PbPermissionType and record it
 * on the server. Subclasses supply the type, help page and resources. The accept click posts
 * TileEvent 2 and sends the consent, and the help click posts TileEvent 3 and opens the help page
 * in WebViewActivity. Only after the server call succeeds is the consent cached in
 * SharedPrefManager, onPermissionGranted called, a tile click event posted and a success snackbar
 * shown.
 */
package de.jaltavo.app.ui.feed.teaser;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.feed.TileEvent;
import de.jaltavo.app.ui.webviews.WebViewActivity;
import de.jaltavo.app.ui.webviews.WebViewConfig;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.permission.PbPermission;
import de.jaltavo.core.data.permission.PbPermissionCache;
import de.jaltavo.core.data.permission.PbPermissionConverter;
import de.jaltavo.core.data.permission.PbPermissionType;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.events.ForegroundEvent;
import de.jaltavo.core.reactive.Transformers;
import de.jaltavo.core.ui.snackbar.ShowSnackbarEvent;
import de.jaltavo.core.ui.snackbar.SnackbarType;

import java.util.Collections;

import javax.inject.Inject;

public abstract class AbstractPermissionTile extends AbstractTile {

    @Inject
    RestApiCore restApi;

    @Inject
    SharedPrefManager prefManager;

    @Inject
    UserContextManager userContextManager;

    protected AbstractPermissionTile(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutId() {
        // Uses the same layout resource as AddonTile.
        return R.layout.view_addon_tile;
    }

    /**
     * The action event goes out before the request starts, so it is posted even when the consent
     * call later fails.
     */
    final void onAcceptClick(View v) {
        postTileEvent(2);
        requestConsent(getPermissionType());
    }

    /**
     * Posts code 3, the same code postDismissEvent uses, then starts the web view activity with
     * the subclass's help page.
     */
    final void onHelpClick(View v) {
        postTileEvent(3);
        getContext().startActivity(WebViewActivity.createIntent(getContext(), getHelpPage()));
    }

    private void postTileEvent(int action) {
        EventBus.getDefault().post(new TileEvent(action, tileItem));
    }

    /**
     * Receives ForegroundEvent through the EventBus registration made when the tile attaches, and
     * does nothing with it.
     */
    public void onEvent(ForegroundEvent event) {
    }

    /**
     * Decides both what requestConsent sends and the preference key, the enum constant's name,
     * under which a granted consent is cached.
     */
    abstract PbPermissionType getPermissionType();

    abstract WebViewConfig getHelpPage();

    @DrawableRes
    abstract int getBackgroundRes();

    @StringRes
    abstract int getHeadlineRes();

    @StringRes
    abstract int getSublineRes();

    @StringRes
    abstract int getButtonRes();

    /**
     * Called after the consent has been sent and cached.
     */
    abstract void onPermissionGranted();

    private void requestConsent(final PbPermissionType permissionType) {

        final PbPermission pbPermission = new PbPermission(permissionType, 1);
        // Falls back to a new User when none is stored under "User", and that user's token is sent
        // with the request.
        User user = prefManager.getOrDefault("User", User.class, new User());

        // The error command and its tracking parameters are built when requestConsent runs, not
        // when an error arrives, so context, rank and tile names are those at click time; the rank
        // is tracked plus one, e.g. rank 0 as "1".
        restApi.updateEntitlementConsents(user.getToken(), PbPermissionConverter.toEntitlementConsents(Collections.singletonList(pbPermission)))
                .compose(Transformers.singleTransformer())
                .compose(Transformers.withErrorHandling(getContext()))
                .subscribe(response -> {
                    // Cached under the enum name, so any code reading this consent back must use
                    // permissionType.name() as the key.
                    prefManager.put(permissionType.name(), new PbPermissionCache(pbPermission));
                    onPermissionGranted();
                    postTileClickEvent(tileItem);
                    EventBus.getDefault().post(new ShowSnackbarEvent(SnackbarType.SUCCESS, getContext().getString(R.string.feed_tile_profiling_consent_success_notification)));
                }, errorCommandProvider.get()
                        .setTrackingPageRes(R.string.adb_feed_overview)
                        .setTrackingParams(
                                "user.authtype", getContext().getString(R.string.adb_auth),
                                "user.context_feed", userContextManager.determineContext(true).getShortName(),
                                "product.tileeffectiverank", String.valueOf(rank + 1),
                                "product.tilecategory", tileItem.getTileCategoryShortName(),
                                "product.tiletype", tileItem.getTileTypeShortName()
                        )
                );
    }
}
