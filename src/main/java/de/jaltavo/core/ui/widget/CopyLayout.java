/*
 * Layout that, when clicked, copies textToCopy to the clipboard as plain text, shows a short
 * confirmation toast and then calls an optional OnCopyClickListener.
 */
package de.jaltavo.core.ui.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.BindingMethods;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import de.jaltavo.app.R;

@BindingMethods({})
public class CopyLayout extends RelativeLayout implements View.OnClickListener {
    private String textToCopy;
    private Toast toast;
    private OnCopyClickListener copyClickListener;

    public CopyLayout(Context context) {
        super(context);
        init();
    }

    public CopyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CopyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        // Registers itself as the click listener; a later setOnClickListener call replaces it, and
        // copying stops.
        setOnClickListener(this);
    }

    public String getTextToCopy() {
        return textToCopy;
    }

    public void setTextToCopy(String textToCopy) {
        this.textToCopy = textToCopy;
    }

    public interface OnCopyClickListener {
        void onCopy();
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The same text also serves as the clip's user-visible label.
        ClipData clip = ClipData.newPlainText(getTextToCopy(), getTextToCopy());
        clipboard.setPrimaryClip(clip);
        // Cancels the previous toast so that repeated taps do not queue several messages.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(v.getContext(), v.getResources().getString(R.string.onlineshopping_detail_deal_copy_success), Toast.LENGTH_SHORT);
        toast.show();
        if (copyClickListener != null) {
            // Called only after the clip is set and the toast is shown.
            copyClickListener.onCopy();
        }
    }

    public OnCopyClickListener getOnCopyClickListener() {
        return copyClickListener;
    }

    public void setOnCopyClickListener(OnCopyClickListener onCopyClickListener) {
        this.copyClickListener = onCopyClickListener;
    }
}
