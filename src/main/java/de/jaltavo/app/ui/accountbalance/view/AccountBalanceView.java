/*
 * Balance summary whose expiring amount is the points-to-expire PBP value; because
 * hasExpiringPoints always returns true, that amount alone chooses the layout.
 */
package de.jaltavo.app.ui.accountbalance.view;

import android.content.Context;
import android.support.annotation.NonNull;

import de.jaltavo.core.common.data.accountbalance.AccountBalance;

import java.math.BigDecimal;

public class AccountBalanceView extends AbstractAccountBalanceView {

    public AccountBalanceView(Context context) {
        super(context);
    }

    @Override
    BigDecimal getExpiringAmount(@NonNull AccountBalance balance) {
        return balance.getPointsToExpireAmountPBP();
    }

    @Override
    boolean hasExpiringPoints() {
        return true;
    }
}
