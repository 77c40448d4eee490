/*
 * Wraps a Button and an indeterminate MaterialProgressBar, inflated from a subclass layout, so the
 * button's label can be swapped for a spinner. init inflates the layout, finds both views by id
 * and applies styled attributes. showProgress stores the label, blanks and disables the button and
 * shows the bar; hideProgress reverses this. Saved state keeps the label and the progress flag,
 * and restoring hides a spinner that was showing when the state was saved.
 */
package de.jaltavo.core.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.databinding.BindingAdapter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.util.StringUtils;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class AbstractProgressButtonWidget extends FrameLayout {
    private Button button;
    private MaterialProgressBar progressBar;
    private CharSequence buttonText;
    private boolean progressShown = false;
    private boolean progressPreviouslyShown = false;

    public AbstractProgressButtonWidget(Context context) {
        super(context);
        init(context, null);
    }

    public AbstractProgressButtonWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AbstractProgressButtonWidget(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        init(context, attrs);
    }

    /**
     * Runs inside the superclass constructor via init, before subclass fields are set, so it
     * should return a constant layout id. That layout must contain progressbutton_btn and
     * progressbutton_progress.
     */
    protected abstract int getProgressButtonLayout();

    @BindingAdapter("showProgress")
    public static void setProgress(AbstractProgressButtonWidget widget, boolean progress){
        if(progress){
            widget.showProgress();
        }
        else{
            widget.hideProgress();
        }
    }

    private void init(Context context, AttributeSet attrs) {
        int layout = getProgressButtonLayout();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(layout, this, true);

        button = (Button) findViewById(R.id.progressbutton_btn);
        progressBar = (MaterialProgressBar) findViewById(R.id.progressbutton_progress);

        // load attributes
        if (attrs != null) {
            // Index arguments are positions in the ProgressButtonWidget styleable: 0 enabled, 1
            // text, 2 button color, 3/4 left/right padding, 5 text color, 6 text size, 7 image, 8
            // progress color. Reordering that declaration changes which value is read.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressButtonWidget);
            try {
                String text = typedArray.getString(1);
                if (text != null)
                    setButtonText(text);
                setButtonEnabled(typedArray.getBoolean(0, true));

                // Only horizontal padding is configurable; top and bottom padding are forced to 0.
                button.setPadding(
                        typedArray.getDimensionPixelSize(3, 0),
                        0,
                        typedArray.getDimensionPixelSize(4, 0),
                        0);

                if (typedArray.hasValue(2)) {
                    ColorStateList buttonColor = typedArray.getColorStateList(2);
                    if (buttonColor != null) {
                        // Tint lists need API 21; older versions get a flat background in the
                        // list's default color, so per-state colors are lost.
                        if (android.os.Build.VERSION.SDK_INT >= 21) {
                            button.setBackgroundTintList(buttonColor);
                        } else {
                            button.setBackgroundColor(buttonColor.getDefaultColor());
                        }
                    }
                }

                if (typedArray.hasValue(5)) {
                    ColorStateList textColor = typedArray.getColorStateList(5);
                    button.setTextColor(textColor);
                }

                if (typedArray.hasValue(6))
                    button.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(6, (int) button.getTextSize()));

                if (typedArray.hasValue(8)) {
                    ColorStateList progressColor = typedArray.getColorStateList(8);
                    if (progressColor != null) {
                        if (android.os.Build.VERSION.SDK_INT >= 21) {
                            progressBar.setIndeterminateTintList(progressColor);
                        } else {
                            progressBar.getIndeterminateDrawable().setColorFilter(progressColor.getDefaultColor(), PorterDuff.Mode.SRC_IN);
                        }
                    }
                }

                int imageDrawable = typedArray.getResourceId(7, 0);
                // A resource id of 0 means the attribute is absent; any other id is drawn at the
                // button's right edge.
                if (imageDrawable > 0) {
                    this.setImageResource(imageDrawable);
                }

            } finally {
                typedArray.recycle();
            }
        }
    }

    public void setButtonText(CharSequence text) {
        buttonText = text;
        // While the spinner is up, the button shows no text, so the label is only stored here for
        // hideProgress.
        if (!progressShown)
            button.setText(text);
    }

    @Override
    @Deprecated
    public void setOnClickListener(OnClickListener l) {
        // The listener goes to the inner button, because that view receives the taps.
        setButtonOnClickListener(l);
    }

    public void setButtonOnClickListener(OnClickListener l) {
        button.setOnClickListener(l);
    }

    public boolean isButtonEnabled() {
        return button.isEnabled();
    }

    public void setButtonEnabled(boolean enabled) {
        button.setEnabled(enabled);
        button.setClickable(enabled);
    }

    public void showProgress() {
        // Guarded so that a second call does not overwrite buttonText with the blank text set
        // below.
        if (!progressShown) {
            progressShown = true;
            buttonText = button.getText();
            button.setText("");
            this.setButtonEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgress() {
        // Also runs after a restore whose saved state had progress shown, when progressShown
        // itself is still false.
        if (progressShown || progressPreviouslyShown) {
            button.setText(buttonText);
            // Re-enables the button whatever its state was before showProgress.
            this.setButtonEnabled(true);
            progressBar.setVisibility(View.GONE);
            progressShown = false;
            progressPreviouslyShown = false;
        }
    }

    @Override
    public boolean isEnabled() {
        return button.isEnabled();
    }

    @Override
    @Deprecated
    public void setEnabled(boolean enabled) {
        this.setButtonEnabled(enabled);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("parent_state", super.onSaveInstanceState());
        // During progress the button text is blank, so the stored label is saved instead. Example:
        // with label Pay and the spinner up, Pay is saved.
        bundle.putCharSequence("text", StringUtils.isBlank(buttonText) ? button.getText() : buttonText);
        bundle.putBoolean("progress_previously_shown", progressShown);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Assumes the state is the Bundle built by onSaveInstanceState.
        final Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("parent_state"));
        buttonText = bundle.getCharSequence("text");
        progressPreviouslyShown = bundle.getBoolean("progress_previously_shown");
        // Clears a spinner that was saved as shown and puts the label back; otherwise nothing
        // changes.
        hideProgress();
    }

    public void setImageResource(@DrawableRes int imageDrawable) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), imageDrawable);
        // Sets the drawable's bounds to its intrinsic size and places it at the button's right
        // edge.
        button.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    public void setImageDrawable(Drawable drawable) {
        // Unlike setImageResource, this uses the drawable's existing bounds, so the caller must
        // set them first.
        button.setCompoundDrawables(null, null, drawable, null);
    }
}
