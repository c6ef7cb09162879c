/*
 * Finishes the About Us screen when the header's back button is clicked; the activity is the only
 * state it holds.
 */
package unnamed;

import android.view.View;

import com.dravonex.inspecthelper.activity.MoreAboutUsActivity;

/**
 * The header's back button closes the screen.
 */
public class MoreAboutUsBackListener implements View.OnClickListener {

    final MoreAboutUsActivity activity;

    public MoreAboutUsBackListener(MoreAboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
