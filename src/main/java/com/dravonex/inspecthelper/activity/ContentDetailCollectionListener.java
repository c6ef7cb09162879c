/*
 * Toggles whether the open detail is collected. When it is collected, the listener asks the store
 * to remove it; otherwise it adds a new record. The activity's collected flag and header drawable
 * change only when the store reports a result above zero, and a success or failure toast is shown
 * in every case.
 */
package com.dravonex.inspecthelper.activity;

import android.view.View;

import com.yiyao.zhishias.R;

import unnamed.ContentCollection;

class ContentDetailCollectionListener implements View.OnClickListener {
	final ContentDetailActivity activity;

	ContentDetailCollectionListener(final ContentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Only a positive count of removed rows counts as success. Zero leaves the flag and the
		// drawable unchanged.
		if (activity.collected) {
			int affected = activity.collectionStore
					.removeCollection(activity.categoryId);
			if (affected > 0) {
				activity.collected = false;
				activity.collectionButton
						.setBackgroundResource(R.drawable.header_collection_sel);
				activity.showToast(R.string.msg_cancel_collection_success);
			} else {
				activity.showToast(R.string.msg_cancel_collection_fail);
			}
		} else {
			// The new record stores the category id, the header title as its name and the current
			// time in milliseconds.
			ContentCollection collection = new ContentCollection();
			collection.setCd_id(activity.categoryId);
			collection.setName(activity.headerTitle);
			collection.setReg_dt(System.currentTimeMillis());
			long added = activity.collectionStore.addCollection(collection);
			// Any value of 0 or below is treated as a failed insert.
			if (added > 0L) {
				activity.collected = true;
				activity.collectionButton
						.setBackgroundResource(R.drawable.header_cancel_collection_sel);
				activity.showToast(R.string.msg_collection_success);
			} else {
				activity.showToast(R.string.msg_collection_fail);
			}
		}
	}
}
