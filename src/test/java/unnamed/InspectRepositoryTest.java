/*
 * Tests InspectRepository and CollectionStore directly against the fixture database. The database
 * is reinstalled before each test, so the history and collections start empty. The two int
 * arguments of the search methods select a page: 0, 10000 takes every match, and 1, 1 returns only
 * the second. The tests cover history rows being merged and reordered, searches skipping top-level
 * rows and saving only keys that found something, paging, clearing history, the rule getCategories
 * uses to pick its rows, a null content detail, and adding, ordering and removing collections.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules under the lists, searches and collection, on the shipped database.
 */
@RunWith(RobolectricTestRunner.class)
public class InspectRepositoryTest {

    /**
     * Built again in every setUp, right after the database is reinstalled.
     */
    private InspectRepository repository;

    @Before
    public void setUp() {
        Fixtures.installDatabase();
        repository = new InspectRepository(RuntimeEnvironment.getApplication());
    }

    /**
     * Unpacks the raw result lists into keys or ids so they compare directly with List.of.
     */
    private static List<String> keys(List histories) {
        List<String> keys = new ArrayList<String>();
        for (Object history : histories) {
            keys.add(((SearchHistory) history).getSearch_key());
        }
        return keys;
    }

    private static List<Integer> ids(List categories) {
        List<Integer> ids = new ArrayList<Integer>();
        for (Object category : categories) {
            ids.add(((Category) category).getId());
        }
        return ids;
    }

    @Test
    public void repeatedSearchKeepsOneHistoryRowAndMovesToTop() throws Exception {
        repository.searchCategoriesAndRecord("转氨酶", 0, 10000);
        // Spaces the three searches a few milliseconds apart, so the final order does not rest on
        // equal timestamps.
        Thread.sleep(5);
        // Laboratory searches are saved to the same history, so 化验单 appears below.
        assertEquals(2, repository.searchLaboratories("化验单", 0, 10000).size());
        Thread.sleep(5);
        repository.searchCategoriesAndRecord("转氨酶", 0, 10000);

        // Searching 转氨酶 again leaves one row for it and puts it first: [转氨酶, 化验单].
        assertEquals(List.of("转氨酶", "化验单"), keys(repository.getRecentSearches()));
    }

    @Test
    public void searchSkipsTopLevelRowsAndRecordsOnlyFoundSearches() {
        // Only items 11 and 12 match; 功能 appears only in top-level rows, so it finds nothing, and
        // the unmatched laboratory key is not saved either.
        assertEquals(List.of(11, 12), ids(repository.searchCategoriesAndRecord("转氨酶", 0, 10000)));
        assertTrue(repository.searchCategoriesAndRecord("功能", 0, 10000).isEmpty());
        assertTrue(repository.searchLaboratories("血常规", 0, 10000).isEmpty());

        assertEquals(List.of("转氨酶"), keys(repository.getRecentSearches()));
    }

    @Test
    public void laboratorySearchReturnsOnlyTheAskedPage() {
        // Page 1 of size 1 skips the first match (the liver report) and returns only the kidney
        // report.
        List page = repository.searchLaboratories("化验单", 1, 1);
        assertEquals(1, page.size());
        assertEquals("肾功能化验单", ((LaboratoryReport) page.get(0)).getName());
    }

    @Test
    public void clearSearchHistoryRemovesTheHistory() {
        repository.searchCategoriesAndRecord("转氨酶", 0, 10000);

        // Returns the number of rows deleted: 1 for the single saved key, then 0 once the history
        // is already empty.
        assertEquals(1, repository.clearSearchHistory());
        assertTrue(repository.getRecentSearches().isEmpty());
        assertEquals(0, repository.clearSearchHistory());
    }

    @Test
    public void getCategoriesPrefersReportThenParentElseEmpty() {
        // A report id wins over a parent id: (1, 2) gives report 1's items 11 to 13; (0, 2) falls
        // back to parent 2's items 21 and 22; with both 0 the result is empty.
        assertEquals(List.of(11, 12, 13), ids(repository.getCategories(1, 2, 0)));
        assertEquals(List.of(21, 22), ids(repository.getCategories(0, 2, 0)));
        assertTrue(repository.getCategories(0, 0, 0).isEmpty());
    }

    @Test
    public void missingContentDetailIsNull() {
        assertTrue(repository.getContentDetail(11).getContent().contains("谷丙转氨酶"));
        // Id 42 has no content row, so the result is null rather than an empty detail; the content
        // screen shows a toast for this case.
        assertNull(repository.getContentDetail(42));
    }

    @Test
    public void collectionAddRemoveAndNewestFirst() {
        CollectionStore store = new CollectionStore(RuntimeEnvironment.getApplication());
        // The times are inserted out of order (1000, 3000, 2000), so getAll must sort by reg_dt,
        // not by insertion, to give item1, item2, item0.
        long[] times = {1000L, 3000L, 2000L};
        for (int i = 0; i < times.length; i++) {
            ContentCollection collection = new ContentCollection();
            collection.setCd_id(11 + i);
            collection.setName("item" + i);
            collection.setReg_dt(times[i]);
            // A positive result means the row was stored.
            assertTrue(store.addCollection(collection) > 0);
        }
        assertTrue(store.isCollected(12));
        List<String> names = new ArrayList<String>();
        for (Object collection : store.getAll()) {
            names.add(((ContentCollection) collection).getName());
        }
        assertEquals(List.of("item1", "item2", "item0"), names);

        // Returns the number of rows removed: 1 the first time, 0 once id 12 is gone.
        assertEquals(1, store.removeCollection(12));
        assertFalse(store.isCollected(12));
        assertEquals(0, store.removeCollection(12));
    }
}
