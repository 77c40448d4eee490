/*
 * Turns CopyLayout's argument-less copy callback into a call on a shared Listener carrying the
 * source id fixed at construction, letting one Listener tell several copy layouts apart.
 */
package android.databinding.generated.callback;

public final class OnCopyClickListener implements de.jaltavo.core.ui.widget.CopyLayout.OnCopyClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnCopyClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCopy() {
        mListener._internalCallbackOnCopy(mSourceId);
    }

    public interface Listener {
        void _internalCallbackOnCopy(int sourceId);
    }
}
