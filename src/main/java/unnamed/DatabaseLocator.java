package unnamed;

import java.io.File;

public class DatabaseLocator {

    /**
     * The shipped database's path in the database directory, or null while it is not there.
     */
    public static String findPath() {
        String path = StoragePaths.dbDirectory + InspectDao.dbName;
        return new File(path).exists() ? path : null;
    }
}
