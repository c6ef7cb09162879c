/*
 * Drives the feedback screen under Robolectric against a local HTTP server. Each test fills both
 * fields and clicks the send button. It then checks the toast, the screen and what the server
 * received, for a success, an empty field and a server-side rejection.
 */
package com.dravonex.inspecthelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dravonex.inspecthelper.activity.MoreFeedbackActivity;
import com.yiyao.zhishias.R;

import mapi.MapiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.Fixtures;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private MapiServer server;
    private MoreFeedbackActivity activity;

    @Before
    public void setUp() throws Exception {
        Fixtures.installDatabase();
        this.server = MapiServer.start(0, "1.0", "");
        // HttpURLConnection honours these proxy properties, so every plain-http request reaches
        // the local server on the port it reports, whatever host its URL names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(this.server.port()));
        this.activity = Robolectric.buildActivity(MoreFeedbackActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        this.server.stop();
        // Clearing them keeps later tests from being routed to a stopped server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private void send(String content) {
        ((EditText) this.activity.findViewById(R.id.more_feedback_et_content)).setText(content);
        ((EditText) this.activity.findViewById(R.id.more_feedback_et_contact_info)).setText("a@b.cn");
        // The send control is the header's app_header_btn_collection button.
        this.activity.findViewById(R.id.app_header_btn_collection).performClick();
    }

    /** The stand-in keeps only a feedback whose sign checks. */
    @Test
    public void sentFeedbackReachesServerSignedAndClosesScreen() throws Exception {
        // The '&' and the non-ASCII text check the form encoding: HttpUtils turns '&' into %26, so
        // it stays part of the content instead of starting a new parameter.
        send("检查结果 & 建议");
        Fixtures.runTasksUntil(() -> this.activity.isFinishing());
        assertTrue(this.activity.isFinishing());
        assertEquals(1, this.server.feedbacks.size());
        assertEquals("检查结果 & 建议", this.server.feedbacks.get(0).get("content"));
        assertEquals("提交成功，感谢您的反馈！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyContentMarksFieldAndSendsNothing() {
        send("");
        EditText content = this.activity.findViewById(R.id.more_feedback_et_content);
        assertEquals("请输入反馈内容", String.valueOf(content.getError()));
        // A null submit task means the empty check stopped before any request was started.
        assertNull(MoreFeedbackActivity.getSubmitTask(this.activity));
        assertTrue(this.server.feedbacks.isEmpty());
    }

    @Test
    public void serverErrorShowsFailureAndKeepsScreen() throws Exception {
        // Whitespace-only text passes the empty check tested above, so the request is sent. The
        // answer's err_msg then takes the failure branch, which re-enables the button without
        // finishing.
        send("   ");
        Fixtures.runTasksUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("提交失败：反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(this.activity.isFinishing());
        assertTrue(this.activity.findViewById(R.id.app_header_btn_collection).isEnabled());
    }
}
