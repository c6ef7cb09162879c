package com.dravonex.inspecthelper.activity;

import android.view.View;

/**
 * The popup's close button dismisses the popup.
 */
class ContentDetailActivity$4 implements View.OnClickListener {
	final ContentDetailActivity activity;

	ContentDetailActivity$4(final ContentDetailActivity contentdetailactivity) {
		activity = contentdetailactivity;
	}

	@Override
	public void onClick(View view) {
		activity.popup.dismiss();
	}
}
