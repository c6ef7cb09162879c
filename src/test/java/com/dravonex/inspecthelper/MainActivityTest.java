/*
 * Checks MainActivity's start-up paths under Robolectric against the database file at
 * StoragePaths.dbDirectory. A first launch creates the file and sets copy_db2sd_flag. A later
 * launch waits out the delay before opening the tabs. A file present with the flag unset only
 * shows the path and closes.
 */
package com.dravonex.inspecthelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TabHost;

import com.dravonex.inspecthelper.activity.CategoriesActivity;
import com.dravonex.inspecthelper.activity.CollectionActivity;
import com.dravonex.inspecthelper.activity.LaboratoryActivity;
import com.dravonex.inspecthelper.activity.MoreActivity;
import com.dravonex.inspecthelper.service.CheckNewVersionService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.AppInitializer;
import unnamed.Fixtures;
import unnamed.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The file whose presence, together with copy_db2sd_flag, decides which launch path runs.
     */
    private final File database = new File(StoragePaths.dbDirectory + "inspect_helper.db");

    private Intent launchAndWaitForNext(MainActivity activity) throws Exception {
        // A one-element array lets the lambda store the intent, since a lambda cannot assign a
        // local variable.
        final Intent[] next = new Intent[1];
        Fixtures.runTasksUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void firstLaunchUnzipsDatabaseAndOpensTheFourTabs() throws Exception {
        // delete returns false rather than throwing when the file is absent, so this also works on
        // a clean run.
        database.delete();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = launchAndWaitForNext(activity);

        assertTrue(database.exists());
        assertTrue(AppInitializer.preferences.getBoolean("copy_db2sd_flag", false));
        Application app = RuntimeEnvironment.getApplication();
        Intent check = shadowOf(app).getNextStartedService();
        assertEquals(CheckNewVersionService.class.getName(), check.getComponent().getClassName());
        // No extras means is_manual is unset, so this is the quiet automatic check.
        assertNull(check.getExtras());
        assertTrue(activity.isFinishing());

        // The intent MainActivity started is reused to build MainTabActivity. Each tag's content
        // intent must then build the matching screen, in the order laboratory, categories,
        // collection, more.
        TabHost tabHost = Robolectric.buildActivity(MainTabActivity.class, next).setup().get().getTabHost();
        String[] tags = {"laboratory", "categories", "collection", "more"};
        Class[] screens = {LaboratoryActivity.class, CategoriesActivity.class, CollectionActivity.class, MoreActivity.class};
        for (int i = 0; i < tags.length; i++) {
            Intent tab = shadowOf(shadowOf(tabHost).getSpecByTag(tags[i])).getContentAsIntent();
            assertEquals(screens[i], Robolectric.buildActivity(screens[i], tab).setup().get().getClass());
        }
    }

    @Test
    public void laterLaunchOpensTabsAfterTheDelay() throws Exception {
        // commit writes synchronously, so the flag is set before the activity reads it.
        AppInitializer.preferences.edit().putBoolean("copy_db2sd_flag", true).commit();
        long start = System.currentTimeMillis();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = launchAndWaitForNext(activity);

        // The elapsed wall time must be at least the activity's own delay.
        assertTrue(System.currentTimeMillis() - start >= MainActivity.getDelayMillis(activity));
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void databaseFoundWithFlagUnsetShowsItsPathAndCloses() throws Exception {
        // The file is installed while the flag stays unset, the combination this path is for.
        Fixtures.installDatabase();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fixtures.runTasksUntil(() -> activity.isFinishing());

        assertEquals(database.getPath(), ShadowToast.getTextOfLatestToast());
        // No next activity: this path closes without opening the tabs.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
