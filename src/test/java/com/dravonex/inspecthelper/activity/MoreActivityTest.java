/*
 * Checks the More screen's six rows and the screens they lead to; MoreActivity is built fresh on
 * the fixture database before each test. tap clicks a row by position, asserts that the recorded
 * intent names the expected class, and builds that class from the same intent, so the child screen
 * gets the extras MoreActivity put there. The tests then inspect the about screen's version text,
 * the recommended apps and their market links, the guide pager with its indicator, and the
 * disclaimer page.
 */
package com.dravonex.inspecthelper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.dravonex.inspecthelper.service.CheckNewVersionService;
import com.viewpagerindicator.CirclePageIndicator;
import com.yiyao.zhishias.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.Fixtures;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {
    private MoreActivity activity;
    private ListView listView;

    @Before
    public void setUp() {
        Fixtures.installDatabase();
        this.activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
        this.listView = this.activity.findViewById(R.id.lvMore);
    }

    /** Taps a row, checks the screen it starts and opens that screen with the started intent. */
    private <T extends Activity> T tap(int position, Class<T> screen) {
        // The view argument is null, which works only while the row listener ignores it and uses
        // the position.
        this.listView.performItemClick(null, position, position);
        Intent next = shadowOf(this.activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void rowsOpenTheirScreens() {
        // Parallel arrays by row position; row 3 has no screen because it starts a service, not an
        // activity.
        String[] names = {"意见反馈", "应用推荐", "新手指南", "检查新版本", "免责声明", "关于我们"};
        Class[] screens = {MoreFeedbackActivity.class, MoreAppRecommendActivity.class,
                MoreNoviceGuideActivity.class, null, WebViewActivity.class, MoreAboutUsActivity.class};
        assertEquals(names.length, this.listView.getCount());
        for (int i = 0; i < names.length; i++) {
            // The adapter items are the plain row label strings.
            assertEquals(names[i], this.listView.getItemAtPosition(i));
            this.listView.performItemClick(null, i, i);
            // Row 3 is skipped here; its service start is read after the loop from the
            // application's shadow, where this test expects it to be recorded.
            if (screens[i] != null) {
                assertEquals(screens[i].getName(),
                        shadowOf(this.activity).getNextStartedActivity().getComponent().getClassName());
            }
        }
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CheckNewVersionService.class.getName(), service.getComponent().getClassName());
        // is_manual is true for a check started from this row; a missing extra would read as
        // false.
        assertTrue(service.getBooleanExtra("is_manual", false));
    }

    @Test
    public void aboutUsShowsVersion() {
        Activity about = tap(5, MoreAboutUsActivity.class);
        assertEquals("版本：1.0", ((TextView) about.findViewById(R.id.tv_app_version)).getText().toString());
    }

    @Test
    public void recommendationsListFiveAppsAndOpenTheirMarketPages() {
        Activity screen = tap(1, MoreAppRecommendActivity.class);
        ListView apps = screen.findViewById(R.id.lvAppRecommend);
        Resources res = screen.getResources();
        // Names and package ids come from parallel resource arrays, and row i is checked against
        // index i of both, so rows must follow array order.
        String[] names = res.getStringArray(R.array.app_recommend_name);
        String[] ids = res.getStringArray(R.array.app_recommend_url);
        assertEquals(5, apps.getCount());
        for (int i = 0; i < 5; i++) {
            TextView name = apps.getAdapter().getView(i, null, apps).findViewById(R.id.recommend_lv_item_tv_content);
            assertEquals(names[i], name.getText().toString());
            apps.performItemClick(null, i, i);
            assertEquals("market://details?id=" + ids[i], shadowOf(screen).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void guidePagesFourPagesWithIndicatorFollowing() {
        Activity guide = tap(2, MoreNoviceGuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.vpContent);
        final List selected = new ArrayList();
        ((CirclePageIndicator) guide.findViewById(R.id.indicator)).setOnPageChangeListener(
                new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        selected.add(position);
                    }
                });
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        assertEquals(3, pager.getCurrentItem());
        // Jumping from page 0 to 3 records 3 as the first selection; no events for the pages in
        // between are expected at index 0.
        assertEquals(3, selected.get(0));
    }

    @Test
    public void disclaimerOpensWebPageWithTitle() {
        Activity page = tap(4, WebViewActivity.class);
        // The disclaimer row opens WebViewActivity on a bundled asset, with the row label as its
        // header title.
        assertEquals("file:///android_asset/disclaimer.html",
                shadowOf((WebView) page.findViewById(R.id.wv_content)).getLastLoadedUrl());
        assertEquals("免责声明", ((TextView) page.findViewById(R.id.app_header_tv_title)).getText().toString());
    }
}
