package unnamed;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.dravonex.inspecthelper.MainActivity;

/**
 * Startup task driven by the stored copy flag. A null result means the database path was found.
 * Any other result is a code passed to handleNaviChoice.
 */
public class CopyDatabaseTask extends AsyncTask {

    final MainActivity activity;
    private String dbPath = null;

    public CopyDatabaseTask(MainActivity activity) {
        this.activity = activity;
    }

    protected Integer copyDatabase(Object... params) {
        int errCode = 0;
        SharedPreferences preferences = AppInitializer.preferences;
        boolean dbCopied = preferences.getBoolean("copy_db2sd_flag", false);
        // Once the flag is set, this only waits out the start-screen delay and returns code 1.
        if (dbCopied) {
            try {
                // keep the start screen shown for the configured delay
                long display_logo_delay_ms = MainActivity.getDelayMillis(activity);
                Thread.sleep(display_logo_delay_ms);
            } catch (InterruptedException ex) {
                Log.e(MainActivity.getTag(), ex.getMessage());
            }
            errCode = 1;
        } else {
            // If no database is found, it is unzipped into the database directory, the flag is set
            // and code 2 is returned. If one is found, the code stays 0.
            dbPath = DatabaseLocator.findPath();
            if (dbPath == null) {
                DeviceUtils.unzipDatabase(MainActivity.getContext(activity), InspectDao.zipName, StoragePaths.dbDirectory, true);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("copy_db2sd_flag", true);
                // commit writes synchronously, which is acceptable here because this runs off the
                // main thread.
                editor.commit();
                errCode = 2;
            }
        }
        // A code of 0 becomes null so onCopyResult can tell the found case apart.
        return errCode == 0 ? null : errCode;
    }

    protected void onCopyResult(Integer errCode) {
        if (errCode == null) {
            activity.showToast(dbPath);
            activity.finish();
        } else {
            MainActivity.handleNaviChoice(activity, errCode);
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return copyDatabase(params);
    }

    @Override
    protected void onPostExecute(Object errCode) {
        onCopyResult((Integer) errCode);
    }

}
