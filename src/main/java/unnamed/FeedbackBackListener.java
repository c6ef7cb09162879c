/*
 * Closes the feedback screen when the header's back button is clicked, without submitting anything
 * typed into it.
 */
package unnamed;

import android.view.View;

import com.dravonex.inspecthelper.activity.MoreFeedbackActivity;

/**
 * The header's back button closes the screen.
 */
public class FeedbackBackListener implements View.OnClickListener {

    final MoreFeedbackActivity activity;

    public FeedbackBackListener(MoreFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
