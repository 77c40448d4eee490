/*
 * Binds the fragment's seven view fields to views found by id under the given root view, and
 * clears them again on unbind. The constructor needs the layout to contain every id with the
 * matching view type, or the lookup fails with the field name in its message. The fields are
 * assigned directly from here, so they cannot be private.
 */
package de.jaltavo.app.ui.contactform;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.jaltavo.app.R;
import de.jaltavo.core.ui.widget.PaybackEditText;
import de.jaltavo.core.ui.widget.ProgressImage;

public class ContactFormFragment_ViewBinding implements Unbinder {
  private ContactFormFragment target;

  @UiThread
  public ContactFormFragment_ViewBinding(ContactFormFragment target, View source) {
    this.target = target;

    // Each lookup passes both the id and the expected class, so a view of another type under the
    // same id fails here rather than at first use.
    target.mEmptyFocus = Utils.findRequiredViewAsType(source, R.id.cf_faq_hint, "field 'mEmptyFocus'", TextView.class);
    target.mTopicLabel = Utils.findRequiredViewAsType(source, R.id.cf_topic_label, "field 'mTopicLabel'", TextView.class);
    target.mLengthInfo = Utils.findRequiredViewAsType(source, R.id.cf_msg_length, "field 'mLengthInfo'", TextView.class);
    target.mTopic = Utils.findRequiredViewAsType(source, R.id.cf_topic, "field 'mTopic'", PaybackEditText.class);
    target.mInput = Utils.findRequiredViewAsType(source, R.id.cf_input, "field 'mInput'", PaybackEditText.class);
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.cf_submit, "field 'mSubmitBtn'", ProgressImage.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.cf_scroll, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    ContactFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind hits the check above and throws instead of
    // running twice.
    this.target = null;

    target.mEmptyFocus = null;
    target.mTopicLabel = null;
    target.mLengthInfo = null;
    target.mTopic = null;
    target.mInput = null;
    target.mSubmitBtn = null;
    target.mScrollView = null;
  }
}
