/*
 * Helpers the screens share: short toasts from a string resource or from text, setting the title
 * view of the app_header layout, and hiding the soft keyboard for a view's window.
 */
package com.dravonex.inspecthelper;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.yiyao.zhishias.R;

/**
 * Base of the screens: short toasts and the title of the shared app_header.
 */
public class BaseActivity extends Activity {

    public void showToast(int msgResId) {
        Toast.makeText(this, msgResId, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The current layout must contain app_header_tv_title, so call this after setContentView.
     * Without that view, findViewById returns null and the cast text call cannot run.
     */
    public void setHeaderTitle(int titleResId) {
        ((TextView) this.findViewById(R.id.app_header_tv_title)).setText(titleResId);
    }

    public void setHeaderTitle(String title) {
        ((TextView) this.findViewById(R.id.app_header_tv_title)).setText(title);
    }

    public void hideKeyboard(InputMethodManager imm, View view) {
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
