/*
 * A custom view that shows the user's card number by writing it into the card-number text view of
 * its layout. Every constructor leads to the three-argument one, which also injects dependencies
 * from the application graph.
 */
package de.jaltavo.app.ui.accountsettings;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import de.jaltavo.app.PBApplication;
import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.util.StringUtils;

/**
 * Subclass of {@link AbstractSimpleAccountDataView}<br>
 * Displays the user's card number.
 */
public class SimpleAccountDataView extends AbstractSimpleAccountDataView {

    public SimpleAccountDataView(Context context) {
        this(context, null);
    }

    public SimpleAccountDataView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleAccountDataView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Injection runs only after the superclass constructor returns, so injected fields are
        // still unset during super(...).
        PBApplication.getInstance().getGraph().inject(this);
    }

    @Override
    void setCardNumber(String cardNumber) {
        // A blank number leaves the current text in place instead of clearing it.
        if (!StringUtils.isBlank(cardNumber)) {
            ((TextView) findViewById(R.id.my_account_data_cardnumber)).setText(cardNumber);
        }
    }
}
