package com.dravonex.inspecthelper.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Hands the detail's content to the page once the page has fully loaded.
 */
class ContentDetailChromeClient extends WebChromeClient {
	final ContentDetailActivity activity;

	ContentDetailChromeClient(final ContentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100) {
			activity.showJavaData(activity.detail.getContent());
		}
	}
}
