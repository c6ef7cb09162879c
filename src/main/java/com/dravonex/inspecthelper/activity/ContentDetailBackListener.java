package com.dravonex.inspecthelper.activity;

import android.view.View;

/**
 * The header's back button closes the content page.
 */
class ContentDetailBackListener implements View.OnClickListener {
	final ContentDetailActivity activity;

	ContentDetailBackListener(final ContentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
