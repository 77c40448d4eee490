/*
 * Shows a URL inside the app in a WebView with a sliding toolbar, a title and URL header, a
 * clipped progress bar and an error overlay, or hands it to an external viewer when the
 * remote-config switch is off. onCreate reads the intent extras, binds the views and then calls
 * setupWebView. The web view's clients feed page events into updateTitleAndUrl, updateProgress,
 * setErrorVisible and setToolbarVisible. The first URL and the navigations the web view reports
 * pass through handleUrl, which decides whether the web view loads them or the activity routes
 * them to a store, a PDF download or a target from UrlTargetFactory. The errorVisible and
 * toolbarVisible flags are state the visibility methods keep consistent, and externalLinkOpened
 * carries over from one routed link to the next.
 */
package de.jaltavo.core.ui.inappbrowser;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ClipDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import de.jaltavo.app.R;
import de.jaltavo.core.CountrySpecificCoreComponent;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.remoteconfig.RemoteConfigManager;
import de.jaltavo.core.tracking.omniture.TrackingContext;
import de.jaltavo.core.ui.BaseActivityCore;
import de.jaltavo.core.util.PdfDownloadHelper;
import de.jaltavo.core.util.PlaceholderHelper;
import de.jaltavo.core.util.url.UrlTargetFactory;
import de.jaltavo.core.util.url.target.PbMobilTarget;
import de.jaltavo.core.util.url.target.UrlTarget;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Activity that displays web content in an in app browser.
 */
public class InAppBrowserActivity extends BaseActivityCore implements TrackingContext {

    private static final String EXTRA_URI = "INAPP_BROWSER_URI";
    private static final String EXTRA_JUMP_ALLOWED = "INAPP_BROWSER_JUMP_ALLOWED";
    private static final Pattern baseUrlPattern = Pattern.compile("(.+//[^/]+)/?");
    @Inject
    protected SharedPrefManager sharedPrefManager;
    @Inject
    RemoteConfigManager remoteConfigManager;
    @Inject
    PlaceholderHelper placeholderHelper;
    /**
     * True while the error overlay replaces the web view; setToolbarVisible reads it to keep the
     * toolbar shown.
     */
    private boolean errorVisible;
    /**
     * Starts true, so the first setToolbarVisible(true) does nothing; animations run only when the
     * wanted state differs from this.
     */
    private boolean toolbarVisible = true;
    private WebView webView;
    private View errorOverlay;
    private View toolbarContainer;
    private TextView titleView;
    private TextView urlView;
    /**
     * Its level, from 0 to 10000, sets how much of the progress image is drawn; see
     * updateProgress.
     */
    private ClipDrawable progressDrawable;
    /**
     * Filled with the default display's size during onCreate.
     */
    private Point screenSize = new Point(0, 0);
    /**
     * Set from the last URL routed by handleUrl, true after a non-http URL; while it is true, a
     * store link goes back instead of opening the store again.
     */
    private boolean externalLinkOpened = false;
    private boolean jumpAllowed;
    private Toolbar toolbar;

    /**
     * The URI travels as a Parcelable extra, and onCreate finishes at once if it is missing.
     */
    public static Intent createIntent(Context context, Uri uri, boolean jumpAllowed) {
        Intent intent = new Intent(context, InAppBrowserActivity.class);
        intent.putExtra(EXTRA_URI, uri);
        intent.putExtra(EXTRA_JUMP_ALLOWED, jumpAllowed);

        return intent;
    }

    public static Intent createIntent(Context context, Uri uri) {
        return createIntent(context, uri, false);
    }

