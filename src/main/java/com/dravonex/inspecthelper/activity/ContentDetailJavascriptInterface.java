package com.dravonex.inspecthelper.activity;

import android.webkit.JavascriptInterface;

/**
 * Added to the page as "contentDetail": the page calls showImage with an image's URL when the
 * image is tapped.
 */
class ContentDetailJavascriptInterface {
	final ContentDetailActivity activity;

	ContentDetailJavascriptInterface(final ContentDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * Called on the page's thread; the popup opens on the UI thread.
	 */
	@JavascriptInterface
	public void showImage(final String url) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.showImagePopup(url);
			}
		});
	}
}
