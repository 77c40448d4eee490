/*
 * A WebView subclass that adds no behaviour; its three constructors pass the context, XML
 * attributes and default style straight to WebView.
 */
package de.jaltavo.core.ui.inappbrowser;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class InAppBrowserWebView extends WebView {

    public InAppBrowserWebView(Context context) {
        super(context);
    }

    public InAppBrowserWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InAppBrowserWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
