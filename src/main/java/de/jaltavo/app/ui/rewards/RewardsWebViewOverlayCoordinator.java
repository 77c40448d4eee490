/*
 * Keeps a WebView's content and an error overlay in step with page loads. The inner
 * WebViewClientInterceptor passes every callback it overrides to the coordinator's delegate client
 * first, returning the delegate's answer where one is needed, and then adjusts the views: a page
 * start fades the content in and the overlay out, page-level and HTTP errors fade the overlay in,
 * and a finished page fades the content in. The four show and hide methods animate alpha over 500
 * ms and toggle clickability alongside.
 */
package de.jaltavo.app.ui.rewards;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class RewardsWebViewOverlayCoordinator {

    /**
     * Receives each forwarded callback; its return values decide loading, key handling and request
     * interception.
     */
    private WebViewClient delegate;
    private View contentView;
    /**
     * Faded in on load errors and out at each page start.
     */
    private View overlayView;

    /**
     * Making the overlay clickable lets it take taps while it is visible, so the content beneath
     * does not react.
     */
    public void showOverlay() {
        overlayView.animate().alpha(1.0f).setDuration(500).start();
        overlayView.setClickable(true);
    }

    /**
     * A view at alpha 0 can still be hit by touches in Android, so clickability is turned off too
     * to let taps reach the content.
     */
    public void hideOverlay() {
        overlayView.animate().alpha(0.0f).setDuration(500).start();
        overlayView.setClickable(false);
    }

    public void showContent() {
        contentView.animate().alpha(1.0f).setDuration(500).start();
        contentView.setClickable(true);
    }

    public void hideContent() {
        contentView.animate().alpha(0.0f).setDuration(500).start();
        contentView.setClickable(false);
    }


    /**
     * Adapter that a WebView can use as its client in place of the delegate; it reaches the
     * delegate and the views through its coordinator field.
     */
    private class WebViewClientInterceptor extends WebViewClient {
        RewardsWebViewOverlayCoordinator coordinator;

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            return coordinator.delegate.shouldOverrideUrlLoading(webView, url);
        }

        /**
         * The delegate runs before the views change, so a new load starts with content shown and
         * the overlay hidden, dropping any earlier error display.
         */
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            coordinator.delegate.onPageStarted(webView, s, bitmap);
            coordinator.showContent();
            coordinator.hideOverlay();
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            coordinator.delegate.onPageFinished(webView, s);
            // A finished page fades in the content; the overlay stays as any error left it.
            coordinator.showContent();
        }

        @Override
        public void onLoadResource(WebView webView, String s) {
            coordinator.delegate.onLoadResource(webView, s);
        }



        @RequiresApi
        @Override
        public void onPageCommitVisible(WebView webView, String s) {
            coordinator.delegate.onPageCommitVisible(webView, s);
        }


        @Override
        @Deprecated
        public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
            // Passes the delegate's response straight back; a null answer lets the WebView fetch
            // the resource itself.
            return coordinator.delegate.shouldInterceptRequest(webView, s);
        }

        @RequiresApi
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
            return coordinator.delegate.shouldInterceptRequest(webView, webResourceRequest);
        }


        @Override
        @Deprecated
        public void onTooManyRedirects(WebView webView, Message message, Message message1) {
            coordinator.delegate.onTooManyRedirects(webView, message, message1);
        }

        /**
         * Error callbacks reveal the overlay but leave the content's alpha unchanged, so it stays
         * as onPageStarted or onPageFinished set it.
         */
        @Override
        @Deprecated
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            coordinator.delegate.onReceivedError(webView, i, s, s1);
            coordinator.showOverlay();
        }

        @RequiresApi
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            coordinator.delegate.onReceivedError(webView, webResourceRequest, webResourceError);
            coordinator.showOverlay();
        }

        @RequiresApi
        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
            coordinator.delegate.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            coordinator.showOverlay();
        }

        @Override
        public void onFormResubmission(WebView webView, Message message, Message message1) {
            coordinator.delegate.onFormResubmission(webView, message, message1);
        }

        @Override
        public void doUpdateVisitedHistory(WebView webView, String s, boolean b) {
            coordinator.delegate.doUpdateVisitedHistory(webView, s, b);
        }

        /**
         * SSL errors go only to the delegate; the overlay is not shown for them here.
         */
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            coordinator.delegate.onReceivedSslError(webView, sslErrorHandler, sslError);
        }

        @RequiresApi
        @Override
        public void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
            coordinator.delegate.onReceivedClientCertRequest(webView, clientCertRequest);
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String s, String s1) {
            coordinator.delegate.onReceivedHttpAuthRequest(webView, httpAuthHandler, s, s1);
        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
            // The delegate's answer decides whether the WebView handles the key itself.
            return coordinator.delegate.shouldOverrideKeyEvent(webView, keyEvent);
        }

        @Override
        @Deprecated
        public void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent) {
            coordinator.delegate.onUnhandledKeyEvent(webView, keyEvent);
        }

        @Override
        public void onScaleChanged(WebView webView, float v, float v1) {
            coordinator.delegate.onScaleChanged(webView, v, v1);
        }

        @Override
        public void onReceivedLoginRequest(WebView webView, String s, String s1, String s2) {
            coordinator.delegate.onReceivedLoginRequest(webView, s, s1, s2);
        }
    }
}
