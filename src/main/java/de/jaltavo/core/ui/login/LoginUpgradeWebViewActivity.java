/*
 * Shows a login-upgrade web page in the WebView inherited from GenericLoginWebViewActivity and
 * turns its navigation into an activity result. A URL containing the close marker finishes with
 * RESULT_OK and posts a sticky success snackbar event. The toolbar home button, or a confirmed
 * cancel dialog, finishes with RESULT_CANCELED. WebView history is saved and restored across
 * recreation, and every resume sends a page-tracking call.
 */
package de.jaltavo.core.ui.login;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.R;
import de.jaltavo.core.ui.snackbar.ShowSnackbarEvent;
import de.jaltavo.core.ui.snackbar.SnackbarType;

import java.util.Locale;

public class LoginUpgradeWebViewActivity extends GenericLoginWebViewActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// Runs only on recreation, putting back the history that onSaveInstanceState stored.
			webView.restoreState(savedInstanceState);
		}
	}

	@Override
	protected WebViewClient createWebViewClient() {
		return new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Lower-casing with Locale.ROOT keeps the match independent of the device locale,
				// so "CloseLoginUpgrade" also matches.
				if (url.toLowerCase(Locale.ROOT).contains("closeloginupgrade")) {
					setResult(RESULT_OK);
					// postSticky keeps the event on the bus, so a subscriber that registers after
					// this activity finishes still receives it.
					EventBus.getDefault().postSticky(
							new ShowSnackbarEvent(SnackbarType.SUCCESS, getString(R.string.login_success_msg_authentication_upgrade))
					);
					finish();
				}

				// Returning false lets the WebView load every URL itself, including the closing
				// one.
				return false;
			}
		};
	}

	@Override
	public void onBackPressed() {
		// check if webview still has history to go back
		if (webView.canGoBack()) {
			// Back navigates inside the web flow first, and only an empty history leads to the
			// cancel dialog.
			webView.goBack();
		} else {
			// no webview history
			// show dialog to giveup progress
			showCancelDialog((dialog, which) -> {
				// Runs only on the positive button. The dialog is not cancelable, so only the two
				// buttons can close it.
				setResult(RESULT_CANCELED);
				finish();
			});
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		webView.saveState(outState);
	}

	/**
	 * creates and shows the cancel dialog if user wants to quit upgrade login model
	 */
	private void showCancelDialog(DialogInterface.OnClickListener yesListener) {
		new AlertDialog.Builder(this)
				.setTitle(R.string.login_upgrade_method_hl_cancel)
				.setMessage(R.string.login_upgrade_method_body_cancel)
				.setPositiveButton(R.string.login_upgrade_method_button_cancel_yes, yesListener)
				.setNegativeButton(R.string.login_upgrade_method_button_cancel_no, null)
				.setCancelable(false)
				.create()
				.show();
	}

	@Override
	protected void onResume() {
		super.onResume();

		trackerDelegate
				.omniturePage(getOmnitureViewId())
				.track();
	}

	protected int getOmnitureViewId() {
		return R.string.adb_login_upgrade_webview;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			setResult(RESULT_CANCELED);
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
