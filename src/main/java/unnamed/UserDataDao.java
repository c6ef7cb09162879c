/*
 * Keeps per-user data in user.db: saved content collections, keyed by cd_id, and search history,
 * keyed by search_key with type. Saving history first looks for an existing row, so a repeated
 * term refreshes its time instead of adding a duplicate.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class UserDataDao {

    private static String dbName = "user.db";
    private static int dbVersion = 1;
    private EntityDbHelper dbHelper;

    public UserDataDao(Context context) {
        this.dbHelper = new EntityDbHelper(context, StoragePaths.dbDirectory + dbName, null, dbVersion);
    }

    public long saveCollection(ContentCollection contentCollection) {
        return dbHelper.insert("content_collection", contentCollection);
    }

    /**
     * True when at least one collection row has this id.
     */
    public boolean isCollected(Integer contentDetailId) {
        String sql = "SELECT * FROM " + "content_collection"
                + " WHERE cd_id=" + contentDetailId;
        List list = dbHelper.query(sql, null, ContentCollection.class.getName());

        return list != null && !list.isEmpty();
    }

    public int deleteCollection(Integer contentDetailId) {
        return dbHelper.delete("content_collection", "cd_id" + "=?", new String[]{String.valueOf(contentDetailId)});
    }

    public List getCollections() {
        String sql = "SELECT * FROM " + "content_collection"
                + " ORDER BY " + "reg_dt" + " DESC ";
        return dbHelper.query(sql, null, ContentCollection.class.getName());
    }


    /**
     * For example, searching "x" twice leaves one row whose reg_dt is the second search's time, so
     * it moves to the top of the newest-first list. The result is the insert's return value for a
     * new row, or the existing row's id.
     */
    public long saveSearchHistory(SearchHistory searchHistory) {
        SearchHistory existed = findSearchHistory(searchHistory);
        long id = 0;

        if(existed == null ) {
            id = dbHelper.insert("search_history", searchHistory);
        } else {
            //update
            existed.setReg_dt(searchHistory.getReg_dt());
            dbHelper.update("search_history", existed,
                    "search_key" + "=? AND " + "type" + "=?",
                    new String[] {existed.getSearch_key(), String.valueOf(existed.getType())});

            id = existed.getId().intValue();
        }

        return id;
    }

    public SearchHistory findSearchHistory(SearchHistory searchHistory) {
        String sql = "SELECT * FROM " + "search_history"
                + " WHERE " + "search_key" + "=? AND " + "type" + "=?";
        // Type is compared as text here, bound through String.valueOf.
        String[] selectionArgs = {searchHistory.getSearch_key(), String.valueOf(searchHistory.getType())};
        List list = dbHelper.query(sql, selectionArgs, SearchHistory.class.getName());

        return (list != null && !list.isEmpty()) ? (SearchHistory)list.get(0) : null;
    }

    /**
     * Removes every history entry of the given type at once.
     */
    public int deleteSearchHistory(int type) {
        return dbHelper.delete("search_history", "type" + "=?", new String[]{String.valueOf(type)});
    }

    /**
     * Newest entries come first, ordered by reg_dt.
     */
    public List getSearchHistory(int type) {
        String sql = "SELECT * FROM " + "search_history"
                + " WHERE " + "type" + "=" + type
                + " ORDER BY " + "reg_dt" + " DESC ";
        return dbHelper.query(sql, null, SearchHistory.class.getName());
    }

}
