package com.dravonex.inspecthelper.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dravonex.inspecthelper.BaseActivity;
import com.yiyao.zhishias.R;

import unnamed.FeedbackBackListener;
import unnamed.FeedbackSendListener;
import unnamed.FeedbackSubmitTask;
import unnamed.FeedbackService;

/**
 * Feedback form screen. The header's collection button is reused as the send button, and the send
 * and back clicks go to separate listener objects.
 */
public class MoreFeedbackActivity extends BaseActivity {

    private EditText contentEdit;
    private EditText contactEdit;
    private Button sendButton;
    private Button backButton;

    private Context context;

    private FeedbackService feedbackSender;
    private FeedbackSubmitTask submitTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.more_feedback);

        context = this;

        feedbackSender = new FeedbackService(this);

        initViews();
        bindListeners();
    }

    /**
     * A submit still running is cancelled with interruption and dropped, so its result is not
     * delivered to this destroyed screen.
     */
    @Override
    protected void onDestroy() {
        if (submitTask != null) {
            submitTask.cancel(true);
            submitTask = null;
        }
        super.onDestroy();
    }

    private void initViews() {
        contentEdit = (EditText) findViewById(R.id.more_feedback_et_content);
        contactEdit = (EditText) findViewById(R.id.more_feedback_et_contact_info);

        // The send button is the shared header collection button, so it is made visible and given
        // the send drawable here.
        sendButton = (Button) findViewById(R.id.app_header_btn_collection);
        sendButton.setVisibility(View.VISIBLE);
        sendButton.setBackgroundResource(R.drawable.header_send_feedback_sel);

        backButton = (Button) findViewById(R.id.app_header_btn_back);
        backButton.setVisibility(View.VISIBLE);

        setHeaderTitle(R.string.header_title_tv_more_feedback);
    }

    private void bindListeners() {
        backButton.setOnClickListener(new FeedbackBackListener(this));
        sendButton.setOnClickListener(new FeedbackSendListener(this));
    }

    /**
     * These static accessors give the listener and task classes access to private state. The view
     * getters return null until initViews has run.
     */
    public static void showToast(MoreFeedbackActivity activity, String msg) {
        activity.showToast(msg);
    }

    public static Context getActivityContext(MoreFeedbackActivity activity) {
        return activity.context;
    }

    public static EditText getContentEdit(MoreFeedbackActivity activity) {
        return activity.contentEdit;
    }

    public static EditText getContactEdit(MoreFeedbackActivity activity) {
        return activity.contactEdit;
    }

    public static Button getSendButton(MoreFeedbackActivity activity) {
        return activity.sendButton;
    }

    public static FeedbackService getFeedbackSender(MoreFeedbackActivity activity) {
        return activity.feedbackSender;
    }

    /**
     * The stored task is the one onDestroy cancels, so a new submit should be registered here.
     */
    public static void setSubmitTask(MoreFeedbackActivity activity, FeedbackSubmitTask submitTask) {
        activity.submitTask = submitTask;
    }

    public static FeedbackSubmitTask getSubmitTask(MoreFeedbackActivity activity) {
        return activity.submitTask;
    }

}
