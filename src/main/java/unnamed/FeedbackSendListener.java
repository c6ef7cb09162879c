/*
 * Checks the feedback text before sending. Empty text sets an error on the field and sends
 * nothing. Otherwise a new FeedbackSubmitTask is stored on the activity and started.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dravonex.inspecthelper.activity.MoreFeedbackActivity;
import com.yiyao.zhishias.R;

/**
 * The send button: empty content puts an error on the field, anything else is submitted.
 */
public class FeedbackSendListener implements View.OnClickListener {

    final MoreFeedbackActivity activity;

    public FeedbackSendListener(MoreFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditText contentEdit = MoreFeedbackActivity.getContentEdit(activity);
        // Only an empty string is rejected, so text made only of spaces still counts as content.
        if (TextUtils.isEmpty(contentEdit.getText().toString())) {
            contentEdit.setError(activity.getText(R.string.err_feedback_no_content));
        } else {
            FeedbackSubmitTask task = new FeedbackSubmitTask(activity);
            // The task is stored on the activity before execute runs, so the activity holds it
            // while it works. Each click makes a new task.
            MoreFeedbackActivity.setSubmitTask(activity, task);
            task.execute();
        }
    }
}
