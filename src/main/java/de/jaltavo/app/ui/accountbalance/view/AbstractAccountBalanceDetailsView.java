/*
 * Builds a details panel of two to six tiles, plus matching info blocks, from TileConfiguration
 * entries that a subclass supplies in setAccountBalance. configureTiles checks the entries and
 * records them, so a second call fails. It then drops invalid entries and rounds the count up to a
 * tile layout that exists. It inflates a frame and that layout into it, and fills each tile with
 * its entry or shows a placeholder. Info blocks are filled by position in the unfiltered entries,
 * and a seventh block comes from fixed string resources whenever both strings are non-blank.
 */
package de.jaltavo.app.ui.accountbalance.view;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.jaltavo.app.R;
import de.jaltavo.core.common.data.accountbalance.AccountBalance;
import de.jaltavo.core.common.internal.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractAccountBalanceDetailsView extends RelativeLayout {

    /**
     * Set once by configureTiles; a non-null value means this view has already been built.
     */
    private TileConfiguration[] tileConfigurations;

    public AbstractAccountBalanceDetailsView(Context context) {
        this(context, null);
    }

    public AbstractAccountBalanceDetailsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractAccountBalanceDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void setAccountBalance(AccountBalance accountBalance);

    /**
     * Converting to an array and delegating gives the list and varargs entry points the same
     * checks.
     */
    protected void configureTilesFromList(List<TileConfiguration> configurationList) {
        configureTiles(configurationList.toArray(new TileConfiguration[configurationList.size()]));
    }

    protected void configureTiles(TileConfiguration... tileConfigs) {
        // Must run before the assignment below, because the already-configured check reads the
        // field that the next line sets.
        validateConfigurations(tileConfigs);
        tileConfigurations = tileConfigs;
        TileConfiguration[] filtered = filterValidTiles(tileConfigs);
        // Example: three valid entries give size 3, while five give 6 and leave the sixth tile as
        // an empty placeholder.
        int size = clampTileCount(filtered.length);
        // Because the frame is attached to this view, inflate returns this view itself, so the
        // container lookup searches the frame just added.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_accountbalance_details_frame, this, true);
        LayoutInflater.from(getContext()).inflate(getLayoutForCount(size), (ViewGroup) rootView.findViewById(R.id.account_balance_details_container), true);

        // Only the first size entries are read below, so the chosen layout must contain the tile
        // ids 0 up to size minus one.
        View[] tileViews = new View[]{
                findViewById(R.id.account_balance_tile_0),
                findViewById(R.id.account_balance_tile_1),
                findViewById(R.id.account_balance_tile_2),
                findViewById(R.id.account_balance_tile_3),
                findViewById(R.id.account_balance_tile_4),
                findViewById(R.id.account_balance_tile_5)
        };

        for (int tile = 0; tile < size; tile++) {
            TileConfiguration conf;
            // Slots past the filtered entries get EMPTY, such as the second slot when only one
            // entry survives.
            if (tile < filtered.length) {
                conf = filtered[tile];
            } else {
                conf = TileConfiguration.EMPTY;
            }
            // Null entries survive filtering and, like EMPTY, show the placeholder view and hide
            // the label.
            if (conf == null || conf == TileConfiguration.EMPTY) {
                tileViews[tile].findViewById(R.id.account_balance_tile_pointee).setVisibility(VISIBLE);
                tileViews[tile].findViewById(R.id.account_balance_tile_textview).setVisibility(GONE);
            } else {
                tileViews[tile].findViewById(R.id.account_balance_tile_pointee).setVisibility(GONE);
                tileViews[tile].findViewById(R.id.account_balance_tile_content).setVisibility(VISIBLE);
                ((TextView) tileViews[tile].findViewById(R.id.account_balance_tile_textview)).setText(conf.label);
                // A blank description keeps whatever content description the layout already
                // supplies.
                if (!StringUtils.isBlank(conf.contentDescription)) {
                    tileViews[tile].findViewById(R.id.account_balance_tile_textview).setContentDescription(conf.contentDescription);
                }
                ((ImageView) tileViews[tile].findViewById(R.id.account_balance_tile_image)).setImageResource(conf.iconRes);
                tileViews[tile].findViewById(R.id.account_balance_tile_content).setBackgroundColor(ContextCompat.getColor(getContext(), conf.colorRes));
            }
        }

        View infoTiles[] = new View[]{
                findViewById(R.id.account_balance_info_content_0),
                findViewById(R.id.account_balance_info_content_1),
                findViewById(R.id.account_balance_info_content_2),
                findViewById(R.id.account_balance_info_content_3),
                findViewById(R.id.account_balance_info_content_4),
                findViewById(R.id.account_balance_info_content_5),
                findViewById(R.id.account_balance_info_content_6)
        };
        // Indexes the original array, not the filtered one, so info block n belongs to the n-th
        // supplied entry even when an earlier tile was dropped. Validation allows at most six
        // entries, so this loop uses slots 0 to 5.
        for (int tile = 0; tile < tileConfigs.length; tile++) {
            TileConfiguration conf;
            if (tile < tileConfigs.length) {
                conf = tileConfigs[tile];
            } else {
                conf = TileConfiguration.EMPTY;
            }
            if (conf == null || conf == TileConfiguration.EMPTY) {
                continue;
            }

            infoTiles[tile].setVisibility(VISIBLE);
            ((TextView)infoTiles[tile].findViewById(R.id.account_balance_info_subheadline)).setText(conf.getSubheadlineRes());
            ((TextView)infoTiles[tile].findViewById(R.id.account_balance_info_content)).setText(conf.getContentRes());
        }

        String subHeadline6 = getContext().getString(R.string.account_balance_info_subheadline_6);
        String content6 = getContext().getString(R.string.account_balance_info_content_6);
        // Slot 6 does not depend on the configurations: it appears whenever both strings resolve
        // to non-blank text. It is skipped when the layout has no such view.
        if (!StringUtils.isBlank(subHeadline6) &&!StringUtils.isBlank(content6)) {
            View infoFrame = infoTiles[6];
            if (infoFrame != null) {
                infoFrame.setVisibility(VISIBLE);
                ((TextView)infoFrame.findViewById(R.id.account_balance_info_subheadline)).setText(subHeadline6);
                ((TextView)infoFrame.findViewById(R.id.account_balance_info_content)).setText(content6);
            }
        }
    }

    /**
     * Keeps the input order and returns a new array, so the info loop can still use the original
     * positions.
     */
    private TileConfiguration[] filterValidTiles(TileConfiguration[] tiles) {
        List<TileConfiguration> ret = new ArrayList<>();
        for (TileConfiguration conf : tiles) {
            if (isValidTile(conf)) {
                ret.add(conf);
            }
        }
        return ret.toArray(new TileConfiguration[ret.size()]);
    }

    private boolean isValidTile(TileConfiguration conf) {
        // Rejects only entries with no icon and a null label. Null entries pass, and EMPTY passes
        // because its label is an empty string, not null.
        return conf == null || !((conf.iconRes == 0) && (conf.label == null));
    }

    // Layouts exist for 2, 3, 4 and 6 tiles.
    private int clampTileCount(int lengthToUse) {
        // Mapping: 0 to 2 become 2, 3 and 4 are kept, 5 and 6 become 6, and anything above 6
        // throws.
        if (lengthToUse <= 2) {
            lengthToUse = 2;
        } else if (lengthToUse > 4) {
            if (lengthToUse > 6) {
                throw new IllegalArgumentException("Unexpected count of tile configs: " + lengthToUse);
            }
            lengthToUse = 6;
        }
        return lengthToUse;
    }

    private void validateConfigurations(TileConfiguration[] tileConfigs) {
        // Accepts one to six entries; an empty list or seven entries throws
        // IllegalArgumentException before anything is inflated.
        if (tileConfigs.length < 1 || tileConfigs.length > 6) {
            throw new IllegalArgumentException("Tile configuration list must contain between 1 or 6 items.");
        }
        // A second configuration of the same instance throws IllegalStateException, so each view
        // is configured at most once.
        if (tileConfigurations != null) {
            throw new IllegalStateException("already configured");
        }
    }

    @LayoutRes
    private int getLayoutForCount(int lengthToUse) {
        if (lengthToUse <= 2) {
            return R.layout.view_accountbalance_details_2;
        } else if (lengthToUse == 3) {
            return R.layout.view_accountbalance_details_3;
        } else if (lengthToUse == 4) {
            return R.layout.view_accountbalance_details_4;
        } else {
            return R.layout.view_accountbalance_details_6;
        }
    }

    protected long toLongOrZero(BigDecimal longValue) {
        // Null becomes 0; otherwise BigDecimal.longValue drops any fraction, so 12.9 gives 12.
        return longValue == null ? 0 : longValue.longValue();
    }

    /**
     * Immutable description of one tile and its info block: the label and content description are
     * display text, while the icon, strings and colour are resource ids.
     */
    public static class TileConfiguration {

        /**
         * configureTiles compares against this sentinel by identity, so an equal but separate
         * instance does not count as empty.
         */
        public static final TileConfiguration EMPTY = new TileConfiguration("", 0, 0, 0, android.R.color.transparent, "");

        private final String label;
        @DrawableRes
        private final int iconRes;
        @StringRes
        private final int subheadlineRes;
        @StringRes
        private final int contentRes;
        @ColorRes
        private final int colorRes;
        private final String contentDescription;

        private TileConfiguration(String label, @DrawableRes int iconRes, @StringRes int subheadlineRes, @StringRes int contentRes, @ColorRes int colorRes,
                String contentDescription) {
            this.label = label;
            this.iconRes = iconRes;
            this.subheadlineRes = subheadlineRes;
            this.contentRes = contentRes;
            this.colorRes = colorRes;
            this.contentDescription = contentDescription;
        }

        /**
         * Variant without colour: the tile background is transparent.
         */
        public static TileConfiguration create(String label, @DrawableRes int iconRes, @StringRes int subheadlineRes, @StringRes int contentRes,
                String contentDescription) {
            return new TileConfiguration(label, iconRes, subheadlineRes, contentRes, android.R.color.transparent, contentDescription);
        }

        /**
         * Lets the caller choose the colour resource for the tile background.
         */
        public static TileConfiguration createWithColor(String label, @DrawableRes int iconRes, @StringRes int subheadlineRes, @StringRes int contentRes,
                @ColorRes int colorRes, String contentDescription) {
            return new TileConfiguration(label, iconRes, subheadlineRes, contentRes, colorRes, contentDescription);
        }

        public int getSubheadlineRes() {
            return subheadlineRes;
        }

        public int getContentRes() {
            return contentRes;
        }
    }
}
