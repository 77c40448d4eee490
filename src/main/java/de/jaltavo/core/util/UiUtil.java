package de.jaltavo.core.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.design.widget.TextInputLayout;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import de.jaltavo.app.R;

/**
 * Static helpers for unit conversion, keyboard handling, tinting and theme colour lookup; the
 * private constructor below keeps it from being instantiated.
 */
public class UiUtil {

    private UiUtil() {
        // Hide
    }

    public static int dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    /**
     * Uses system display metrics rather than a context's, and the cast truncates: 10dp at density
     * 2.625 is 26.25, giving 26px.
     */
    public static int dpToPx(float dp) {

        Resources resources = Resources.getSystem();
        if (resources != null) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
        }

        // Reached only when there are no system Resources; callers can't tell this apart from a
        // genuine 0px result.
        return 0;
    }

    public static int pxToDp(int px) {
        return pxToDp((float) px);
    }

    /**
     * Truncates toward zero: 100px at density 2.625 is 38.09, giving 38dp.
     */
    public static int pxToDp(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * The tint is the theme primary colour, resolved from the image's own context, so it follows
     * that context's theme.
     */
    public static void setImageTinted(ImageView image, boolean isTinted) {

        if (isTinted) {
            // tint image
            image.setColorFilter(getPrimaryColor(image.getContext()));
        } else {
            // reset tint
            image.clearColorFilter();
        }
    }

    public static void setPasswordToggleTint(TextInputLayout textInputLayout, boolean isTinted) {
        Context context = textInputLayout.getContext();

        // Holds a colour resource id, not a resolved colour value; it is turned into a
        // ColorStateList below.
        int color;
        if (isTinted) {
            // tinted color
            color = R.color.text_blue;
        } else {
            // reset tint to default
            color = R.color.text_dark_grey;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // #color added in API 23
            //noinspection deprecation
            textInputLayout.setPasswordVisibilityToggleTintList(context.getResources().getColorStateList(color, context.getTheme()));
        } else {
            textInputLayout.setPasswordVisibilityToggleTintList(context.getResources().getColorStateList(color));
        }
    }

    public static void showKeyboard(View view) {
        showKeyboard(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Focus is requested at once, but showSoftInput is posted to the view's queue so it runs after
     * the focus change has been processed.
     */
    public static void showKeyboard(final View view, final int flags) {

        view.requestFocus();
        view.post(() -> {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, flags);
        });
    }

    /**
     * HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED; the window token
     * comes from the view, so the view should be attached.
     */
    public static void hideKeyboard(View view, boolean resetFocus) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        if (resetFocus) {
            view.clearFocus();
        }
    }

    /**
     * Default variant also clears focus from the view.
     */
    public static void hideKeyboard(View view) {
        hideKeyboard(view, true);
    }

    /**
     * Toggles visibility for input of passwords.
     *
     * @return whether password is now visible
     */
    public static boolean togglePasswordVisibility(EditText editText) {
        // Selection is saved before the transformation changes and restored afterwards, so the
        // cursor stays in place across the toggle.
        int selectionStart = editText.getSelectionStart();
        int selectionEnd = editText.getSelectionEnd();
        boolean isVisible = false;

        // Any transformation that is not a PasswordTransformationMethod, including none, counts as
        // visible, so the next call hides the text.
        if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
            // Show password
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            isVisible = true;
        } else {
            // Hide password
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        editText.setSelection(selectionStart, selectionEnd);
        return isVisible;
    }

    /**
     * One TypedValue per thread, reused by every lookup here; read its result before starting
     * another lookup on the same thread, because it is overwritten.
     */
    private static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    private static TypedValue obtainTypedValue() {
        TypedValue typedValue = typedValueCache.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            typedValueCache.set(typedValue);
        }
        return typedValue;
    }

    private static int resolveThemeAttribute(Context context, int attrId) {
        TypedValue typedValue = obtainTypedValue();

        // resolveRefs is true, so references are followed and data holds the final value rather
        // than a reference id.
        boolean resolved = context.getTheme().resolveAttribute(attrId, typedValue, true);

        if (!resolved) {
            // fall back to the main app theme if the context's theme doesn't define the attribute
            new ContextThemeWrapper(context, R.style.AppTheme_Main).getTheme().resolveAttribute(attrId, typedValue, true);
        }

        // For colour attributes data is the packed ARGB colour value.
        return typedValue.data;
    }

    /**
     * Use this when you need a color from the theme.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static int getPrimaryColor(Context context) {
        // On Lollipop and later the framework attribute is used, and below it the app's own
        // attribute; @TargetApi only silences the API-level lint check on the guarded branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return resolveThemeAttribute(context, android.R.attr.colorPrimary);
        } else {
            return resolveThemeAttribute(context, R.attr.colorPrimary);
        }
    }

    /**
     * Use this when you need a color from the theme.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static int getAccentColor(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return resolveThemeAttribute(context, android.R.attr.colorAccent);
        } else {
            return resolveThemeAttribute(context, R.attr.colorAccent);
        }
    }

    /**
     * Use this when you need a color from the theme.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static int getHighlightColor(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return resolveThemeAttribute(context, android.R.attr.colorControlHighlight);
        } else {
            return resolveThemeAttribute(context, R.attr.colorControlHighlight);
        }
    }

    /**
     * Use this when you need a color from the theme.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static int getNormalButtonColor(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return resolveThemeAttribute(context, android.R.attr.colorButtonNormal);
        } else {
            return resolveThemeAttribute(context, R.attr.colorButtonNormal);
        }
    }

    /**
     * Returns the disabled alpha value from the theme.
     */
    public static float getDisabledAlpha(Context context) {
        // Shares the per-thread TypedValue; getFloat reads data as a float, so the attribute has
        // to be a float.
        TypedValue typedValue = obtainTypedValue();

        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, typedValue, true);
        return typedValue.getFloat();
    }

    /**
     * Changes the color of the drawable.
     *
     * @param drawable the source drawable
     * @param color    the tint color
     * @return the new tinted drawable
     */
    public static Drawable tintDrawable(Drawable drawable, @ColorInt int color) {
        Drawable tintDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(tintDrawable, color);

        return tintDrawable;
    }

    /**
     * Returns the height of the floating action button, including its bottom margin.
     *
     * @param context the context to access resources
     * @return height of FAB
     */
    public static int getFabHeightWithMargin(Context context) {
        // Both dimensions are converted to whole pixels separately and then added together.
        return context.getResources().getDimensionPixelSize(R.dimen.fab_size_normal)
                + context.getResources().getDimensionPixelSize(R.dimen.fab_margin_bottom);
    }

    /**
     * Calculates the size for a grid item, which is depending on the used screen resolution
     *
     * @param padding      the padding of one grid item
     * @param paddingCount the amount of paddings of one grid item
     * @param amountOfRows the amount of grid items of one row
     * @return the size in dp
     */
    public static int calculateGridItemSize(int padding, int paddingCount, int amountOfRows) {
        // Integer maths on full display width: 1080px at density 2.625 is 411dp; with padding 16,
        // paddingCount 1 and amountOfRows 3 this gives (411 - 16) / 4 = 98. A sum of amountOfRows
        // and paddingCount equal to zero throws ArithmeticException.
        return (UiUtil.pxToDp(Resources.getSystem().getDisplayMetrics().widthPixels) - padding) / (amountOfRows + paddingCount);
    }

    /**
     * Makes the window secure, e.g. prevents screenshots
     *
     * @param window The activity window which should be made secure
     */
    public static void makeWindowSecure(Window window) {
        // Set the FLAG_SECURE flag bit which prevents screenshots
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }
}
