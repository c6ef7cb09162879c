/*
 * Closes the novice guide by finishing MoreNoviceGuideActivity when the header's back button is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.dravonex.inspecthelper.activity.MoreNoviceGuideActivity;

/**
 * The header's back button closes the screen.
 */
public class NoviceGuideBackListener implements View.OnClickListener {

    final MoreNoviceGuideActivity activity;

    public NoviceGuideBackListener(MoreNoviceGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
