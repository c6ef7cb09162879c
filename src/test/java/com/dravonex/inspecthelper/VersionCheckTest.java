/*
 * Exercises the version check end to end under Robolectric. A local server answers with a chosen
 * latest version. The service is started by tapping the More row or by a bare intent. Each test
 * checks the toasts, any started download and that the service stopped itself.
 */
package com.dravonex.inspecthelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;

import com.dravonex.inspecthelper.activity.MoreActivity;
import com.dravonex.inspecthelper.service.CheckNewVersionService;
import com.yiyao.zhishias.R;

import mapi.MapiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.Fixtures;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MapiServer server;

    /**
     * This relies on every test calling serve first.
     */
    @After
    public void tearDown() {
        this.server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private void serve(String latestVersion) throws Exception {
        this.server = MapiServer.start(0, latestVersion, "http://127.0.0.1/a.apk");
        System.setProperty("http.proxyHost", "127.0.0.1");
        // HttpURLConnection honours these proxy properties, so the check's request goes to the
        // local server whatever host it names.
        System.setProperty("http.proxyPort", String.valueOf(this.server.port()));
    }

    /** Taps 检查新版本 on the More screen and returns the service intent it starts. */
    private Intent tapCheck() {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // Position 3 is the row that MoreItemClickListener turns into a service start with
        // is_manual set, instead of an activity.
        shadowOf((ListView) more.findViewById(R.id.lvMore)).performItemClick(3);
        return shadowOf(this.app).getNextStartedService();
    }

    private CheckNewVersionService run(Intent intent) throws Exception {
        // startCommand(0, 1) delivers the intent with no flags and start id 1.
        CheckNewVersionService service = Robolectric.buildService(CheckNewVersionService.class, intent)
                .create().startCommand(0, 1).get();
        // VersionCheckTask calls stopSelf on every path, so the stop marks the end of the check.
        Fixtures.runTasksUntil(() -> shadowOf(service).isStoppedBySelf());
        return service;
    }

    @Test
    public void newerVersionIsAnnouncedAndDownloadOpened() throws Exception {
        // 2.0 differs from the installed version name, which the same-version tests take to be
        // 1.0, so the announce branch runs.
        serve("2.0");
        CheckNewVersionService service = run(tapCheck());
        assertEquals("发现新版本：2.0", ShadowToast.getTextOfLatestToast());
        Intent download = shadowOf(this.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1/a.apk", download.getDataString());
        // The flag is required because the activity is started from a service context.
        assertTrue((download.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void manualCheckOnSameVersionSaysLatest() throws Exception {
        serve("1.0");
        run(tapCheck());
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        // No activity: an equal version only informs the user, and only because the check is
        // manual.
        assertNull(shadowOf(this.app).getNextStartedActivity());
    }

    /** The start MainActivity makes, without extras, is silent when nothing is newer. */
    @Test
    public void automaticCheckOnSameVersionSaysNothing() throws Exception {
        serve("1.0");
        CheckNewVersionService service = run(new Intent(this.app, CheckNewVersionService.class));
        assertTrue(shadowOf(service).isStoppedBySelf());
        // Zero toasts: with is_manual unset, the equal-version branch shows nothing.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /** A newer version is served: a request would show as a download and a second toast. */
    @Test
    public void withoutNetworkOnlyToastsAndRequestsNothing() throws Exception {
        serve("2.0");
        // A null active network makes the device appear offline.
        shadowOf((ConnectivityManager) this.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildService(CheckNewVersionService.class, tapCheck()).create().startCommand(0, 1);
        // With no stop to wait for, the test sleeps and then drains the main looper, so any toast
        // or activity start posted by then is recorded.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("没有网络，请先连接网络！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(this.app).getNextStartedActivity());
    }
}
