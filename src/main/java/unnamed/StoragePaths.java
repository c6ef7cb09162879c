/*
 * Works out fixed paths once at class load: the database directory is inspect_helper/db/ under the
 * external storage root.
 */
package unnamed;

import android.os.Environment;

public class StoragePaths {
    /**
     * 外部存储跟路径
     */
    public static final String externalRoot = Environment.getExternalStorageDirectory().getPath() + "/";

    /**
     * 应用程序跟路径
     */
    public static final String appRoot = externalRoot + "inspect_helper";

    /**
     * 数据库目录
     */
    public static final String dbDirectory = appRoot + "/" + "db" + "/";
}
