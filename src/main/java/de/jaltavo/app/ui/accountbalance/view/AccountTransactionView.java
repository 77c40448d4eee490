/*
 * Concrete transaction row whose three constructors all delegate to the base class; the
 * two-argument one lets layouts inflate the view from XML.
 */
package de.jaltavo.app.ui.accountbalance.view;

import android.content.Context;
import android.util.AttributeSet;

public class AccountTransactionView extends AbstractAccountTransactionView {

    public AccountTransactionView(Context context) {
        super(context);
    }

    public AccountTransactionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AccountTransactionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
