/*
 * Static device helpers: unzipping a bundled asset zip into a directory, reading this app's
 * version name, classifying the current network, and fetching the telephony service. Each method
 * takes a context and keeps no state between calls.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DeviceUtils {
    private static final String TAG = DeviceUtils.class.getName();

    /**
     * Unzips the asset zipName into dir, which is created when missing. Existing files are kept
     * unless overwrite is true. A failure is only logged.
     */
    public static void unzipDatabase(Context context, String zipName, String dir, boolean overwrite) {
        // mkdirs does nothing when the directory already exists. Its result is not checked, so a
        // directory that cannot be made shows up later as an IOException when a file is opened.
        new File(dir).mkdirs();
        try {
            ZipInputStream zip = new ZipInputStream(context.getAssets().open(zipName));
            try {
                byte[] buffer = new byte[8192];
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    File file = new File(dir, entry.getName());
                    // Directory entries are skipped rather than created. Example: with overwrite
                    // false and every file already unzipped, each entry is skipped and nothing is
                    // rewritten.
                    if (entry.isDirectory() || (file.exists() && !overwrite)) {
                        continue;
                    }
                    OutputStream out = new FileOutputStream(file);
                    int count;
                    // read returns -1 at the end of the current entry, so this loop copies exactly
                    // one entry before getNextEntry moves on.
                    while ((count = zip.read(buffer)) > 0) {
                        out.write(buffer, 0, count);
                    }
                    out.close();
                }
            } finally {
                // Closing the ZipInputStream in finally also closes the asset stream it wraps,
                // even when an entry fails.
                zip.close();
            }
        } catch (IOException e) {
            // Errors are only logged, so a caller cannot tell a failed unzip from one that skipped
            // every file.
            Log.e(TAG, String.valueOf(e));
        }
    }

    /**
     * The versionName of this app's package info, or null when it can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, String.valueOf(e));
            return null;
        }
    }

    /**
     * 0 without a connected network, 1 on Wi-Fi, 2 on any other connection.
     */
    public static int getNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Example: a connected Wi-Fi network returns 1, and a connected mobile data network
        // returns 2.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    public static TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
