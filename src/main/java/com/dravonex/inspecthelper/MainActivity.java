package com.dravonex.inspecthelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dravonex.inspecthelper.service.CheckNewVersionService;
import com.yiyao.zhishias.R;

import unnamed.CopyDatabaseTask;

/**
 * Start screen. CopyDatabaseTask copies the database on the first launch, or waits out the delay
 * on later ones, then hands its code to handleNaviChoice. The static methods let the task reach
 * private state.
 */
public class MainActivity extends BaseActivity {
    private static final String TAG = MainActivity.class.getName();

    private Context context;
    private long delayMillis = 2000;

    public static long getDelayMillis(MainActivity activity) {
        return activity.delayMillis;
    }

    public static String getTag() {
        return TAG;
    }

    public static Context getContext(MainActivity activity) {
        return activity.context;
    }

    /**
     * Every code leads on: the automatic version check starts (no extras, so it stays silent
     * unless a newer version exists), the main tabs open and this screen closes.
     */
    public static void handleNaviChoice(MainActivity activity, int code) {
        activity.startService(new Intent(activity, CheckNewVersionService.class));
        activity.startActivity(new Intent(activity, MainTabActivity.class));
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.main);

        this.context = this;
        new CopyDatabaseTask(this).execute();
    }
}
