/*
 * Sends the typed feedback and acts on the server's answer through the AsyncTask steps.
 * onPreExecute runs on the main thread, disables the send button and copies both fields.
 * doInBackground hands those copies to the activity's feedback sender. onPostExecute re-enables
 * the button and chooses failure or success from the answer.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.dravonex.inspecthelper.activity.MoreFeedbackActivity;
import com.yiyao.zhishias.R;

import org.json.JSONObject;

/**
 * Submits the feedback off the main thread, with the send button disabled meanwhile. A non-empty
 * err_msg in the answer is shown as the failure; otherwise the screen closes.
 */
public class FeedbackSubmitTask extends AsyncTask {

    final MoreFeedbackActivity activity;
    private String content;
    private String contact;

    public FeedbackSubmitTask(MoreFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        MoreFeedbackActivity.getSendButton(activity).setEnabled(false);
        // The text is read here, on the main thread, so doInBackground works only on these copies
        // and never touches the views.
        this.content = MoreFeedbackActivity.getContentEdit(activity).getText().toString();
        this.contact = MoreFeedbackActivity.getContactEdit(activity).getText().toString();
    }

    @Override
    protected Object doInBackground(Object... params) {
        return MoreFeedbackActivity.getFeedbackSender(activity).submitFeedback(this.content, this.contact);
    }

    @Override
    protected void onPostExecute(Object result) {
        MoreFeedbackActivity.getSendButton(activity).setEnabled(true);
        // optString yields an empty string when err_msg is absent, so an answer without it counts
        // as success; the result must be a JSONObject or this cast throws.
        String errMsg = ((JSONObject) result).optString("err_msg");
        if (!TextUtils.isEmpty(errMsg)) {
            MoreFeedbackActivity.showToast(activity, activity.getString(R.string.msg_feedback_fail, errMsg));
        } else {
            MoreFeedbackActivity.showToast(activity, activity.getString(R.string.msg_feedback_success));
            activity.finish();
        }
    }
}
