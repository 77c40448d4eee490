/*
 * Image view that is enabled and clickable only while no progress is running. It also holds a
 * table that maps a page index and a secured flag to a progress-bar drawable.
 */
package de.jaltavo.core.ui.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import de.jaltavo.app.R;

public class ProgressImage extends AppCompatImageView {

    private boolean inProgress = false;
    private boolean finished = false;

    public ProgressImage(Context context) {
        this(context, null);
    }

    public ProgressImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Clickability is set along with enabled, so touches are not handled while disabled.
     */
    public void setButtonEnabled(boolean isEnabled) {
        setEnabled(isEnabled);
        setClickable(isEnabled);
    }

    public void startProgress() {
        // Repeated calls while progress is running change nothing.
        if (!inProgress) {
            inProgress = true;
            setButtonEnabled(false);
        }
    }

    public void stopProgress() {

        // When neither flag is set, the call does nothing, so the view keeps its enabled state.
        if (inProgress || finished) {
            setButtonEnabled(true);
            inProgress = false;
            finished = false;
        }
    }

    /**
     * Secured steps cover pages 0 to 3 and unsecured steps pages 0 to 4. The last page of each has
     * drawable id 0 instead of a resource.
     */
    public enum Progress {

        SECURED_ONE(0, true, R.drawable.progressbar_1_3),
        SECURED_TWO(1, true, R.drawable.progressbar_2_3),
        SECURED_THREE(2, true, R.drawable.progressbar_3_3),
        SECURED_COMPLETE(3, true, 0),

        UNSECURED_ONE(0, false, R.drawable.progressbar_1_4),
        UNSECURED_TWO(1, false, R.drawable.progressbar_2_4),
        UNSECURED_THREE(2, false, R.drawable.progressbar_3_4),
        UNSECURED_FOUR(3, false, R.drawable.progressbar_4_4),
        UNSECURED_COMPLETE(4, false, 0);

        private final int mPage;
        private final boolean mSecuredLogin;
        @DrawableRes
        private final int mProgressDrawable;

        Progress(int page, boolean securedLogin, @DrawableRes int progressDrawableRes) {
            mPage = page;
            mSecuredLogin = securedLogin;
            mProgressDrawable = progressDrawableRes;
        }

        /**
         * Returns the first constant that matches both values. A page with no entry, such as 4
         * with secured true, gives null.
         */
        public static Progress fromValue(int page, boolean securedLogin) {
            for (Progress progress : values()) {
                if (progress.mPage == page && progress.mSecuredLogin == securedLogin) {
                    return progress;
                }
            }

            return null;
        }

        @DrawableRes
        public int getProgressDrawable() {
            return mProgressDrawable;
        }
    }
}
