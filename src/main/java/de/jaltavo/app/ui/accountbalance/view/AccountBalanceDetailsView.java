/*
 * Builds the tile entries for the details panel from an AccountBalance and passes them to
 * configureTilesFromList. The available-points tile is always added first. Blocked, soon-expiring,
 * MRP total and already-expired tiles follow in that order, each only when its amount is non-null
 * with a non-zero whole part. Position in the list decides both the tile position and the info
 * block, so info slots shift when an earlier optional tile is absent.
 */
package de.jaltavo.app.ui.accountbalance.view;

import android.content.Context;
import android.util.AttributeSet;

import de.jaltavo.app.R;
import de.jaltavo.core.common.data.accountbalance.AccountBalance;
import de.jaltavo.core.common.internal.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountBalanceDetailsView extends AbstractAccountBalanceDetailsView {

    public AccountBalanceDetailsView(Context context) {
        super(context);
    }

    public AccountBalanceDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AccountBalanceDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAccountBalance(AccountBalance accountBalance) {

        // At most five entries are added, which is inside the one-to-six range configureTiles
        // accepts; a second call on the same instance throws IllegalStateException there.
        List<TileConfiguration> configurationList = new ArrayList<>();
        // Always added; the balance and both available-points amounts read here must be non-null,
        // because longValue is called on them directly.
        configurationList.add(TileConfiguration.create(
                getContext().getString(R.string.account_balance_info_points_burn, StringUtils.groupDigits(accountBalance.getAvailablePointsPBP().longValue())),
                R.drawable.ic_inforedeemable_ma,
                R.string.account_balance_info_subheadline_1,
                R.string.account_balance_info_content_1,
                getContext().getString(R.string.account_balance_info_points_burn_accessibility, StringUtils.groupDigits(accountBalance.getAvailablePointsAmount().longValue()))));

        // Example: with no blocked points, the expiring tile becomes entry 1 and fills info block
        // 1, even though its texts come from subheadline 3 and content 3.
        if (accountBalance.getBlockedPointsAmountPBP() != null && accountBalance.getBlockedPointsAmountPBP().longValue() != 0) {
            configurationList.add(TileConfiguration.create(
                    getContext().getString(R.string.account_balance_info_points_blocked, StringUtils.groupDigits(accountBalance.getBlockedPointsAmountPBP().longValue())),
                    R.drawable.ic_infoblocked_ma,
                    R.string.account_balance_info_subheadline_2,
                    R.string.account_balance_info_content_2,
                    getContext().getString(R.string.account_balance_info_points_blocked_accessibility, StringUtils.groupDigits(accountBalance.getBlockedPointsAmountPBP().longValue()))));
        }
        if (accountBalance.getPointsToExpireAmountPBP() != null && accountBalance.getPointsToExpireAmountPBP().longValue() != 0) {
            // Only this tile gets a colour: yellow_40 when the amount is positive and transparent
            // when it is negative.
            configurationList.add(TileConfiguration.createWithColor(
                    getContext().getString(R.string.account_balance_info_points_expire, StringUtils.groupDigits(accountBalance.getPointsToExpireAmountPBP().longValue())),
                    R.drawable.ic_infoexpiring_ma,
                    R.string.account_balance_info_subheadline_3,
                    R.string.account_balance_info_content_3,
                    (accountBalance.getPointsToExpireAmountPBP().longValue() > 0) ? R.color.yellow_40 : android.R.color.transparent,
                    getContext().getString(R.string.account_balance_info_points_expire_accessibility, StringUtils.groupDigits(accountBalance.getPointsToExpireAmountPBP().longValue()))));
        }
        // After this check toLongOrZero always receives a non-null value, so it works as plain
        // longValue here.
        if (accountBalance.getTotalPointsAmountMRP() != null && accountBalance.getTotalPointsAmountMRP().longValue() != 0) {
            configurationList.add(TileConfiguration.create(
                    getContext().getString(R.string.account_balance_info_points_mrp, StringUtils.groupDigits(toLongOrZero(accountBalance.getTotalPointsAmountMRP()))),
                    R.drawable.ic_infomrp_ma,
                    R.string.account_balance_info_subheadline_4,
                    R.string.account_balance_info_content_4,
                    getContext().getString(R.string.account_balance_info_points_mrp_accessibility, StringUtils.groupDigits(toLongOrZero(accountBalance.getTotalPointsAmountMRP())))));
        }
        if (accountBalance.getExpiredPointsAmountPBP() != null && accountBalance.getExpiredPointsAmountPBP().longValue() != 0) {
            configurationList.add(TileConfiguration.create(
                    getContext().getString(R.string.account_balance_info_points_already_expired, StringUtils.groupDigits(toLongOrZero(accountBalance.getExpiredPointsAmountPBP()))),
                    R.drawable.ic_infoexpired_ma,
                    R.string.account_balance_info_subheadline_5,
                    R.string.account_balance_info_content_5,
                    getContext().getString(R.string.account_balance_info_points_already_expired, StringUtils.groupDigits(toLongOrZero(accountBalance.getExpiredPointsAmountPBP())))));
        }
        // The tile count is one to five, so the panel uses the two-, three-, four- or six-tile
        // layout.
        configureTilesFromList(configurationList);
    }
}
