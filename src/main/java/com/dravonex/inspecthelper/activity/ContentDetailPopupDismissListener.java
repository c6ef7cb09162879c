package com.dravonex.inspecthelper.activity;

import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.yiyao.zhishias.R;

/**
 * A dismissed popup drops the image views added to it, so the next image shows alone.
 */
class ContentDetailPopupDismissListener implements PopupWindow.OnDismissListener {
	final ContentDetailActivity activity;

	ContentDetailPopupDismissListener(final ContentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		((ViewGroup) activity.popup.getContentView().findViewById(R.id.content_detail_pop_ll_info))
				.removeAllViews();
	}
}
