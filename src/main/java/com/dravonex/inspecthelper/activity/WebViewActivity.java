package com.dravonex.inspecthelper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.dravonex.inspecthelper.BaseActivity;
import com.yiyao.zhishias.R;

import unnamed.WebViewBackListener;

/**
 * Shows one page given by the caller, with that page's title in the header.
 */
public class WebViewActivity extends BaseActivity {

    private WebView webView;
    private Button backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view);
        initViews();
        bindListeners();
    }

    /**
     * The caller supplies the "title" and "path" extras. The path goes straight to loadUrl, and
     * JavaScript is enabled for the loaded page.
     */
    private void initViews() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String path = intent.getStringExtra("path");

        webView = (WebView) findViewById(R.id.wv_content);
        webView.getSettings().setJavaScriptEnabled(true);
        // This encoding is used for pages that don't declare their own.
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.loadUrl(path);

        backButton = (Button) findViewById(R.id.app_header_btn_back);
        backButton.setVisibility(View.VISIBLE);

        setHeaderTitle(title);
    }

    private void bindListeners() {
        backButton.setOnClickListener(new WebViewBackListener(this));
    }
}
