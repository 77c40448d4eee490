/*
 * Base row view that shows the user's card number. refreshCardNumber reads the user from
 * UserManager and passes the number to the subclass's setCardNumber. If UserManager throws
 * UserMissingException, the failure is logged and the user is logged out through LogoutSubject.
 */
package de.jaltavo.app.ui.accountsettings;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import de.jaltavo.app.PBApplication;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.user.UserMissingException;
import de.jaltavo.core.logout.LogoutSubject;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class AbstractSimpleAccountDataView extends LinearLayout {
    @Inject
    UserManager userManager;
    @Inject
    LogoutSubject logoutSubject;

    public AbstractSimpleAccountDataView(Context context) {
        this(context, null);
    }

    public AbstractSimpleAccountDataView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractSimpleAccountDataView(final Context context, final @Nullable AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Injected in the constructor, before refreshCardNumber can be called from a bind.
        PBApplication.getInstance().getGraph().inject(this);
    }

    /**
     * Final so that every subclass gets the same missing-user handling; only setCardNumber differs
     * between them.
     */
    public final void refreshCardNumber(){
        try{
            setCardNumber(userManager.getUser().getCardNumber());
        } catch(UserMissingException ex){
            Timber.w(ex, "User object couldn't be parsed from UserManager. Something is definitely wrong");
            logoutSubject.logout();
        }
    }

    abstract void setCardNumber(String cardNumber);
}
