/*
 * Compound button that inflates an icon, a label and a progress bar into a horizontal LinearLayout
 * and restyles them by integer state codes. setButtonColor picks the background from a
 * state-to-drawable map, which mapBackground can extend or override. It then sets the enabled flag
 * and label colour for that state. setButtonIcon separately swaps the icon, the label's trailing
 * drawable and its padding. setShowProgress blocks clicks and swaps the icon for a white-tinted
 * spinner.
 */
package de.jaltavo.app.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.jaltavo.app.R;
import de.jaltavo.core.util.UiUtil;

public class ActivateButtonWidget extends LinearLayout {

    /**
     * State code to background drawable; a missing key reads as 0, which setButtonColor takes to
     * mean "leave the background as it is".
     */
    private final SparseIntArray backgroundByState = new SparseIntArray();
    private ImageView icon;
    private TextView label;
    private ColorStateList orangeTextColor;
    private ColorStateList greenTextColor;
    private int greyTextColor;
    private ProgressBar progressBar;

    public ActivateButtonWidget(Context context) {
        super(context);
        initViews(context);
    }

    public ActivateButtonWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ActivateButtonWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.activate_button, this, true);

        icon = (ImageView) this.findViewById(R.id.img_action_btn);
        progressBar = (ProgressBar) this.findViewById(R.id.ve_ecoupon_progress);
        label = (TextView) this.findViewById(R.id.ve_ecoupon_btn_activate);

        orangeTextColor = ContextCompat.getColorStateList(getContext(), R.color.btn_primary_orange_text_color);
        greenTextColor = ContextCompat.getColorStateList(getContext(), R.color.btn_primary_green_text_color);
        greyTextColor = ContextCompat.getColor(getContext(), R.color.plenti_grey_100);

        // Default mappings; mapBackground calls after construction can replace them or add codes.
        backgroundByState.put(5, R.drawable.btn_primary_offer_green);
        backgroundByState.put(6, R.drawable.btn_primary_offer_green);
        backgroundByState.put(7, R.drawable.btn_primary_offer_orange);
        backgroundByState.put(4, R.drawable.btn_offer_list_grey);
    }

    public void mapBackground(int stat, int bgRes) {
        backgroundByState.put(stat, bgRes);
    }

    /**
     * Codes other than the four handled leave every view unchanged. Only 100 is also a code
     * setButtonColor reacts to.
     */
    public void setButtonIcon(int legacyState) {
        switch (legacyState) {
            case 20:
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(R.drawable.ic_checkmark_green_ma);
                label.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                label.setPadding(0, 0, UiUtil.dpToPx(4), 0);
                break;

            case 41:
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(R.drawable.ic_plus_ma);
                label.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                label.setPadding(0, 0, UiUtil.dpToPx(8), 0);
                break;

            case 51:
                icon.setVisibility(View.GONE);
                label.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrowwhite_ma, 0);
                label.setPadding(UiUtil.dpToPx(10), 0, 0, 0);
                break;

            case 100:
                icon.setVisibility(View.GONE);
                label.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                label.setPadding(0, 0, 0, 0);
                break;
            default:
                break;
        }
    }

    public void setButtonColor(int legacyState) {
        // A code with no mapping yields 0, so the current background stays.
        int bgResId = backgroundByState.get(legacyState, 0);
        if (bgResId != 0) {
            setBackgroundResource(bgResId);
        }

        switch (legacyState) {
            case 7:
                setEnabled(true);
                label.setTextColor(orangeTextColor);
                break;

            case 5:
                setEnabled(false);
                label.setTextColor(greenTextColor);
                break;

            case 6:
                setEnabled(true);
                label.setTextColor(greenTextColor);
                break;

            // These codes have no default mapping, and the flat colour set here replaces any
            // drawable mapped for them.
            case 100:
            case 101:
                setEnabled(false);
                setBackgroundColor(Color.rgb(88, 88, 88));
                label.setTextColor(greenTextColor);
                break;
            // Last case, so no break is needed; any other code changes neither the enabled flag
            // nor the text colour.
            case 4:
                setEnabled(true);
                label.setTextColor(greyTextColor);
        }
    }

    public void setText(CharSequence buttonLabelText) {
        label.setText(buttonLabelText);
    }

    public void setShowProgress(boolean show) {
        if (show) {
            setClickable(false);
            icon.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.white), PorterDuff
                    .Mode.SRC_IN);
        } else {
            setClickable(true);
            // Hiding the spinner does not bring the icon back; a later setButtonIcon call has to
            // make it visible again.
            progressBar.setVisibility(View.GONE);
        }
    }
}
