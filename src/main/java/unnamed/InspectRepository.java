/*
 * Gives the screens one entry point over the reference DAO and the user-data DAO. Both search
 * methods pass their results to recordSearch, which saves the term with type 1 when it found rows.
 * The clear and recent methods use that same type 1, so they act on exactly those saved searches.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class InspectRepository {
    private Context context;
    public InspectDao inspectDao;
    public UserDataDao userDataDao;

    public InspectRepository(Context context) {
        this.context = context;
        inspectDao = new InspectDao(this.context);
        userDataDao = new UserDataDao(this.context);
    }

    public List getCategoriesByType(int type) {
        // Parent id 0 selects top-level categories, and the 10000 page size caps the result at
        // that many rows.
        return inspectDao.queryCategories(0, type, 0, 10000);
    }

    public List getCategories(int lrId, int parentId, int type) {
        List list = null;
        // A report id takes precedence over a parent id. For example, (0, 5, 2) queries children
        // of 5 with type 2, and (0, 0, x) ends with an empty list.
        if(lrId != 0) {
            list = inspectDao.queryCategoriesForReport(lrId);
        } else if(parentId != 0) {
            list = inspectDao.queryCategories(parentId, type, 0, 10000);
        }

        // Callers always get a list, never null.
        if(list == null) list = new ArrayList();

        return list;
    }

    public ContentDetail getContentDetail(Integer caId) {
        return inspectDao.getContentDetail(caId);
    }

    public int clearSearchHistory() {
        return userDataDao.deleteSearchHistory(1);
    }

    public List getRecentSearches() {
        return userDataDao.getSearchHistory(1);
    }

    /**
     *
     * @param term search term
     * @param offset offset
     * @param pageSize pageSize
     */
    public List searchCategoriesAndRecord(String term, Integer offset, Integer pageSize) {
        List list = inspectDao.searchCategories(term, offset, pageSize);
        this.recordSearch(term, list);

        return list;
    }

    public List getLaboratories() {
        return inspectDao.queryLaboratoryReports();
    }

    /**
     * Like searchCategoriesAndRecord, over the laboratory reports.
     */
    public List searchLaboratories(String term, Integer offset, Integer pageSize) {
        List list = inspectDao.searchLaboratoryReports(term, offset, pageSize);
        this.recordSearch(term, list);

        return list;
    }

    private void recordSearch(String term, List list) {
        //存档记录
        if(!list.isEmpty()) {
            SearchHistory searchHistory = new SearchHistory();
            searchHistory.setSearch_key(term);
            searchHistory.setType(1);
            // The millisecond timestamp drives the newest-first order of getSearchHistory.
            searchHistory.setReg_dt(System.currentTimeMillis());
            userDataDao.saveSearchHistory(searchHistory);
        }
    }

}
