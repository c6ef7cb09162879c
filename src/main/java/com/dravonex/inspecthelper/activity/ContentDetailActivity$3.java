package com.dravonex.inspecthelper.activity;

import android.view.View;

/**
 * The header's back button closes the content page.
 */
class ContentDetailActivity$3 implements View.OnClickListener {
	final ContentDetailActivity activity;

	ContentDetailActivity$3(final ContentDetailActivity contentdetailactivity) {
		activity = contentdetailactivity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
