package de.jaltavo.core.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

public class PdfDownloadHelper {

	private PdfDownloadHelper() {
	}

	/**
	 * Returns true if the given url is an pdf Link.
	 *
	 * @param url of the link clicked
	 * @return true if it's a pdf-link
	 */
	public static boolean isPdfUrl(String url) {
		// Must match the whole string: optional systembrowser: prefix, http or https, and ending
		// in .pdf. A query after .pdf does not match.
		return url.matches("(systembrowser:)?(http://|https://).+\\.pdf");//We accept both http and https
	}

	/**
	 * Downloads a file with the DownloadManager (if it exists on the device).
	 *
	 * @param context Context to resolve download manager.
	 * @param pdfUrl  The remote uri to the pdf.
	 */
	public static void downloadPdf(Context context, String pdfUrl) {
		Uri uri = Uri.parse(pdfUrl);
		DownloadManager.Request request = new DownloadManager.Request(uri);
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

		DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		// Without a download service the request is dropped with no feedback to the caller.
		if (downloadManager != null) {
			downloadManager.enqueue(request);
		}
	}

}
