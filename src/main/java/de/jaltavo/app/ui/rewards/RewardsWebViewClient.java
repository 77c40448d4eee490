/*
 * Handles navigation callbacks for the rewards WebView using RewardShopPages rules. Known shop
 * pages load inside the view, while unknown addresses and documents go to an external app, and a
 * page whose rule asks for it clears the history when it starts. Load errors set a per-page error
 * flag that the next page start resets; SSL errors also cancel the load and post a warning
 * snackbar, and finished pages are reported to tracking when the feed flag is on.
 */
package de.jaltavo.app.ui.rewards;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.R;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.tracking.omniture.OmnitureTracker;
import de.jaltavo.core.ui.snackbar.ShowSnackbarEvent;
import de.jaltavo.core.ui.snackbar.SnackbarType;

public class RewardsWebViewClient extends WebViewClient
{

    private TrackerDelegate trackerDelegate;
    private UserContextManager userContextManager;
    private Context context;

    /**
     * Set by any error callback and reset to false in onPageStarted, so it describes the latest
     * page load.
     */
    private boolean pageError;
    private boolean feedEnabled;
    private String currentUrl;
    /**
     * True between onPageStarted and onPageFinished.
     */
    private boolean loading;

    public RewardsWebViewClient(Context context, TrackerDelegate trackerDelegate, UserContextManager userContextManager, boolean feedEnabled) {
        this.context = context;
        this.trackerDelegate = trackerDelegate;
        this.userContextManager = userContextManager;
        this.feedEnabled = feedEnabled;
    }

    @Override
    @Deprecated
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        pageError = true;
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        pageError = true;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        pageError = true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling the handler stops the load over the failed connection instead of proceeding.
        pageError = true;
        handler.cancel();
        EventBus.getDefault().post(new ShowSnackbarEvent(SnackbarType.WARNING, context.getString(R.string.error_default)));
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        pageError = false;
        loading = true;
        currentUrl = url;

        // clear history on pages that require it
        RewardShopPages rp = RewardShopPages.find(url);
        // Only THANK_YOU carries the flag, so reaching the thank-you page drops earlier entries
        // from back navigation.
        if (rp != null && rp.clearHistoryOnLoad()) {
            view.clearHistory();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        RewardShopPages matchingPageRule = RewardShopPages.find(url);

        // Returning true tells the WebView not to load the URL itself; false lets it load matched
        // shop pages in place.
        if (matchingPageRule == null || matchingPageRule == RewardShopPages.DOCS) {
            // unknown pages and documents are opened externally
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // no installed app handles this link; the WebView does not load it either
            }
            return true;
        }
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // loading is cleared before trackPage runs, so the page name built there gets no loading
        // prefix on this path.
        loading = false;
        trackPage(url);
    }

    private void trackPage(String url) {
        if (url != null) {
            final Uri parsedUrl = Uri.parse(url);

            // A bare root path is not tracked; e.g. a URL with path "/offers" has "/offers" put
            // into the rewards name format and is sent with the user's context short name.
            if (feedEnabled && !"/".equals(parsedUrl.getPath())) {
                trackerDelegate.trackPage(TrackerDelegate.wrapBundle(
                        OmnitureTracker.TAG,
                        OmnitureTracker.pageBundleWithName(
                                String.format(
                                        context.getResources().getString(R.string.adb_rewards),
                                        (loading ? "loading" : "") + parsedUrl.getPath()
                                ),
                                new String[] {"user.context_feed", userContextManager.determineContext(true).getShortName()}
                        )
                ));
            }
        }
    }

}
