/*
 * Tests the collection list under Robolectric. setUp saves entry 11 from its content page. The
 * tests then open it with a tap and delete it with a confirmed long press.
 */
package com.dravonex.inspecthelper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.yiyao.zhishias.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.Fixtures;

@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {
    private CollectionActivity activity;
    private ListView listView;

    @Before
    public void setUp() {
        Fixtures.installDatabase();
        // Clicking the content page's button is what puts entry 11 into the collection, the single
        // row the tests then find at position 0.
        ContentDetailActivityTest.button(ContentDetailActivityTest.open(11, "谷丙转氨酶(ALT)")).performClick();
        this.activity = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        this.listView = this.activity.findViewById(R.id.lvCollection);
    }

    @Test
    public void tapOpensContentPage() {
        this.listView.performItemClick(null, 0, 0);
        Intent next = shadowOf(this.activity).getNextStartedActivity();
        assertEquals(ContentDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tap must pass on the id and title that setUp saved.
        assertEquals(11, next.getIntExtra("categories_id", 0));
        assertEquals("谷丙转氨酶(ALT)", next.getStringExtra("header_title"));
    }

    /** Cancel keeps the entry; confirm deletes it and the empty view replaces the list. */
    @Test
    public void longPressAsksBeforeDeleting() {
        // Cancel comes first because after a confirmed delete there is no row 0 left to
        // long-press.
        longPress(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, this.listView.getAdapter().getCount());
        assertEquals(View.VISIBLE, this.activity.findViewById(R.id.rlCollectionData).getVisibility());

        longPress(DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, this.activity.findViewById(R.id.llNoCollectionData).getVisibility());
        assertEquals(View.GONE, this.activity.findViewById(R.id.rlCollectionData).getVisibility());
    }

    private void longPress(int button) {
        // The listener is called directly and must return true, marking the long press as
        // consumed.
        assertTrue(this.listView.getOnItemLongClickListener().onItemLongClick(this.listView, null, 0, 0));
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling runs the work the click posted to the main looper before the caller checks the
        // views.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
