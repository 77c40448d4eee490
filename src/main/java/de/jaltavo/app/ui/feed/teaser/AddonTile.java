/*
 * Feed tile that prompts the user to turn on an add-on feature chosen by the item's tile type.
 * onItemBound fills the views from AddonInfo, wires the action and info clicks and starts
 * visibility tracking. The action click stores a preference flag and broadcasts a
 * RequestPermissionEvent; the answer returns as a ResponsePermissionEvent, which is tracked and
 * may post a tile click event. On a ForegroundEvent the tile checks whether its feature is now on
 * and, if so, posts a tile click event.
 */
package de.jaltavo.app.ui.feed.teaser;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.PBApplication;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.feed.TileEvent;
import de.jaltavo.app.ui.feed.teaser.data.AddonInfo;
import de.jaltavo.app.ui.webviews.WebViewActivity;
import de.jaltavo.core.data.addon.AddonType;
import de.jaltavo.core.data.feed.TileItem;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.events.ForegroundEvent;
import de.jaltavo.core.events.RequestPermissionEvent;
import de.jaltavo.core.events.ResponsePermissionEvent;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.tracking.omniture.OmnitureTracker;
import de.jaltavo.core.util.NotificationUtil;

import javax.inject.Inject;

public class AddonTile extends AbstractTile {

    @Inject
    SharedPrefManager prefManager;

    @Inject
    NotificationUtil notificationUtil;

    @Inject
    TrackerDelegate trackerDelegate;

    @Inject
    UserContextManager userContextManager;

    /**
     * Set from the item's tile type short name in onItemBound; null until the first bind.
     */
    private AddonType addonType;
    private AddonInfo addonInfo;

    private TextView headlineView;
    private TextView sublineView;
    private Button actionButton;
    private ImageView imageView;

    public AddonTile(Context context) {
        this(context, null);
    }

    public AddonTile(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Injection runs after the super constructor, so initViews, which that constructor calls, must
     * not use the injected fields.
     */
    public AddonTile(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        PBApplication.getInstance().getGraph().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_addon_tile;
    }

    @Override
    protected void initViews() {
        headlineView = (TextView) findViewById(R.id.ve_permissiontile_hl);
        sublineView = (TextView) findViewById(R.id.ve_permissiontile_sl);
        actionButton = (Button) findViewById(R.id.ve_permissiontile_btn);
        imageView = (ImageView) findViewById(R.id.ve_permissiontile_img);
    }

    @Override
    protected void onItemBound(final TileItem itemInformation) {

        // addonInfo is set only here, so postTileEvent and trackResponse need a bound item.
        addonType = AddonType.fromValue(itemInformation.getTileTypeShortName());
        addonInfo = AddonInfo.fromValue(addonType);

        headlineView.setText(addonInfo.mHeadlineRes);
        sublineView.setText(addonInfo.mSublineRes);

        imageView.setImageResource(addonInfo.mImageRes);
        actionButton.setText(addonInfo.mButtonRes);

        actionButton.setOnClickListener(view -> {
                    // Stores true under the add-on's permission key, then posts action code 2 and
                    // asks for the permission through the EventBus.
                    prefManager.put(addonInfo.mPermissionKey, true);
                    postTileEvent(2);
                    EventBus.getDefault().post(new RequestPermissionEvent(addonInfo.mPermissionType));
                }
        );

        findViewById(R.id.ve_permissiontile_info).setOnClickListener(view -> {
                    postTileEvent(3);
                    getContext().startActivity(WebViewActivity.createIntent(getContext(), addonInfo.mWebViewConfig));
                }
        );

        // Tracking starts only once the views are filled, and setting state 1 runs an immediate
        // visibility check.
        setTileState(1);
    }

    /**
     * Unlike AbstractTile's events, adds the add-on's treatment id as a "treatmentID" extra.
     */
    private void postTileEvent(int action) {
        EventBus.getDefault().post(
                new TileEvent(
                        action, tileItem, "treatmentID", getContext().getString(addonInfo.mAddonInfoTracking.mTreatmentId)
                )
        );
    }

    /**
     * Every attached AddonTile receives each response, so each case checks addonType and only the
     * matching tile reacts. For location, every response is tracked and any answer other than 1,
     * the code trackResponse maps to decline, posts a click event; for Bluetooth only 0 does.
     */
    public void onEvent(ResponsePermissionEvent event) {

        switch (event.mPermission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                if (addonType == AddonType.GEO) {
                    trackResponse(event.mResponseType);
                    if (event.mResponseType != 1) {
                        postTileClickEvent(tileItem);
                    }
                }
                break;
            case "BLUETOOTH":
                if (addonType == AddonType.BLUETOOTH && event.mResponseType == 0) {
                    postTileClickEvent(tileItem);
                }
                break;
        }
    }

    /**
     * Posts a click event when this tile's feature is now on by system state: Bluetooth adapter
     * enabled, notifications enabled, or fine location granted. Any other add-on type does
     * nothing.
     */
    public void onEvent(ForegroundEvent event) {
        switch (addonType) {
            case BLUETOOTH:
                if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                    postTileClickEvent(tileItem);
                }
                break;
            case PUSH:
                if (notificationUtil.areNotificationsEnabled()) {
                    postTileClickEvent(tileItem);
                }
                break;
            case GEO:
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    postTileClickEvent(tileItem);
                }
                break;
        }
    }

    /**
     * Maps 0, 1 and 2 to the accept, decline and permanent-denial component ids; any other state
     * tracks component 0. The rank is sent plus one, e.g. rank 4 as "5".
     */
    private void trackResponse(int permissionState) {
        int componentId = 0;
        switch (permissionState) {
            case 0:
                componentId = addonInfo.mAddonInfoTracking.mAcceptId;
                break;
            case 1:
                componentId = addonInfo.mAddonInfoTracking.mDeclineId;
                break;
            case 2:
                componentId = addonInfo.mAddonInfoTracking.mPermDeniedId;
                break;
        }

        trackerDelegate.trackAction(
                TrackerDelegate.wrapBundle(OmnitureTracker.TAG,
                        OmnitureTracker.pageActionBundle(
                                R.string.adb_feed_overview,
                                componentId,
                                new String[]{
                                        "user.context_feed", userContextManager.determineContext(true).getShortName(),
                                        "product.tileeffectiverank", String.valueOf(this.rank + 1),
                                        "product.tilecategory", tileItem.getTileCategoryShortName(),
                                        "product.tiletype", tileItem.getTileTypeShortName(),
                                        "product.tiletreatmentid", getContext().getString(addonInfo.mAddonInfoTracking.mTreatmentId)})));
    }
}
