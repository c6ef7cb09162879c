/*
 * onCreate reads the "categories_id" and "header_title" extras, loads the matching detail from
 * InspectRepository and asks CollectionStore whether that id is already collected. When the detail
 * has content, a fixed asset page is loaded into the WebView with a Java object registered as
 * "contentDetail" and a chrome client attached. The header collection button's drawable follows
 * the collected flag, which ContentDetailCollectionListener flips. The popup is built once in
 * initPopup; each showImagePopup call adds an image view to it and shows it. showJavaData passes
 * data into the page by calling its showJavaData function.
 */
package com.dravonex.inspecthelper.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dravonex.common.widget.TouchViewScroll;
import com.dravonex.inspecthelper.BaseActivity;
import com.yiyao.zhishias.R;

import java.io.IOException;
import java.io.InputStream;

import unnamed.CollectionStore;
import unnamed.ContentDetail;
import unnamed.InspectRepository;

/**
 * Shows one content detail in a WebView, tracks whether it is collected for the header button, and
 * shows asset images in a popup. Fields without private are read by its listener classes in this
 * package.
 */
public class ContentDetailActivity extends BaseActivity {
    private WebView webView;
    private Button backButton;
    int categoryId;
    String headerTitle;
    ContentDetail detail;
    private InspectRepository dataStore;
    CollectionStore collectionStore;
    Button collectionButton;
    /**
     * Starts from the store lookup in initViews. It changes only when the collection listener's
     * store call reports success.
     */
    boolean collected = false;
    private LinearLayout infoLayout;
    PopupWindow popup;
    private ImageView closeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.content_detail);

        this.dataStore = new InspectRepository(this);
        this.collectionStore = new CollectionStore(this);

        this.initViews();
        this.bindListeners();
    }

    private void initViews() {
        Intent intent = this.getIntent();
        this.categoryId = intent.getIntExtra("categories_id", 0);
        this.headerTitle = intent.getStringExtra("header_title");
        this.detail = this.dataStore.getContentDetail(this.categoryId);
        this.collected = this.collectionStore.isCollected(this.categoryId);

        this.webView = (WebView) this.findViewById(R.id.wvContentDetail);
        // Sets the default text encoding the WebView uses for the content it loads.
        this.webView.getSettings().setDefaultTextEncodingName("GB2312");
        // When there is no detail or its content is null, only a toast appears. The page is not
        // loaded and no JavaScript interface is added.
        if (this.detail == null || this.detail.getContent() == null) {
            this.showToast(R.string.msg_no_data);
        } else {
        	// The same asset page is loaded for every category. The page can call into
        	// ContentDetailJavascriptInterface under the name "contentDetail".
        	String url ="file:///android_asset/result_html/data_demo.html";
        	this.webView.loadUrl(url);
        	this.webView.getSettings().setJavaScriptEnabled(true);
        	webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        	webView.addJavascriptInterface(new ContentDetailJavascriptInterface(this), "contentDetail");
        	webView.setWebChromeClient(new ContentDetailChromeClient(this));
        }

        this.backButton = (Button) this.findViewById(R.id.app_header_btn_back);
        this.backButton.setVisibility(View.VISIBLE);
        
        this.collectionButton = (Button) this.findViewById(R.id.app_header_btn_collection);
        this.collectionButton.setVisibility(View.VISIBLE);
        if (this.collected) {
        	this.collectionButton.setBackgroundResource(R.drawable.header_cancel_collection_sel);
        } else {
        	this.collectionButton.setBackgroundResource(R.drawable.header_collection_sel);
        }

        this.setHeaderTitle(this.headerTitle);
        
        // Must run during creation because showImagePopup uses popup, infoLayout and closeButton,
        // which are null until this runs.
        this.initPopup();
    }

    private void bindListeners() {
    	this.collectionButton.setOnClickListener(new ContentDetailCollectionListener(this));
        this.backButton.setOnClickListener(new ContentDetailBackListener(this));
    }
    
    /**
     * The data text goes unchanged into a javascript: URL, so it must already be a valid
     * JavaScript argument. Example: the data {"a":1} produces javascript:showJavaData({"a":1}).
     */
    public void showJavaData(String data) {
		String call = "javascript:showJavaData(" + data + ")";
		webView.loadUrl(call);
	}
    
    /**
     * Adds a new TouchViewScroll to infoLayout on every call; this method does not clear the
     * layout. The bitmap is null when the asset cannot be opened or decoded. The popup is shown 50
     * px right of and 50 px below the app_header view.
     */
    final void showImagePopup(String url) {
        this.infoLayout.addView(new TouchViewScroll(this, loadAssetBitmap(url), closeButton));
        
        this.popup.setFocusable(true);
        this.popup.showAsDropDown(findViewById(R.id.app_header), 50, 50);
    }

    private void initPopup() {
    	// Inflated with the application context and no parent, and made to fill its parent in both
    	// directions.
    	View layout = LayoutInflater.from(getApplicationContext()).inflate(R.layout.content_detail_pop, null);
	    
	    this.popup = new PopupWindow(layout, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
	    
	    this.infoLayout = (LinearLayout) layout.findViewById(R.id.content_detail_pop_ll_info);
	    this.closeButton = (ImageView) layout.findViewById(R.id.content_detail_pop_iv_close);
	    // Alpha is on a 0 to 255 scale, so 165 leaves the close icon partly transparent.
	    this.closeButton.setAlpha(165);
	    this.closeButton.setOnClickListener(new ContentDetailPopupCloseListener(this));
	    this.popup.setOnDismissListener(new ContentDetailPopupDismissListener(this));
	}
    
    private Bitmap loadAssetBitmap(String url) {
        String filePath = url.replace("file:///android_asset/", "");
        AssetManager am = this.getResources().getAssets();
        Bitmap bitmap = null;
        try {
        	InputStream is = am.open(filePath);
        	bitmap = BitmapFactory.decodeStream(is);
        	is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    
}
