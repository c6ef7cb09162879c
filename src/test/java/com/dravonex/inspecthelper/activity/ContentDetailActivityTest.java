/*
 * Runs ContentDetailActivity under Robolectric against a freshly installed fixture database. open
 * builds the screen from the categories_id and header_title extras. button and image read the
 * header collect button and the drawable resource its background came from, which is how the tests
 * tell the collected state from the uncollected one. The tests cover loading an asset page and
 * then pushing item data into it at full progress, toggling a collection and its newest-first
 * order in CollectionActivity, the toast for an item with no content, and the image popup opened
 * from page script.
 */
package com.dravonex.inspecthelper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.yiyao.zhishias.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.ContentCollection;
import unnamed.Fixtures;

@RunWith(RobolectricTestRunner.class)
public class ContentDetailActivityTest {
    /**
     * Header titles passed with ids 11 and 12; they equal the stored item names, so the collection
     * list check can compare against them.
     */
    private static final String ALT = "谷丙转氨酶(ALT)";
    private static final String AST = "谷草转氨酶(AST)";

    @Before
    public void setUp() {
        // Runs before every test; it deletes user.db, so collections made in one test never show
        // up in another.
        Fixtures.installDatabase();
    }

    /**
     * Package-private and static so other tests here can reuse it; setup() takes the activity
     * through create, start and resume, so views and listeners exist on return.
     */
    static ContentDetailActivity open(int id, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentDetailActivity.class);
        intent.putExtra("categories_id", id);
        intent.putExtra("header_title", title);
        return Robolectric.buildActivity(ContentDetailActivity.class, intent).setup().get();
    }

    static View button(ContentDetailActivity activity) {
        return activity.findViewById(R.id.app_header_btn_collection);
    }

    private static int image(ContentDetailActivity activity) {
        // Compares the resource id the background was loaded from, not its pixels, so the
        // assertions below are against R.drawable ids.
        return shadowOf(button(activity).getBackground()).getCreatedFromResId();
    }

    @Test
    public void pageLoadsAssetThenItemContent() {
        WebView webView = open(12, AST).findViewById(R.id.wvContentDetail);
        assertEquals("file:///android_asset/result_html/data_demo.html", shadowOf(webView).getLastLoadedUrl());
        // Reports 100% progress through the WebChromeClient the activity registered; without this
        // call the last loaded URL stays the asset page.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        // Item data arrives as a javascript: URL calling showJavaData with a JSON object; only its
        // start is checked: the name, then the first characters of the summary.
        assertTrue(shadowOf(webView).getLastLoadedUrl()
                .startsWith("javascript:showJavaData({\"name\":\"" + AST + "\",\"summary\":\"存在于心肌"));
    }

    @Test
    public void collectingFlipsButtonAndListsNewestFirst() {
        ContentDetailActivity first = open(11, ALT);
        // Not yet collected shows header_collection_sel; after a successful click the button
        // switches to header_cancel_collection_sel.
        assertEquals(R.drawable.header_collection_sel, image(first));
        button(first).performClick();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.header_cancel_collection_sel, image(first));
        // Moves the Robolectric clock on by a second between the two collect clicks, so the order
        // check below does not rest on two equal times.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        button(open(12, AST)).performClick();

        // A new CollectionActivity reads what was stored; AST was collected second, so finding it
        // at position 0 shows newest first.
        CollectionActivity list = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        ListView listView = list.findViewById(R.id.lvCollection);
        assertEquals(AST, ((ContentCollection) listView.getItemAtPosition(0)).getName());
        assertEquals(ALT, ((ContentCollection) listView.getItemAtPosition(1)).getName());
    }

    @Test
    public void collectingAgainCancels() {
        // Collects on one instance and then checks a new one, so the cancel state must come from
        // storage, not from the first activity.
        button(open(11, ALT)).performClick();
        ContentDetailActivity again = open(11, ALT);
        assertEquals(R.drawable.header_cancel_collection_sel, image(again));
        button(again).performClick();
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.header_collection_sel, image(again));
    }

    @Test
    public void itemWithoutContentShowsNoData() {
        // Id 42 has no content detail (the repository returns null for it); the screen shows the
        // no-data toast and never loads any URL, so the last loaded URL is null.
        ContentDetailActivity activity = open(42, "头颅CT");
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((WebView) activity.findViewById(R.id.wvContentDetail)).getLastLoadedUrl());
    }

    @Test
    public void imageCallOpensPopupAndCloseDismisses() throws Exception {
        ContentDetailActivity activity = open(11, ALT);
        // Fetches the object the activity exposed to page script under the name contentDetail and
        // calls showImage on it by reflection, by name and String parameter, as the page's script
        // would.
        Object page = shadowOf((WebView) activity.findViewById(R.id.wvContentDetail)).getJavascriptInterface("contentDetail");
        page.getClass().getMethod("showImage", String.class)
                .invoke(page, "file:///android_asset/result_html/images/placeholder.png");
        // Runs whatever showImage posted to the main looper before the popup is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        // popup is a field of the activity, read directly since the test shares its package.
        assertTrue(activity.popup.isShowing());
        View content = activity.popup.getContentView();
        ViewGroup info = content.findViewById(R.id.content_detail_pop_ll_info);
        // One ImageView holding a decoded bitmap is expected in the info container.
        assertEquals(1, info.getChildCount());
        assertNotNull(((BitmapDrawable) ((ImageView) info.getChildAt(0)).getDrawable()).getBitmap());
        // Close both dismisses the popup and removes the image view, so the container is back to
        // zero children.
        content.findViewById(R.id.content_detail_pop_iv_close).performClick();
        assertFalse(activity.popup.isShowing());
        assertEquals(0, info.getChildCount());
    }
}
