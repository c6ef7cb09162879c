/*
 * Follows navigation through the list screens on fixture data: the laboratory list to a report's
 * items, the category tabs to their items, and an item to its content page. rows asks the adapter
 * for each row view and reads the first child's text. tap clicks a row and takes the intent
 * Robolectric recorded instead of starting it. open then builds the activity that intent names, so
 * each step checks both the extras passed and what the next screen lists. SearchScreensTest
 * imports rows, tap and open.
 */
package com.dravonex.inspecthelper.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.yiyao.zhishias.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.Fixtures;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    @Before
    public void setUp() {
        Fixtures.installDatabase();
    }

    /** The texts the list's adapter binds into its rows. */
    static List rows(Activity activity, int listId) {
        // Throws ClassCastException if the view is not a ListView; an empty adapter gives an empty
        // list.
        ListView list = (ListView) activity.findViewById(listId);
        List texts = new ArrayList();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Passing null as convertView makes the adapter build a fresh row each time. The text
            // is read from the row's first child, so each row must be a ViewGroup whose child 0 is
            // a TextView.
            ViewGroup row = (ViewGroup) list.getAdapter().getView(i, null, list);
            texts.add(((TextView) row.getChildAt(0)).getText().toString());
        }
        return texts;
    }

    /** Taps a row as a user does and returns the intent of the screen it started. */
    static Intent tap(Activity activity, int listId, int pos) {
        ListView list = (ListView) activity.findViewById(listId);
        // The row view and pos (as both position and id) go to the click listener just as a real
        // tap would send them.
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
        // Removes and returns the oldest recorded start; null if the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    static Activity open(Intent intent) throws Exception {
        // The class comes from the intent's component, so the intent must be explicit or
        // getComponent() is null; the cast to Class<Activity> is unchecked.
        return Robolectric.buildActivity(
                (Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.app_header_tv_title)).getText().toString();
    }

    @Test
    public void laboratoryReportOpensItsItems() throws Exception {
        Activity labs = Robolectric.buildActivity(LaboratoryActivity.class).setup().get();
        assertEquals(Arrays.asList("肝功能化验单", "肾功能化验单"), rows(labs, R.id.lvLaboratory));

        Intent intent = tap(labs, R.id.lvLaboratory, 1);
        // Row 1, the second report, carries report id 2 in laboratory_id.
        assertEquals(2, intent.getIntExtra("laboratory_id", 0));
        Activity items = open(intent);
        assertEquals(CategoriesSubActivity.class, items.getClass());
        // The items screen takes its header title from the tapped report's name.
        assertEquals("肾功能化验单", title(items));
        assertEquals(Arrays.asList("血肌酐(Cr)", "尿素氮(BUN)"), rows(items, R.id.lvCategoriesSub));
    }

    @Test
    public void tabsShowTheirCategoriesAndOpenItems() throws Exception {
        Activity categories = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        // Before any tab click the list holds the default tab's categories.
        assertEquals(Arrays.asList("肝功能", "肾功能"), rows(categories, R.id.categories_lv_resultList));

        // Clicking the physics tab replaces the rows of the same list, so rows and tap below see
        // the new set.
        categories.findViewById(R.id.categories_tab_tv_physics).performClick();
        assertEquals(Arrays.asList("超声检查", "放射检查"), rows(categories, R.id.categories_lv_resultList));
        Activity items = open(tap(categories, R.id.categories_lv_resultList, 1));
        assertEquals("放射检查", title(items));
        assertEquals(Arrays.asList("胸部X线片", "头颅CT"), rows(items, R.id.lvCategoriesSub));
    }

    @Test
    public void itemOpensItsContentPage() throws Exception {
        Activity categories = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        // Row 0 is the first category of the default tab; its item row 1 carries categories_id 12,
        // the AST page.
        Activity items = open(tap(categories, R.id.categories_lv_resultList, 0));

        Intent intent = tap(items, R.id.lvCategoriesSub, 1);
        assertEquals(12, intent.getIntExtra("categories_id", 0));
        Activity page = open(intent);
        assertEquals(ContentDetailActivity.class, page.getClass());
        assertEquals("谷草转氨酶(AST)", title(page));
        // The content page first loads the asset page; item data follows only after load progress,
        // covered in ContentDetailActivityTest.
        assertEquals("file:///android_asset/result_html/data_demo.html",
                shadowOf((WebView) page.findViewById(R.id.wvContentDetail)).getLastLoadedUrl());
    }
}
