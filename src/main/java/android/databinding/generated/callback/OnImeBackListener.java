/*
 * Adapts FocusEditText's IME-back callback, which passes the edit text and its current Editable,
 * into a call on a shared Listener prefixed with the source id fixed at construction, so one
 * Listener can handle several edit texts.
 */
package android.databinding.generated.callback;

public final class OnImeBackListener implements de.jaltavo.core.ui.widget.FocusEditText.OnImeBackListener {
    final Listener mListener;
    final int mSourceId;

    public OnImeBackListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onImeBack(de.jaltavo.core.ui.widget.FocusEditText callbackArg_0, android.text.Editable callbackArg_1) {
        mListener._internalCallbackOnImeBack(mSourceId, callbackArg_0, callbackArg_1);
    }

    public interface Listener {
        void _internalCallbackOnImeBack(int sourceId, de.jaltavo.core.ui.widget.FocusEditText callbackArg_0, android.text.Editable callbackArg_1);
    }
}
