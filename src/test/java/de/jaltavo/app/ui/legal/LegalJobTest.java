/*
 * Checks the legal screens without logging in. The legal list opens each document in
 * WebViewActivity, and a web page's WebViewClient routes each kind of link to its own target. The
 * link test calls shouldOverrideUrlLoading directly on the client taken from the shadow WebView.
 * It then inspects what was started, using Robolectric shadows of the activity, DownloadManager,
 * dialog and PackageManager. Each test calls AppHost.backend before starting any screen.
 */
package de.jaltavo.app.ui.legal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import de.jaltavo.app.AppHost;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.webviews.WebViewActivity;
import de.jaltavo.app.ui.webviews.WebViewConfig;
import de.jaltavo.core.ui.inappbrowser.InAppBrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.util.Arrays;
import java.util.List;

/** Legal pages in the web view, and the links inside a page, which go through UrlDispatcher to their targets. */
@RunWith(RobolectricTestRunner.class)
public class LegalJobTest {

    /**
     * The application context supplies the intents, string resources and system services that are
     * shared with the screens under test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachPageOpensItsDocument() throws Exception {
        AppHost.backend();
        LegalActivity legal = AppHost.start(LegalActivity.class, LegalActivity.createIntent(context));
        ViewGroup rows = legal.findViewById(R.id.ve_genericlist_container);
        List<WebViewConfig> pages = Arrays.asList(WebViewConfig.EULA, WebViewConfig.TERMS_AND_CONDITIONS, WebViewConfig.CONSENT_STATEMENT,
                WebViewConfig.DATA_PROTECTION, WebViewConfig.TERMS_OF_SERVICE, WebViewConfig.APP_DATAPROTECTION);
        // Two rows precede the document rows, so document i is child i + 2. With six pages, eight
        // children are expected.
        assertEquals(pages.size() + 2, rows.getChildCount());
        for (int i = 0; i < pages.size(); i++) {
            rows.getChildAt(i + 2).performClick();
            // follow returns the activity the click started. The web view's last loaded URL must
            // equal that page's HTML resource string.
            Activity page = AppHost.follow(legal);
            assertEquals(WebViewActivity.class, page.getClass());
            assertEquals(context.getString(pages.get(i).getHtmlResource()),
                    shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        }
    }

    @Test
    public void linksInAPageGoToTheirTargets() throws Exception {
        AppHost.backend();
        WebViewActivity page = AppHost.start(WebViewActivity.class, WebViewActivity.createIntent(context, WebViewConfig.FAQ));
        WebView webView = page.findViewById(R.id.webview);
        // This is the client the activity installed, so calling it directly stands in for a link
        // tap inside the page.
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // web page: the in-app browser, which hands it to the system browser (Remote Config default inappbrowser_enabled=false)
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://example.com/help"));
        Activity browser = AppHost.follow(page);
        assertEquals(InAppBrowserActivity.class, browser.getClass());
        Intent system = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, system.getAction());
        assertEquals(Uri.parse("https://example.com/help"), system.getData());

        // PDF, also behind the system-browser prefix: the download manager
        assertTrue(client.shouldOverrideUrlLoading(webView, "systembrowser:https://example.com/terms.pdf"));
        DownloadManager downloads = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one download request must be enqueued for the PDF.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request request = shadowOf(downloads).getRequest(0) != null ? shadowOf(downloads).getRequest(0)
                : shadowOf(downloads).getRequest(1);
        // The enqueued URI is the link without its systembrowser: prefix.
        assertEquals(Uri.parse("https://example.com/terms.pdf"), ((ShadowDownloadManager.ShadowRequest) Shadow.extract(request)).getUri());

        // phone number: dialled after the user confirms
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:+12025550123"));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+12025550123", dial.getDataString());

        // mail: a chooser of mail apps
        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:help@example.com"));
        // Mail needs no confirmation. The next started intent is a chooser wrapping a send intent,
        // whose first EXTRA_EMAIL entry is the address from the mailto link.
        Intent mail = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        Intent send = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("help@example.com", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // sms: only when some app can take it, with the message as written
        assertFalse(client.shouldOverrideUrlLoading(webView, "sms:+12025550123?body=Hello%20Team"));
        Intent sms = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:+12025550123?body=Hello%20Team"));
        android.content.pm.ResolveInfo messenger = new android.content.pm.ResolveInfo();
        messenger.activityInfo = new android.content.pm.ActivityInfo();
        messenger.activityInfo.packageName = "com.example.messages";
        messenger.activityInfo.name = "Compose";
        // Registering a resolver for an equal intent makes the same link resolvable. The client
        // then handles it and starts an intent with identical data, query included.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(sms, messenger);
        assertTrue(client.shouldOverrideUrlLoading(webView, "sms:+12025550123?body=Hello%20Team"));
        assertEquals(sms.getData(), shadowOf(page).getNextStartedActivity().getData());

        // the app's own scheme: back into the app
        String own = context.getString(R.string.deeplinkscheme) + "://feed";
        assertTrue(client.shouldOverrideUrlLoading(webView, own));
        Intent deeplink = shadowOf(page).getNextStartedActivity();
        assertEquals(own, deeplink.getDataString());
        assertEquals(context.getPackageName(), deeplink.getPackage());
    }
}
