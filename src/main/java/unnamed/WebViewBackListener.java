/*
 * Finishes the web page screen when the header's back button is clicked.
 */
package unnamed;

import android.view.View;

import com.dravonex.inspecthelper.activity.WebViewActivity;

/**
 * The header's back button closes the screen.
 */
public class WebViewBackListener implements View.OnClickListener {

    final WebViewActivity activity;

    public WebViewBackListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
