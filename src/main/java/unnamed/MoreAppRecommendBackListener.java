/*
 * Closes the recommended-apps screen by finishing its activity when the header's back button is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.dravonex.inspecthelper.activity.MoreAppRecommendActivity;

/**
 * The header's back button closes the screen.
 */
public class MoreAppRecommendBackListener implements View.OnClickListener {

    final MoreAppRecommendActivity activity;

    public MoreAppRecommendBackListener(MoreAppRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
