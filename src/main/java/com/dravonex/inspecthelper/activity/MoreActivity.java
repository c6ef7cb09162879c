/*
 * Shows the "More" menu list through MoreAdapter and hands item clicks to MoreItemClickListener.
 * The context field holds the activity itself and is exposed through getActivityContext.
 */
package com.dravonex.inspecthelper.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.dravonex.inspecthelper.BaseActivity;
import com.yiyao.zhishias.R;

import unnamed.MoreAdapter;
import unnamed.MoreItemClickListener;

public class MoreActivity extends BaseActivity {

    private Context context;
    private ListView listView;
    private MoreAdapter adapter;

    public static Context getActivityContext(MoreActivity activity) {
        return activity.context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.more);
        
        // context is the same object as the activity. It is set before initViews so it is
        // available once listeners exist.
        this.context = this;

        this.initViews();
        this.bindListeners();
    }

    private void initViews() {
        this.adapter = new MoreAdapter(this);
        this.listView = (ListView) this.findViewById(R.id.lvMore);
        this.listView.setAdapter(this.adapter);

        this.setHeaderTitle(R.string.header_title_tv_more);
    }
    
    private void bindListeners() {
        this.listView.setOnItemClickListener(new MoreItemClickListener(this));
    }
}
