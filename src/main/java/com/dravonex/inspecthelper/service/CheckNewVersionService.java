package com.dravonex.inspecthelper.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.yiyao.zhishias.R;

import java.util.HashMap;

import org.json.JSONObject;

import unnamed.AppInitializer;
import unnamed.DeviceUtils;
import unnamed.HttpUtils;
import unnamed.VersionCheckTask;
import unnamed.VersionInfo;

/**
 * Started, unbound service that checks for a newer app version with a background task.
 */
public class CheckNewVersionService extends Service {

    private static final String TAG = CheckNewVersionService.class.getName();

    /**
     * This keeps its previous value when a start intent carries no extras.
     */
    private boolean isManual = false;
    private Context context;
    private VersionCheckTask checkTask;

    public static String getServiceName() {
        return TAG;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.context = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (checkTask != null) {
            checkTask.cancel(true);
            checkTask = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        Bundle extras = intent.getExtras();
        if (extras != null) {
            isManual = extras.getBoolean("is_manual");
        }

        // A network state of 0 means no connection. In that case only a toast is shown and no
        // check starts.
        int networkState = DeviceUtils.getNetworkState(this.context);
        if (networkState != 0) {
            startCheck();
        } else {
            String no_net_msg = "没有网络，请先连接网络！";
            Toast.makeText(this.context, no_net_msg, Toast.LENGTH_SHORT).show();
        }

        // If the process is killed, the system does not restart this service.
        return Service.START_NOT_STICKY;
    }

    /**
     * Only one check runs at a time: a running task is cancelled before the new one starts.
     */
    private void startCheck() {
        if (checkTask != null) {
            checkTask.cancel(true);
        }
        checkTask = new VersionCheckTask(this);
        checkTask.execute(new String[0]);
    }

    /**
     * Returns null for a null or empty response. A non-empty "err_msg" field becomes an exception
     * carrying that message. Otherwise the whole JSON object becomes the VersionInfo, and
     * malformed JSON throws.
     */
    private VersionInfo parseResponse(String response) throws Exception {
        VersionInfo versionInfo = null;
        if (!TextUtils.isEmpty(response)) {
            JSONObject json = new JSONObject(response);
            String errMsg = json.optString("err_msg");
            if (!TextUtils.isEmpty(errMsg)) {
                throw new Exception(json.getString("err_msg"));
            }
            versionInfo = new VersionInfo(json);
        }
        return versionInfo;
    }

    /**
     * Posts the app version, app id, device id, device type, OS release and channel id. The three
     * "bd_" preferences are added only when stored.
     */
    public String requestVersionInfo() {
        String url = "http://service.app.example/mapi/getinfo.php";
        try {
            TelephonyManager tManager = DeviceUtils.getTelephonyManager(this.context);
            HashMap params = new HashMap();
            String version_name = DeviceUtils.getVersionName(this.context);
            params.put("version", version_name);
            params.put("appid", getResources().getString(R.string.app_id));
            params.put("token", tManager.getDeviceId());
            params.put("device_type", "android");
            params.put("device_version", Build.VERSION.RELEASE);
            params.put("channel_id", getResources().getString(R.string.baidu_channel_id));
            // add baidu ids
            SharedPreferences prefs = AppInitializer.preferences;
            String bd_appid = prefs.getString("bd_appid", null);
            if (bd_appid != null) {
                params.put("bd_appid", bd_appid);
            }
            String bd_user_id = prefs.getString("bd_user_id", null);
            if (bd_user_id != null) {
                params.put("bd_user_id", bd_user_id);
            }
            String bd_channel_id = prefs.getString("bd_channel_id", null);
            if (bd_channel_id != null) {
                params.put("bd_channel_id", bd_channel_id);
            }
            return HttpUtils.post(url, params);
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
            throw ex;
        }
    }

    /**
     * Static accessors used by the check task to reach this service's state.
     */
    public static Context getContext(CheckNewVersionService aService) {
        return aService.context;
    }

    public static boolean isManual(CheckNewVersionService aService) {
        return aService.isManual;
    }

    public static VersionInfo parseResponse(CheckNewVersionService aService, String response) throws Exception {
        return aService.parseResponse(response);
    }

}
