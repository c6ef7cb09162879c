/*
 * Lists the recommended apps returned by FeedbackService, using a BinderAdapter with
 * MoreAppRecommendItemBinder to build each row. Item clicks go to
 * MoreAppRecommendItemClickListener and the back button to MoreAppRecommendBackListener.
 * openMarketFor lets other classes open an app's store page by its id, falling back to a web
 * address.
 */
package com.dravonex.inspecthelper.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.dravonex.inspecthelper.BaseActivity;
import com.yiyao.zhishias.R;

import java.util.List;

import unnamed.BinderAdapter;
import unnamed.FeedbackService;
import unnamed.MoreAppRecommendBackListener;
import unnamed.MoreAppRecommendItemBinder;
import unnamed.MoreAppRecommendItemClickListener;

public class MoreAppRecommendActivity extends BaseActivity {
	private static final String TAG = 
			MoreAppRecommendActivity.class.getName();
	/**
	 * Holds the activity itself. It is used to start the store Intents and is exposed through
	 * getActivityContext.
	 */
	private Context context;
	private ListView listView;
	private List items;
	private BinderAdapter adapter;
	private Button backButton;
	private FeedbackService dataStore;

	public static Context getActivityContext(MoreAppRecommendActivity activity) {
		return activity.context;
	}

	public static List getItems(MoreAppRecommendActivity activity) {
		return activity.items;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.more_app_recommend);

		this.context = this;
		this.dataStore = new FeedbackService(this);

		this.initViews();
		this.bindListeners();
	}

	private void initViews() {
		MoreAppRecommendItemBinder itemBinder = new MoreAppRecommendItemBinder(this);
		this.adapter = new BinderAdapter(this.getLayoutInflater(),
				itemBinder);
		this.items = this.dataStore.getRecommendedApps();

		this.listView = (ListView) this.findViewById(R.id.lvAppRecommend);
		this.listView.setAdapter(this.adapter);
		// The items are handed to the adapter after it is attached to the ListView, and they are
		// the same list that getItems returns.
		this.adapter.setItems(this.items);

		this.backButton = (Button) this
				.findViewById(R.id.app_header_btn_back);
		this.backButton.setVisibility(View.VISIBLE);

		this.setHeaderTitle(R.string.header_title_tv_more_app_recommend);
	}

	private void bindListeners() {
		this.backButton.setOnClickListener(new MoreAppRecommendBackListener(
				this));
		this.listView.setOnItemClickListener(new MoreAppRecommendItemClickListener(this));
	}

	public static void openMarketFor(MoreAppRecommendActivity activity, String appId) {
		activity.openMarket(appId);
	}

	private void openMarket(String appId) {
		String marketUrl = "market://details?id=" + appId;
		String webUrl = "http://market.android.com/details?id=" + appId;
		try {
			this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse(marketUrl)));
		} catch (Exception marketError) {
			try {
				this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse(webUrl)));
			} catch (Exception e) {
				Log.e(TAG,  e.getMessage());
			}
		}
	}
}
