/*
 * Reads the inspection reference data in inspect_helper.db under the shared database directory.
 * Each method builds an SQL string and passes it to dbHelper.query with the class name of the
 * entity the rows belong to. Numeric filters, ids and paging values are concatenated into the SQL
 * text. Only search terms are passed as bound arguments.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class InspectDao {
    public EntityDbHelper dbHelper;

    public static String dbName = "inspect_helper.db";
    public static int dbVersion = 1;
    public static String zipName = "inspect_helper.zip";

    public InspectDao(Context context) {
        this.dbHelper = new EntityDbHelper(context, StoragePaths.dbDirectory + dbName, null, dbVersion);
    }

    public List queryCategories(Integer parentId, Integer type, Integer offset, Integer pageSize) {
        // SQLite reads LIMIT a,b as skip a then take b, so offset 20 and pageSize 10 returns the
        // 21st to 30th rows by sort.
        String sql = "SELECT * FROM " + "CATEGORIES"
                + " WHERE " + "type" + "=" + type + " AND " + "parent_id" + "=" + parentId
                + " ORDER BY " + "sort" + " ASC "
                + " LIMIT " + offset + "," + pageSize;

        return dbHelper.query(sql, null, Category.class.getName());
    }

    public List searchCategories(String term, Integer offset, Integer pageSize) {
        // The parent_id != 0 filter leaves out top-level categories, so searches only match nested
        // ones.
        String sql = "SELECT * FROM " + "CATEGORIES"
                + " WHERE " + "name" + " LIKE ? AND " + "parent_id" + "!=" + 0
                + " ORDER BY " + "sort" + " ASC "
                + " LIMIT " + offset + "," + pageSize;
        // Wrapping the term in % matches it anywhere in the name, so "ab" becomes "%ab%".
        String[] selectionArgs = {"%" + term + "%"};
        return dbHelper.query(sql, selectionArgs, Category.class.getName());
    }


    /**
     * No paging here: every report comes back, in sort order.
     */
    public List queryLaboratoryReports() {
        String sql = "SELECT * FROM " + "laboratory_report"
                + " ORDER BY " + "sort" + " ASC ";

        return dbHelper.query(sql, null, LaboratoryReport.class.getName());
    }

    public List searchLaboratoryReports(String term, Integer offset, Integer pageSize) {
        String sql = "SELECT * FROM " + "laboratory_report"
                + " WHERE " + "name" + " LIKE ? "
                + " ORDER BY " + "sort" + " ASC "
                + " LIMIT " + offset + "," + pageSize;
        String[] selectionArgs = {"%" + term + "%"};
        return dbHelper.query(sql, selectionArgs, LaboratoryReport.class.getName());
    }

    /**
     * Lists the categories linked to one report through laboratory_report_detail, joining its
     * ca_id to the category id.
     */
    public List queryCategoriesForReport(Integer reportId) {
        // Only id, type, name and parent_id are selected, so the Category rows built here carry
        // just those columns.
        String sql = "SELECT cl." + "id" + ",cl." + "type" + ", cl." + "name" + ",cl." + "parent_id"
                + " FROM " + "laboratory_report_detail" + " AS lrd, " + "CATEGORIES" + " AS cl"
                + " WHERE lrd." + "ca_id" + "=cl." + "id"
                + " AND lrd." + "lr_id" + "=" + reportId
                + " ORDER BY cl." + "sort" + " ASC ";

        return dbHelper.query(sql, null, Category.class.getName());
    }

    public ContentDetail getContentDetail(Integer categoryId) {
        String sql = "SELECT * FROM " + "content_detail"
                + " WHERE " + "ca_id" + "=" + categoryId;
        List list = dbHelper.query(sql, null, ContentDetail.class.getName());

        // Only the first matching row is used; no match gives null.
        return (list != null && !list.isEmpty()) ? (ContentDetail)list.get(0) : null;
    }

}
