package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * What the tests share: the database as the first launch leaves it, and waiting for AsyncTasks.
 */
public class Fixtures {

    /**
     * Unzips the shipped database as the first launch does, beside an empty user database.
     */
    public static void installDatabase() {
        DeviceUtils.unzipDatabase(RuntimeEnvironment.getApplication(), InspectDao.zipName, StoragePaths.dbDirectory, true);
        new File(StoragePaths.dbDirectory + "user.db").delete();
    }

    /**
     * Lets background work run and the main looper deliver its results, until done holds or ten
     * seconds pass.
     */
    public static void runTasksUntil(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.call() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
