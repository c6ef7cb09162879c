/*
 * Dismisses the content page's popup when its close button is clicked, so the activity's popup
 * field must be set before the click.
 */
package com.dravonex.inspecthelper.activity;

import android.view.View;

/**
 * The popup's close button dismisses the popup.
 */
class ContentDetailPopupCloseListener implements View.OnClickListener {
	final ContentDetailActivity activity;

	ContentDetailPopupCloseListener(final ContentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.popup.dismiss();
	}
}
