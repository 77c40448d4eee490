/*
 * Shows a web page inside a toolbar screen and routes link loads through UrlDispatcher. onCreate
 * reads the URL and title resource from the intent and either restores saved WebView state or
 * loads the URL. It also enables JavaScript, DOM storage and zoom and installs both clients. The
 * chrome client drives the progress bar until the page reports 100, and back presses step through
 * web history before closing. The client factory methods are protected, so subclasses can replace
 * either client.
 */
package de.jaltavo.core.ui.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.jaltavo.app.R;
import de.jaltavo.core.CountrySpecificCoreComponent;
import de.jaltavo.core.ui.BaseActivityCore;
import de.jaltavo.core.util.PlaceholderHelper;
import de.jaltavo.core.util.url.UrlDispatcher;

import javax.inject.Inject;

@SuppressLint("Registered")
public class GenericLoginWebViewActivity extends BaseActivityCore {

    protected WebView webView;
    protected FrameLayout progressContainer;
    protected Toolbar toolbar;
    protected ProgressBar progressBar;
    /**
     * Passed to UrlDispatcher for each intercepted URL.
     */
    @Inject PlaceholderHelper placeholderHelper;

    @Override
    protected void injectComponent(CountrySpecificCoreComponent component) {
        component.inject(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_webview);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        webView = findViewById(R.id.webview);
        progressContainer = findViewById(R.id.frame_webview_progressbar_generic);

        progressBar = findViewById(R.id.webview_progressbar_generic);
        // Visible from the start; only the chrome client hides it.
        progressBar.setVisibility(View.VISIBLE);

        String webUrl = getIntent().getStringExtra("WEBVIEW_URL");
        // Must be a valid string resource id, since setActivityTitle resolves it with getString;
        // the default 0 is not one.
        int webTitle = getIntent().getIntExtra("WEBVIEW_TITLE", 0);

        // On restore the saved WebView state comes back if there is any, else the URL loads again.
        // Settings, listeners and clients are set on every create.
        if (bundle == null || webView.restoreState(bundle) == null) {
            webView.loadUrl(webUrl);
        }
        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        // NO copy text option
        webView.setOnLongClickListener(v -> true);
        webView.setWebViewClient(createWebViewClient());
        webView.setWebChromeClient(createWebChromeClient());
        webView.setHapticFeedbackEnabled(true);
        // Stays long-clickable, so the listener above still receives and consumes long presses.
        webView.setLongClickable(true);
        // Called last, after setSupportActionBar, because it needs the support action bar.
        this.setActivityTitle(webTitle);
    }

    protected WebChromeClient createWebChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                progressBar.setProgress(newProgress);

                // Both the bar and its container are hidden only at 100; a load that stops earlier
                // leaves them shown.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                    progressContainer.setVisibility(View.GONE);
                }
            }
        };
    }

    protected WebViewClient createWebViewClient() {
        return new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from loading the URL itself; false lets it load
                // in place.
                return UrlDispatcher.dispatch(GenericLoginWebViewActivity.this, placeholderHelper, url);
            }
        };
    }

    protected void setActivityTitle(int title) {
        // getSupportActionBar() is non-null only because onCreate set the toolbar as the action
        // bar before this call.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setTitle(title);
        setTitle(title);
        // The title goes to the toolbar, the activity and a separate title text view.
        final TextView toolbarTitle = findViewById(R.id.webview_title);
        toolbarTitle.setText(getString(title));
    }

    @Override
    public void onBackPressed() {
        // Walks back through web history first; the screen closes only when no history is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

}
