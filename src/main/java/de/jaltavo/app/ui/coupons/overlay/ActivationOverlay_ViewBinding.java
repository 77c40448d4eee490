/*
 * Wires ActivationOverlay's view fields and click handlers to views found under a given root, and
 * undoes that wiring in unbind. The constructor looks up each required view by id, assigns the
 * field, and keeps the three clickable views so that unbind can later detach their listeners.
 * unbind clears the target first, so a second call throws IllegalStateException.
 */
package de.jaltavo.app.ui.coupons.overlay;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.jaltavo.app.R;

public class ActivationOverlay_ViewBinding implements Unbinder {
  private ActivationOverlay target;

  private View jtsView;

  private View moreView;

  private View closeView;

  @UiThread
  public ActivationOverlay_ViewBinding(final ActivationOverlay target, View source) {
    this.target = target;

    View view;
    target.mText = Utils.findRequiredViewAsType(source, R.id.activated_offer_text, "field 'mText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activated_offer_jts, "field 'mJtsBtn' and method 'onJtsClick'");
    target.mJtsBtn = Utils.castView(view, R.id.activated_offer_jts, "field 'mJtsBtn'", Button.class);
    jtsView = view;
    // DebouncingOnClickListener lets a fast double tap trigger the handler only once, so one tap
    // posts one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onJtsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activated_offer_more, "field 'mMoreBtn' and method 'onMoreClick'");
    target.mMoreBtn = Utils.castView(view, R.id.activated_offer_more, "field 'mMoreBtn'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activated_offer_close, "field 'mClose' and method 'onCloseClick'");
    // mClose is typed as a plain View, so no cast is needed.
    target.mClose = view;
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    ActivationOverlay target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
    target.mJtsBtn = null;
    target.mMoreBtn = null;
    target.mClose = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the unbound target.
    jtsView.setOnClickListener(null);
    jtsView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
