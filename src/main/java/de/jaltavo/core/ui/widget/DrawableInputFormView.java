/*
 * Combines an icon, a TextInputLayout and a FocusEditText, inflated from one layout, into a single
 * form field. XML attributes set the field's input type, hint, icon and text. Data binding
 * adapters give it two-way text binding and error display through string resources. When the inner
 * edit text gains or loses focus, the icon and the password toggle are tinted, and then any custom
 * focus listener is told with this compound view as the source.
 */
package de.jaltavo.core.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.BindingAdapter;
import android.databinding.BindingMethods;
import android.databinding.InverseBindingAdapter;
import android.databinding.InverseBindingListener;
import android.databinding.adapters.ListenerUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.jaltavo.app.R;
import de.jaltavo.core.util.UiUtil;

import timber.log.Timber;

@BindingMethods({})
public class DrawableInputFormView extends LinearLayout {
    private ImageView iconView;
    private TextInputLayout textInputLayout;
    private FocusEditText focusEditText;
    // Receives focus changes forwarded from the inner edit text. The view passed to it is this
    // DrawableInputFormView, not the FocusEditText.
    private View.OnFocusChangeListener customFocusListener;

    public DrawableInputFormView(Context context) {
        super(context);
        init(null);
    }

    public DrawableInputFormView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public DrawableInputFormView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(21)
    public DrawableInputFormView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Sets the text only if it differs from the current content.
     */
    @BindingAdapter ( "textFromContent" )
    public static void setTextIfChanged(DrawableInputFormView view, CharSequence text) {
        // Setting the same text again would fire the text watcher and the inverse binding's change
        // event with no real change, so equal content is left untouched.
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }

    // Any id of 0 or below clears the error. For example, binding 0 removes a shown message, while
    // a real string id shows that string through setError.
    @BindingAdapter ( "errorRes" )
    public static void setErrorRes(DrawableInputFormView view, @StringRes int errorRes) {
        if (errorRes > 0) {
            view.setError(view.getContext().getString(errorRes));
        } else {
            view.setError(null);
        }
    }

    @SuppressWarnings("unused")
    @InverseBindingAdapter ( attribute = "textFromContent", event = "android:textAttrChanged" )
    public static CharSequence getTextValue(DrawableInputFormView view) {
        return view.getText();
    }

    @SuppressWarnings("unused")
    @BindingAdapter ( value = { "android:afterTextChanged", "android:textAttrChanged" }, requireAll = false )
    public static void bindTextWatcher(DrawableInputFormView view, final TextViewBindingAdapter.AfterTextChanged aftertextChanged, final InverseBindingListener textAttrChanged) {
        // A single watcher combines both optional binding callbacks. afterTextChanged runs first,
        // then the inverse binding listener is told to read the text back through getTextValue.
        TextWatcher wrapperChangedListener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (aftertextChanged != null)
                    aftertextChanged.afterTextChanged(s);

                if (textAttrChanged != null)
                    textAttrChanged.onChange();
            }
        };
        // trackListener stores the new watcher under the R.id.textWatcher tag and returns the one
        // stored before. Removing that old watcher keeps rebinding from stacking watchers on the
        // same edit text.
        TextWatcher oldListener = ListenerUtil.trackListener( view.getFocusEditText(), wrapperChangedListener, R.id.textWatcher);
        if (oldListener != null) {
            view.getFocusEditText().removeTextChangedListener(oldListener);
        }
        view.getFocusEditText().addTextChangedListener(wrapperChangedListener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // The TextInputLayout is enabled and disabled together with this view.
        textInputLayout.setEnabled(enabled);
    }

    private void init(AttributeSet attrs) {
        // The layout must be inflated into this view before the findViewById calls below can find
        // the child views.
        inflate(getContext(), R.layout.view_drawable_input_form_view, this);

        iconView = findViewById(R.id.imageView);
        // The child with this id must be a TextInputFormView, or the cast throws
        // ClassCastException.
        textInputLayout = (TextInputFormView) findViewById(R.id.textInputFormView);
        focusEditText = findViewById(R.id.focusEditText);
        focusEditText.setCustomFocusChangeListener((view, hasFocus) -> {
            UiUtil.setPasswordToggleTint(textInputLayout, hasFocus);
            UiUtil.setImageTinted(iconView, hasFocus);
            if (customFocusListener != null) {
                customFocusListener.onFocusChange(this, hasFocus);
            }
        });

        // Only the XML constructors pass attributes. A view built from code keeps the layout's
        // defaults, including whatever icon the layout sets.
        if (attrs != null) {
            TypedArray attributes = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.DrawableInputFormView, 0, 0);
            try {
                // An inputType of 0 means the attribute is absent, so the edit text keeps its own
                // input type.
                int inputType = attributes.getInt(R.styleable.DrawableInputFormView_android_inputType, 0);
                if (inputType != 0) {
                    setInputType(inputType);
                }
                String hint = attributes.getString(R.styleable.DrawableInputFormView_android_hint);
                if (hint != null) {
                    setHint(hint);
                }
                Drawable drawable = attributes.getDrawable(R.styleable.DrawableInputFormView_android_src);
                // The icon is always applied: a missing src gives null, which hides the icon with
                // GONE.
                setImageDrawable(drawable);

                String text = attributes.getString(R.styleable.DrawableInputFormView_android_text);
                if (text != null) {
                    setText(text);
                }
            } finally {
                attributes.recycle();
            }
        }

        // Sets a default back-key listener that only logs. A later setOnImeBackListener call
        // replaces it.
        getFocusEditText().setOnImeBackListener((view, text) -> Timber.d("Keyboard closed"));
    }

    public void setHint(@StringRes int stringResId) {
        textInputLayout.setHint(getContext().getString(stringResId));
    }

    public void setHint(@Nullable CharSequence hint) {
        textInputLayout.setHint(hint);
    }

    public ImageView getIconImageView() {
        return iconView;
    }

    public TextInputLayout getTextInputFormView() {
        return textInputLayout;
    }

    /**
     * @return the {@link FocusEditText} used in this {@link DrawableInputFormView}
     */
    public FocusEditText getFocusEditText() {
        return focusEditText;
    }

    public void setImageResource(@DrawableRes int resId) {
        iconView.setImageResource(resId);
    }

    // The visibility follows the drawable, so clearing the icon also removes its space from the
    // row.
    public void setImageDrawable(@Nullable Drawable drawable) {
        if (drawable != null) {
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }
        iconView.setImageDrawable(drawable);
    }

    public void setInputType(int type) {
        focusEditText.setInputType(type);
    }

    public Editable getText() {
        return focusEditText.getText();
    }

    public void setText(CharSequence text) {
        focusEditText.setText(text);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        getFocusEditText().setOnEditorActionListener(listener);
    }

    public void setRawInputType(int type) {
        getFocusEditText().setRawInputType(type);
    }

    public void setOnImeBackListener(FocusEditText.OnImeBackListener listener) {
        getFocusEditText().setOnImeBackListener(listener);
    }

    public void setError(CharSequence error) {
        getTextInputFormView().setError(error);
    }

    public void setCustomFocusChangeListener(View.OnFocusChangeListener listener) {
        this.customFocusListener = listener;
    }
}
