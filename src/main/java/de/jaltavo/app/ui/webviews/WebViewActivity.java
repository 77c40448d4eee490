/*
 * Shows an in-app HTML page chosen by a WebViewConfig in a WebView under a toolbar. createIntent
 * stores the config's enum name as an extra, and onCreate reads it back, sets the title,
 * configures the WebView and loads the config's URL, or restores saved WebView state on
 * recreation. Links the page opens go to UrlDispatcher, and after each page load the config is
 * resolved again from the URL so the title and page tracking follow navigation inside the WebView.
 * Tracking also fires on each resume after a pause, using the config resolved last.
 */
package de.jaltavo.app.ui.webviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.app.deeplinks.DeepLinkActivity;
import de.jaltavo.app.ui.BaseActivity;
import de.jaltavo.core.util.PlaceholderHelper;
import de.jaltavo.core.util.url.UrlDispatcher;

import java.util.regex.Pattern;

import javax.inject.Inject;

public class WebViewActivity extends BaseActivity {

    private static final String WEBVIEW_TARGET = "WEBVIEW_TARGET";
    private WebView webView;
    private boolean wasPaused = false;
    private WebViewConfig config;

    @Inject
    PlaceholderHelper placeholderHelper;

    /**
     * The enum name round-trips through the extra; onCreate's valueOf throws if the extra is
     * missing or names no constant.
     */
    public static Intent createIntent(Context context, WebViewConfig config) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WEBVIEW_TARGET, config.name());
        return DeepLinkActivity.markDoNotClearTop(intent);
    }

    @Override
    protected void injectGraph(PBGraph graph) {
        graph.inject(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_view);
        config = WebViewConfig.valueOf(getIntent().getStringExtra(WEBVIEW_TARGET));

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(config.getTitleResource());

        webView = (WebView) findViewById(R.id.webview);
        // The settings and the client are applied on every creation. When there is saved state,
        // the WebView state is restored in place of the initial load.
        if (webView != null) {
            webView.setHapticFeedbackEnabled(false);
            webView.setLongClickable(false);
            // Consuming every long press keeps the WebView's own long-press handling from running.
            webView.setOnLongClickListener(v -> true);
            WebSettings webSettings = webView.getSettings();
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            // JavaScript is switched on per page by its config.
            webSettings.setJavaScriptEnabled(config.isEnableJavaScript());
            webView.setWebViewClient(createWebViewClient());
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            } else {
                // The "HTML" resource is a string holding the URL to load, not the markup itself.
                webView.loadUrl(getString(config.getHtmlResource()));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being shown.
        return false;
    }

    @Override
    public void onBackPressed() {
        // The WebView should navigate back through the history, if it has one
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private WebViewClient createWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A true result tells the WebView the app handled the URL and it must not load it;
                // false lets the WebView load it.
                return UrlDispatcher.dispatch(WebViewActivity.this, placeholderHelper, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (Pattern.matches("file:///android_asset/.+\\.html(#.+)*", url)) {
                    // Overwrites the field, so a later onResume tracks the page now shown; fromUrl
                    // gives null when no config URL is a prefix.
                    config = WebViewConfig.fromUrl(WebViewActivity.this, url);
                    trackView(config);
                    if (config == null) {
                        setTitle("");
                    } else {
                        setTitle(config.getTitleResource());
                    }
                } else {
                    setTitle("");
                }
                super.onPageFinished(view, url);
            }
        };
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Skips the first resume, so the first page view is counted once, by onPageFinished.
        if (wasPaused) {
            trackView(config);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        wasPaused = true;
    }

    private void trackView(WebViewConfig config) {
        // A null config or a tracking id of 0 sends nothing.
        if (config != null && config.getOmnitureId() != 0) {
            trackerDelegate.omniturePage(config.getOmnitureId()).track();
        }
    }
}
