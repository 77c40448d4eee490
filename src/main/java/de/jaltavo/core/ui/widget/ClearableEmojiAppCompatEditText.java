/*
 * Emoji-capable edit text that shows a clear icon in its left or right compound drawable slot
 * while it is focused and holds non-blank text. Lifting a touch over the icon empties the text and
 * calls OnClearTextListener. The view registers itself as the platform touch and focus listener,
 * keeps user listeners in its own fields and forwards events to them. Whether the icon shows is
 * read from the slot itself. clearIcon is refreshed whenever the compound drawables are set from
 * outside.
 */
package de.jaltavo.core.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.text.emoji.widget.EmojiAppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.util.StringUtils;

public class ClearableEmojiAppCompatEditText extends EmojiAppCompatEditText implements TextWatcher,
        View.OnFocusChangeListener, View.OnTouchListener {

    private OnClearTextListener clearTextListener;
    private Drawable clearIcon;
    private Location iconLocation = Location.RIGHT;

    private OnFocusChangeListener userFocusListener;
    private OnTouchListener userTouchListener;

    /**
     * mIndex is the slot's position in the getCompoundDrawables array: 0 for left, 2 for right.
     */
    public enum Location {
        LEFT(0),
        RIGHT(2);

        final int mIndex;

        Location(int mIndex) {
            this.mIndex = mIndex;
        }
    }

    public ClearableEmojiAppCompatEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEmojiAppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEmojiAppCompatEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // first set listener of super
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);

        // register itself as a listener for some events
        addTextChangedListener(this);

        updateClearIcon();
        setClearIconVisible(false);
    }

    private void updateClearIcon() {
        clearIcon = null;
        if (iconLocation != null) {
            // A drawable already in the slot becomes the clear icon; the stock clear drawable is
            // the fallback.
            clearIcon = getCompoundDrawables()[iconLocation.mIndex];
        }

        if (clearIcon == null) {
            clearIcon = super.getResources().getDrawable(R.drawable.ic_action_clear);
        }

        // Bounds are set because setCompoundDrawables draws a drawable with the bounds it already
        // has.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());

        int newMinimumHeight = getPaddingTop() + clearIcon.getIntrinsicHeight() + getPaddingBottom();
        // Raises the minimum height so the icon fits with the vertical padding. Example: padding
        // of 8 top and 8 bottom with a 24 px icon gives 40.
        if (getSuggestedMinimumHeight() < newMinimumHeight) {
            setMinimumHeight(newMinimumHeight);
        }
    }

    /**
     * Implement this interface to receive events from cancel icon click.
     */
    public interface OnClearTextListener {
        /** Called to perform a specific user action of clearing text and cancel icon. */
        void onClearText();
    }

    public void setOnClearTextListener(OnClearTextListener listener) {
        clearTextListener = listener;
    }

    public void setIconLocation(Location location) {
        iconLocation = location;
        updateClearIcon();
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        // The listener is stored, not installed; onTouch forwards to it for touches outside the
        // icon.
        userTouchListener = listener;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        userFocusListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (getDisplayedDrawable() != null) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // The hit area spans the icon plus the padding on its side. Example: width 300, right
            // padding 16 and a 24 px icon give x from 260 to 300 for RIGHT.
            int startOfIcon = iconLocation == Location.LEFT ?
                    0 : getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth();

            int endOfIcon = iconLocation == Location.LEFT ?
                    getPaddingLeft() + clearIcon.getIntrinsicWidth() : getWidth();

            boolean inXBounds = x >= startOfIcon && x <= endOfIcon;
            boolean inYBounds = y >= 0 && y <= getBottom() - getTop();
            boolean isInCancelButton = inXBounds && inYBounds;

            // check if touch was in area of cancel icon
            if (isInCancelButton) {
                // cancel icon click is not passed to user touch listener
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Clearing fires onTextChanged, which hides the icon again while the view is
                    // focused.
                    setText(null);
                    if (clearTextListener != null) {
                        clearTextListener.onClearText();
                    }
                }

                // consume other actions
                return true;
            }
        }

        if (userTouchListener != null) {
            return userTouchListener.onTouch(v, event);
        }

        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // While focused, the icon follows the text; losing focus always hides it.
            setClearIconVisible(!StringUtils.isBlank(getText()));
        } else {
            setClearIconVisible(false);
        }

        if (userFocusListener != null) {
            userFocusListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // unused
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Changes made while unfocused, such as setText from code, do not show the icon.
        if (isFocused()) {
            setClearIconVisible(!StringUtils.isBlank(s.toString()));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // unused
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        // Refreshes clearIcon after any outside change to the drawables, such as a new drawable in
        // the icon slot.
        updateClearIcon();
    }

    private Drawable getDisplayedDrawable() {
        return iconLocation != null ? this.getCompoundDrawables()[iconLocation.mIndex] : null;
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable[] compoundDrawables = this.getCompoundDrawables();
        // The icon counts as shown whenever its slot holds any drawable.
        boolean wasVisible = (getDisplayedDrawable() != null);

        if (visible != wasVisible) {
            Drawable icon = visible ? clearIcon : null;
            // super is called directly so that updateClearIcon does not run and replace clearIcon
            // when the slot is emptied. The other three slots keep their drawables.
            super.setCompoundDrawables(iconLocation == Location.LEFT ? icon : compoundDrawables[0], compoundDrawables[1],
                    iconLocation == Location.RIGHT ? icon : compoundDrawables[2], compoundDrawables[3]);
        }
    }
}