    /**
     * Implicit view intent, so any installed app that handles the URI can show it; used when the
     * in-app browser is switched off.
     */
    public static Intent createViewIntent(Uri uri) {
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    @Override
    protected void injectComponent(CountrySpecificCoreComponent coreComponent) {
        coreComponent.inject(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jumpAllowed = getIntent().getBooleanExtra(EXTRA_JUMP_ALLOWED, false);

        Uri uri = getIntent().getParcelableExtra(EXTRA_URI);
        if (uri == null) {
            Timber.d("Cannot open in app browser, because no uri parameter given.");
            finish();
            return;
        }

        // Checked before setContentView, so on this path no views are bound and the activity only
        // forwards the URI and closes.
        if (!remoteConfigManager.getBoolean(getString(R.string.inappbrowser_enabled))) {
            Timber.d("Not using InAppBrowser. Enable it in shared prefs.");
            startActivity(createViewIntent(uri));
            finish();
            return;
        }

        setContentView(R.layout.activity_inapp_browser);

        getWindowManager().getDefaultDisplay().getSize(screenSize);

        errorOverlay = findViewById(R.id.inappbrowser_erroroverlay);
        toolbarContainer = findViewById(R.id.inappbrowser_toolbar_container);
        webView = (WebView) findViewById(R.id.webview);
        // The progress bar is an ImageView whose drawable must be a ClipDrawable, or this cast
        // throws.
        progressDrawable = (ClipDrawable) ((ImageView) findViewById(R.id.inappbrowser_progressbar)).getDrawable();
        titleView = (TextView) findViewById(R.id.inappbrowser_webview_title);
        urlView = (TextView) findViewById(R.id.inappbrowser_webview_url);

        // Order matters: setupWebView can route or load the URL straight away, so the toolbar and
        // the overlay are prepared before it.
        setupToolbar(uri);
        setupErrorOverlay();
        setupWebView(savedInstanceState, uri);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracks a page view on each resume, using getOmnitureViewId for this screen.
        trackerDelegate.omniturePageFor((TrackingContext) this).track();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.in_app_browser_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.menu_inapp_browser_back) {
            webView.goBack();
        } else if (item.getItemId() == R.id.menu_inapp_browser_forward) {
            webView.goForward();
        } else if (item.getItemId() == R.id.menu_inapp_browser_refresh) {
            webView.reload();
        } else {
            ret = super.onOptionsItemSelected(item);
        }

        return ret;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Back and forward are enabled only when the web view has history in that direction.
        menu.findItem(R.id.menu_inapp_browser_back).setEnabled(webView.canGoBack());
        menu.findItem(R.id.menu_inapp_browser_forward).setEnabled(webView.canGoForward());
        return true;
    }


    @Override
    public void onBackPressed() {
        // Walks the web history first and closes the activity only from the first page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation applies to every finish, including the early exits in onCreate and
        // the close deep link.
        overridePendingTransition(R.anim.dim_in, R.anim.slide_out_bottom);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The web history goes into the same bundle, and setupWebView restores it instead of
        // loading the intent URI again.
        webView.saveState(outState);
    }

    private void setupToolbar(Uri uri) {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.ic_clear_white_24dp);
            toolbar.setNavigationContentDescription(uri.toString());
            // The navigation icon closes the activity directly and skips the web history, unlike
            // onBackPressed.
            toolbar.setNavigationOnClickListener(view -> finish());
        }
    }

    private void setupErrorOverlay() {
        // Hidden at start; setErrorVisible shows it, and a tap on it reloads the current page.
        errorOverlay.setVisibility(View.GONE);
        errorOverlay.setOnClickListener(view -> {
            if (webView != null) {
                webView.reload();
            }
        });
    }

    private void setupWebView(final Bundle savedInstanceState, Uri uri) {
        if (webView != null) {
            // Settings and clients are applied on every start. When state is restored, the history
            // comes back in place of the first load.
            WebSettings settings = webView.getSettings();
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Lets pages set cookies for other sites; this call exists only from Lollipop on.
                CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            }
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(WebView webView, int errorCode, String message, String failingUrl) {
                    // These error callbacks log and call the default handling only; the error
                    // overlay is not shown from here.
                    super.onReceivedError(webView, errorCode, message, failingUrl);
                    Timber.e("InAppBrowser error received: %s %s", errorCode, message);
                }

                @TargetApi(Build.VERSION_CODES.N)
                @Override
                public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(webView, request, error);
                    Timber.e("InAppBrowser error received: %s %s", error.getErrorCode(), error.getDescription());
                }

                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    super.onReceivedHttpError(view, request, errorResponse);
                    Timber.e("InAppBrowser error received: %s %s", errorResponse.getStatusCode(), errorResponse.getReasonPhrase());
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // A null title makes the header show only the URL while the new page loads.
                    // The error overlay is hidden and the toolbar is brought back.
                    updateTitleAndUrl(null, url);
                    setErrorVisible(false);
                    setToolbarVisible(true);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // A value of 1 fills the bar, which is level 10000.
                    updateProgress(1);
                    updateTitleAndUrl(view.getTitle(), url);
                }

                @SuppressWarnings("deprecation")
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // True keeps the web view from loading the URL because handleUrl dealt with
                    // it; false lets the web view load it.
                    return handleUrl(Uri.parse(url));
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest req) {
                    // Below Lollipop this is false, and the web view loads the URL without
                    // routing.
                    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && handleUrl(req.getUrl());
                }
            });

            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);

                    int progress = newProgress;
                    // Raw progress below 10 is shown as 10, 10 to 97 is shown as it is, and 98 or
                    // more is shown as full. For example, 5 gives level 1000, 42 gives 4200 and 98
                    // gives 10000.
                    if (progress >= 98) {
                        progress = 100;
                    } else if (progress >= 10) {
                        // its the real progress
                    } else {
                        // fake progress
                        progress = 10;
                    }
                    updateProgress(progress / 100f);
                    // Tests the raw value, so 91 already refreshes the header from the web view's
                    // own title and URL.
                    if (newProgress > 90) {
                        updateTitleAndUrl(view.getTitle(), view.getUrl());
                    }
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    updateTitleAndUrl(view.getTitle(), view.getUrl());
                }
            });

            // Routing sees the URI with placeholders replaced. When routing declines, the web
            // view loads the same replaced URI string.
            if (savedInstanceState != null) {
                // Restores the history without routing, and the intent URI is not loaded again.
                webView.restoreState(savedInstanceState);
            } else {
                String replacedUrl = placeholderHelper.replaceAllPlaceholders(uri.toString());
                if (!handleUrl(Uri.parse(replacedUrl))) {
                    webView.loadUrl(replacedUrl);
                }
            }
        }
    }

    /**
     * Returns true when the URL was dealt with here (closed, opened elsewhere, downloaded or
     * routed) and false when the web view should load it. The checks run in order: close deep
     * link, Play Store web link, market scheme, PDF, plain http(s), then UrlTargetFactory.
     */
    private boolean handleUrl(Uri uri) {
        String url = uri.toString();
        boolean handled = true;
        // Compared without regard to case against the app's deep link scheme followed by
        // ://closeenrollment.
        if (url.equalsIgnoreCase(getString(R.string.deeplinkscheme) + "://closeenrollment")) {
            // handle close enrollment
            finish();
        } else if (url.matches("^https://play.google.com.*")) {
            if (externalLinkOpened) {
                onBackPressed();
            } else {
                // For an https Play Store link this gives false, so the flag is cleared rather
                // than set.
                externalLinkOpened = isNonHttpUri(uri);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK is needed because the intent starts from the application context, not
                // from this activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(intent);
            }
        } else if (url.matches("^market://.*")) {
            if (externalLinkOpened) {
                onBackPressed();
            } else {
                // A market: URI is non-http, so the flag becomes true and the next store link goes
                // back.
                externalLinkOpened = isNonHttpUri(uri);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    getApplicationContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // With no app for the link it is only logged, but it still counts as handled,
                    // so the web view does not load it.
                    Timber.e(e, "No app handles %s", url);
                }
            }
        } else {
            // Every other URL resets the flag: true for a non-http URL, false for http(s).
            externalLinkOpened = isNonHttpUri(uri);
            if (PdfDownloadHelper.isPdfUrl(url)) {
                // A PDF is downloaded instead of shown, and the web view stays on its current
                // page.
                PdfDownloadHelper.downloadPdf(this, url);
            } else {
                // Plain http or https, with or without a systembrowser: prefix, is left to the web
                // view.
                if (url.matches("(systembrowser:)?(http://|https://).+")) {
                    handled = false;
                } else {
                    UrlTarget urlTarget = UrlTargetFactory.findTarget(this, url);
                    if (urlTarget == null) {
                        handled = false;
                    } else if (urlTarget instanceof PbMobilTarget) {
                        // Runs as a sub-activity; onActivityResult with request code 4321 then
                        // chooses between the error overlay and closing.
                        startActivityForResult(urlTarget.createIntent(this, url), 4321);
                    } else {
                        // Other targets handle the URL themselves, and the browser then closes.
                        urlTarget.handle(this, placeholderHelper, url);
                        finish();
                    }
                }
            }
        }
        return handled;
    }

    static final void onDialogClick(DialogInterface dialog, int which) {
    }

    private boolean isNonHttpUri(Uri uri) {
        // A prefix test that is case-sensitive: http and https both count as http, while market:,
        // custom schemes and an upper-case HTTP: do not.
        return !uri.toString().startsWith("http");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4321:
                // A cancelled sub-activity shows the error overlay, OK closes the browser, and any
                // other result code leaves the page as it is.
                if (resultCode == RESULT_CANCELED) {
                    setErrorVisible(true);
                } else if (resultCode == RESULT_OK) {
                    finish();
                }
        }
    }

    private void setErrorVisible(boolean isError) {
        errorVisible = isError;
        // Showing the error swaps the web view for the overlay and forces the toolbar in; hiding
        // it swaps back and leaves the toolbar alone.
        if (errorVisible) {
            errorOverlay.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            setToolbarVisible(true);
        } else {
            errorOverlay.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }
    }

    private void setToolbarVisible(boolean visible) {
        if (errorVisible) {
            visible = true;
        }
        // Animates only on a change, so repeated calls don't restart the animation.
        if (visible != toolbarVisible) {
            toolbarVisible = visible;
            if (toolbarVisible) {
                // Both views move over 250 ms. Shown puts the toolbar at y 0 with the web view
                // just below it; hidden moves the toolbar up by its own height and puts the web
                // view at the top.
                toolbarContainer.animate().y(0).setDuration(250).start();
                webView.animate().y(toolbar.getHeight()).setDuration(250).start();
            } else {
                toolbarContainer.animate().y(-toolbar.getHeight()).setDuration(250).start();
                webView.animate().y(0).setDuration(250).start();
            }
        }
    }

    private void updateTitleAndUrl(String title, String url) {
        // With no title, an empty one, or one equal to the URL, only the URL is shown, at full
        // size and centred in the title's parent, and any running header animation is cancelled.
        if (title == null || title.length() <= 0 || title.equals(url)) {
            urlView.animate().cancel();
            titleView.animate().cancel();
            titleView.setText(null);
            urlView.setX(titleView.getX());
            // Integer maths: a parent 112 px high with a 40 px line gives y = 56 - 20 = 36.
            urlView.setY(((ViewGroup) titleView.getParent()).getHeight() / 2 - urlView.getLineHeight() / 2);
            urlView.setText(url);
            urlView.setScaleX(1);
            urlView.setScaleY(1);
            urlView.setAlpha(1);
        } else if (!title.equals(titleView.getText())) {

            titleView.setAlpha(0);
            titleView.animate().alpha(1).setStartDelay(250).setDuration(250).start();
            titleView.setText(title);

            Matcher baseUrl = baseUrlPattern.matcher(url);
            if (baseUrl.find()) {
                // Under a title, the URL is shortened to its scheme and host.
                urlView.setText(baseUrl.group(1));
            } else {
                urlView.setText(url);
            }

            urlView.setX(titleView.getX());
            urlView.setPivotX(titleView.getX());
            urlView.animate().x(titleView.getX()).y(titleView.getY() + titleView.getLineHeight()).alpha(0.6f).scaleX(0.75f).scaleY(0.75f).setDuration(250).start();
        }
    }

    private void updateProgress(float progress) {
        // Maps 0 to 1 onto the level range 0 to 10000, so 0.42 gives 4200.
        progressDrawable.setLevel((int) (10000 * progress));
    }

    @Override
    public int getOmnitureViewId() {
        // String resource that names this screen for tracking in onResume.
        return R.string.adb_browser_inappbrowser_frame;
    }
}
