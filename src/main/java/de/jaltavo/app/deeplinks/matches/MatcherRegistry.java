/*
 * Builds the list of deep link matchers. Each matcher is a lambda that looks at the host and path
 * of an incoming URI and returns the Intent that opens its screen, or null when the URI is not its
 * own. The parent registry is handed the environment manager, which the login upgrade matcher
 * reads when it matches. The isEmpty helper lets a bare host, a host with an empty path and a host
 * with only a slash count alike.
 */
package de.jaltavo.app.deeplinks.matches;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import de.jaltavo.app.R;
import de.jaltavo.app.deeplinks.AbstractMatcherRegistry;
import de.jaltavo.app.deeplinks.DeepLinkMatcher;
import de.jaltavo.app.ui.feed.newsletterpermission.NewsletterPermissionActivity;
import de.jaltavo.app.ui.main.MainActivity;
import de.jaltavo.app.ui.main.MainContent;
import de.jaltavo.app.ui.storelocator.StoreLocatorActivity;
import de.jaltavo.app.ui.storelocator.StoreLocatorDetailActivity;
import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.ui.inappbrowser.InAppBrowserActivity;
import de.jaltavo.core.ui.login.LoginUpgradeWebViewActivity;

import java.util.List;

/**
 * The deeplinks of the app: the tabs of the main screen (patterns in {@link MainContent}), the store locator
 * ({@code storelocator?partners=a,b}), a store ({@code storelocator/store?partner=..&branch=..&businessunit=..}),
 * the in-app browser ({@code browser/<url-encoded url>}), the newsletter consent ({@code newsletter}) and the login
 * upgrade on the environment's page ({@code loginupgrade}).
 */
public class MatcherRegistry extends AbstractMatcherRegistry {

    public MatcherRegistry(EnvironmentManager environmentManager) {
        super(environmentManager);
    }

    @Override
    protected void registerMatchers(List<DeepLinkMatcher> registerMatchers) {
        registerMatchers.add((context, uri) -> {
            // The query is stripped only for the lookup, so a tab URI with query parameters finds
            // the same MainContent as the bare one. The full URI, query included, still goes on to
            // MainActivity.
            MainContent content = MainContent.fromDeepLink(uri.buildUpon().clearQuery().build());
            if (content == null) {
                return null;
            }
            // The fragment is loaded by its class name; a name that does not resolve to a class
            // makes the matcher answer null instead of failing.
            try {
                return MainActivity.createIntent(context, Class.forName(content.getFragmentClazz()).asSubclass(Fragment.class), uri);
            } catch (ClassNotFoundException e) {
                return null;
            }
        });
        registerMatchers.add((context, uri) -> "storelocator".equals(uri.getHost()) && isEmpty(uri.getPath())
                ? StoreLocatorActivity.createIntentFromUri(context, uri) : null);
        registerMatchers.add((context, uri) -> "storelocator".equals(uri.getHost()) && "/store".equals(uri.getPath())
                ? StoreLocatorDetailActivity.createIntentFromUri(context, uri) : null);
        // getPathSegments decodes each segment, so a target URL encoded with its slashes as %2F
        // stays a single segment and is parsed back in plain form; a URI with zero or two segments
        // does not match.
        registerMatchers.add((context, uri) -> "browser".equals(uri.getHost()) && uri.getPathSegments().size() == 1
                ? InAppBrowserActivity.createIntent(context, Uri.parse(uri.getPathSegments().get(0))) : null);
        registerMatchers.add((context, uri) -> "newsletter".equals(uri.getHost()) && isEmpty(uri.getPath())
                ? NewsletterPermissionActivity.createIntent(context) : null);
        // The page URL is read from the current environment each time this matcher fires, so a
        // switched environment takes effect; the title is passed as a string resource id, not as
        // text.
        registerMatchers.add((context, uri) -> "loginupgrade".equals(uri.getHost()) && isEmpty(uri.getPath())
                ? new Intent(context, LoginUpgradeWebViewActivity.class)
                        .putExtra("WEBVIEW_URL", environmentManager.getCurrentEnvironment().getPayback().getLoginUpgradeProcess())
                        .putExtra("WEBVIEW_TITLE", R.string.login_upgrade_title) : null);
    }

    /**
     * Examples: null, "" and "/" give true; "/store" gives false.
     */
    private static boolean isEmpty(String path) {
        return path == null || path.isEmpty() || "/".equals(path);
    }
}
