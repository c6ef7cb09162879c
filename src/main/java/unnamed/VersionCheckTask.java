/*
 * Runs the version check for CheckNewVersionService. checkVersion runs on the background thread,
 * fetches and parses the answer and keeps any exception in error. onCheckResult runs on the main
 * thread and acts on that error and on the parsed VersionInfo. The doInBackground and
 * onPostExecute overrides only forward to these two.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dravonex.inspecthelper.service.CheckNewVersionService;
import com.yiyao.zhishias.R;

/**
 * Asks the server for the latest version. A newer one is always announced and its download
 * opened; "already latest" and failures are told only on a manual check. The service stops
 * itself afterwards.
 */
public class VersionCheckTask extends AsyncTask {

    final CheckNewVersionService service;
    /**
     * Written on the background thread and read in onCheckResult; AsyncTask makes the write
     * visible to onPostExecute.
     */
    private Exception error;

    public VersionCheckTask(CheckNewVersionService service) {
        this.service = service;
    }

    protected VersionInfo checkVersion(Object... params) {
        try {
            return CheckNewVersionService.parseResponse(service, service.requestVersionInfo());
        } catch (Exception ex) {
            this.error = ex;
            return null;
        }
    }

    protected void onCheckResult(VersionInfo versionInfo) {
        Context context = CheckNewVersionService.getContext(service);
        boolean isManual = CheckNewVersionService.isManual(service);
        // A caught error takes precedence over everything else, and versionInfo is then null.
        if (this.error != null) {
            if (isManual) {
                Toast.makeText(context, this.error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (versionInfo != null) {
            // The names are compared with equals, not by order, so any server version that differs
            // from the installed one counts as new, such as 2.0 against 1.0.
            if (!versionInfo.getVersion().equals(DeviceUtils.getVersionName(context))) {
                Toast.makeText(context, context.getString(R.string.msg_new_version, versionInfo.getVersion()),
                        Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(versionInfo.getUrl()));
                // The context belongs to a service, not an activity, and starting an activity from
                // such a context needs FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (isManual) {
                Toast.makeText(context, R.string.msg_latest_version, Toast.LENGTH_SHORT).show();
            }
        }
        // Reached on every path, including a null versionInfo with no error, which shows nothing.
        service.stopSelf();
    }

    @Override
    protected Object doInBackground(Object... params) {
        return checkVersion(params);
    }

    @Override
    protected void onPostExecute(Object versionInfo) {
        onCheckResult((VersionInfo) versionInfo);
    }
}
