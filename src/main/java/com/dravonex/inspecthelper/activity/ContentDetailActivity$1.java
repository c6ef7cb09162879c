package com.dravonex.inspecthelper.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Hands the detail's content to the page once the page has fully loaded.
 */
class ContentDetailActivity$1 extends WebChromeClient {
	final ContentDetailActivity activity;

	ContentDetailActivity$1(final ContentDetailActivity contentdetailactivity) {
		activity = contentdetailactivity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100) {
			activity.showJavaData2(activity.detail.getContent());
		}
	}
}
