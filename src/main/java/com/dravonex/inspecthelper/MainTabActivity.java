/*
 * Builds the tab screen. Each addTab call puts one tab on the host, labeled from a string
 * resource, with the given activity started inside it by an intent. Tabs appear in the order they
 * are added: laboratory, categories, collection, then more.
 */
package com.dravonex.inspecthelper;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.dravonex.inspecthelper.activity.CategoriesActivity;
import com.dravonex.inspecthelper.activity.CollectionActivity;
import com.dravonex.inspecthelper.activity.LaboratoryActivity;
import com.dravonex.inspecthelper.activity.MoreActivity;
import com.yiyao.zhishias.R;

/**
 * The main screen: one tab for each of the four top screens.
 */
public class MainTabActivity extends TabActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.addTab("laboratory", R.string.header_title_tv_laboratorysheet, LaboratoryActivity.class);
        this.addTab("categories", R.string.header_title_tv_checkcategories, CategoriesActivity.class);
        this.addTab("collection", R.string.header_title_tv_collection, CollectionActivity.class);
        this.addTab("more", R.string.header_title_tv_more, MoreActivity.class);
    }

    /**
     * The tag names the tab on the host, so each call uses a different one. screen is the activity
     * class the tab's intent starts.
     */
    private void addTab(String tag, int labelResId, Class screen) {
        TabHost tabHost = this.getTabHost();
        tabHost.addTab(tabHost.newTabSpec(tag)
                .setIndicator(this.getString(labelResId))
                .setContent(new Intent(this, screen)));
    }
}
