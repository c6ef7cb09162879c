/*
 * Shows the about screen, with the app version from DeviceUtils placed into a string resource
 * pattern. The back button is handled by MoreAboutUsBackListener.
 */
package com.dravonex.inspecthelper.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dravonex.inspecthelper.BaseActivity;
import com.yiyao.zhishias.R;

import unnamed.DeviceUtils;
import unnamed.MoreAboutUsBackListener;

public class MoreAboutUsActivity extends BaseActivity {
    private Button backButton;
    private TextView versionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.more_about_us);

        this.initViews();
        this.bindListeners();
    }

    private void initViews() {
        this.backButton = (Button) this.findViewById(R.id.app_header_btn_back);
        this.backButton.setVisibility(View.VISIBLE);
        
        this.versionText = (TextView) this.findViewById(R.id.tv_app_version);
        // String.format fills the placeholder in the resource pattern with the version name. The
        // pattern must hold exactly one placeholder that accepts a String; a pattern that expects
        // more arguments throws MissingFormatArgumentException.
        this.versionText.setText(String.format(
        		this.getResources().getString(R.string.about_us_app_version), 
        		DeviceUtils.getVersionName(this)));

        this.setHeaderTitle(R.string.header_title_tv_more_about_us);
    }

    private void bindListeners() {
        this.backButton.setOnClickListener(new MoreAboutUsBackListener(this));
    }
}
