/*
 * Tests the two search screens, one for laboratory reports and one for categories, on fixture
 * data, reusing ListScreensTest's rows, tap and open. openSearch reaches a search screen through
 * its list screen's header button. search enters a key and presses the search button. assertFound
 * checks that the result area and the tip image swap visibility. checkHistory checks that a search
 * is saved across new instances of the screen, runs again when its history row is tapped, and can
 * be cleared.
 */
package com.dravonex.inspecthelper.activity;

import static com.dravonex.inspecthelper.activity.ListScreensTest.open;
import static com.dravonex.inspecthelper.activity.ListScreensTest.rows;
import static com.dravonex.inspecthelper.activity.ListScreensTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.yiyao.zhishias.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import unnamed.Fixtures;

@RunWith(RobolectricTestRunner.class)
public class SearchScreensTest {

    @Before
    public void setUp() {
        Fixtures.installDatabase();
    }

    /** Opens the search screen through the list screen's header button. */
    private static Activity openSearch(Class<? extends Activity> listScreen, Class searchScreen) throws Exception {
        Activity activity = Robolectric.buildActivity(listScreen).setup().get();
        // The list screens reuse the header's collect-button id for their search button; it must
        // be visible before the click.
        View button = activity.findViewById(R.id.app_header_btn_collection);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        // Builds the search screen from the intent the button recorded; that intent must name its
        // class explicitly.
        Activity query = open(shadowOf(activity).getNextStartedActivity());
        assertEquals(searchScreen, query.getClass());
        return query;
    }

    private static EditText input(Activity query) {
        return (EditText) query.findViewById(R.id.et_searchkey);
    }

    private static void search(Activity query, String key) {
        input(query).setText(key);
        query.findViewById(R.id.btn_search).performClick();
    }

    private static void assertFound(Activity query, boolean found) {
        // Exactly one of the two is shown: a hit shows the results and hides the tip, and a miss
        // does the reverse.
        assertEquals(found ? View.VISIBLE : View.GONE, query.findViewById(R.id.ll_result_content).getVisibility());
        assertEquals(found ? View.GONE : View.VISIBLE, query.findViewById(R.id.iv_tip).getVisibility());
    }

    /** Searches key, then checks the reopened screen lists it, reruns it on a tap and clears it. */
    private static void checkHistory(Class<? extends Activity> cls, String key, int resultList, List found) {
        // The first instance only records the key; the history is then read by a second, new
        // instance, so it must come from storage. Each test starts with an empty history because
        // setUp reinstalls the database.
        search(Robolectric.buildActivity(cls).setup().get(), key);
        Activity query = Robolectric.buildActivity(cls).setup().get();
        assertEquals(Arrays.asList(key), rows(query, R.id.lv_history));

        // The returned intent is ignored: a history row reruns the search on the same screen,
        // putting the key back in the input and filling the result list.
        tap(query, R.id.lv_history, 0);
        assertFound(query, true);
        assertEquals(key, input(query).getText().toString());
        assertEquals(found, rows(query, resultList));

        // Clears from a third instance, then builds a fourth so the empty history is checked after
        // a fresh load.
        Robolectric.buildActivity(cls).setup().get().findViewById(R.id.btn_clear_history).performClick();
        assertEquals("已清除搜索历史", ShadowToast.getTextOfLatestToast());
        assertTrue(rows(Robolectric.buildActivity(cls).setup().get(), R.id.lv_history).isEmpty());
    }

    @Test
    public void laboratorySearchFindsReportsOrShowsTip() throws Exception {
        Activity query = openSearch(LaboratoryActivity.class, LaboratoryQueryActivity.class);
        // An empty key sets an error on the input instead of showing results.
        search(query, "");
        assertEquals("请输入搜索关键字", input(query).getError().toString());

        search(query, "化验单");
        assertFound(query, true);
        // The key matches both reports; row 1 leads to CategoriesSubActivity with report id 2.
        assertEquals(Arrays.asList("肝功能化验单", "肾功能化验单"), rows(query, R.id.lv_laboratory));
        Intent intent = tap(query, R.id.lv_laboratory, 1);
        assertEquals(CategoriesSubActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("laboratory_id", 0));

        // This key matches no report, so the tip is shown.
        search(query, "超声");
        assertFound(query, false);
    }

    @Test
    public void laboratoryHistoryRerunsAndClears() {
        // With key 肝功能, only the liver-function report is listed when the history row is tapped.
        checkHistory(LaboratoryQueryActivity.class, "肝功能", R.id.lv_laboratory, Arrays.asList("肝功能化验单"));
    }

    @Test
    public void categorySearchFindsItemsOrShowsTip() throws Exception {
        Activity query = openSearch(CategoriesActivity.class, CategoriesQueryActivity.class);
        search(query, "");
        assertEquals("请输入搜索关键字", input(query).getError().toString());

        // Matches items 11 and 12; row 1 opens ContentDetailActivity with categories_id 12.
        search(query, "转氨酶");
        assertFound(query, true);
        assertEquals(Arrays.asList("谷丙转氨酶(ALT)", "谷草转氨酶(AST)"), rows(query, R.id.lv_categories));
        Intent intent = tap(query, R.id.lv_categories, 1);
        assertEquals(ContentDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(12, intent.getIntExtra("categories_id", 0));

        // This key appears only in top-level category names, which category search skips, so
        // nothing is found and the tip shows.
        search(query, "功能");
        assertFound(query, false);
    }

    @Test
    public void categoryHistoryRerunsAndClears() {
        checkHistory(CategoriesQueryActivity.class, "转氨酶", R.id.lv_categories,
                Arrays.asList("谷丙转氨酶(ALT)", "谷草转氨酶(AST)"));
    }
}
