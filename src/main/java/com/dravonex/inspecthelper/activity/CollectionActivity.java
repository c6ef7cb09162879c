/*
 * Shows the entries held in CollectionStore, switching between an empty view and the list layout.
 * initViews starts the adapter on an empty list. Each onResume, including the first one after
 * onCreate, reloads from the store, so changes made on other screens show up on return.
 * refreshListOf lets other classes, such as the long-click listener, reload after a change.
 */
package com.dravonex.inspecthelper.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dravonex.inspecthelper.BaseActivity;
import com.yiyao.zhishias.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionAdapter;
import unnamed.CollectionItemClickListener;
import unnamed.CollectionLongClickListener;
import unnamed.CollectionStore;

public class CollectionActivity extends BaseActivity {
    private RelativeLayout contentLayout;
    private LinearLayout emptyView;
    private ListView listView;
    private CollectionAdapter adapter;
    private List items;
    private CollectionStore collectionStore;

    public static List getItems(CollectionActivity activity) {
        return activity.items;
    }

    public static CollectionStore getCollectionStore(CollectionActivity activity) {
        return activity.collectionStore;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.collection);

        this.collectionStore = new CollectionStore(this);

        this.initViews();
        this.bindListeners();
    }

    private void initViews() {
        // A placeholder so the adapter has a non-null list before the first onResume fills it.
        this.items = new ArrayList();
        this.adapter = new CollectionAdapter(this, this.items);
        this.listView = (ListView) this.findViewById(R.id.lvCollection);
        this.listView.setAdapter(this.adapter);

        this.contentLayout = (RelativeLayout) this.findViewById(R.id.rlCollectionData);
        this.emptyView = (LinearLayout) this.findViewById(R.id.llNoCollectionData);

        this.setHeaderTitle(R.string.header_title_tv_collection);
    }

    private void bindListeners() {
        this.listView.setOnItemClickListener(new CollectionItemClickListener(this));
        this.listView.setOnItemLongClickListener(new CollectionLongClickListener(this));
    }

    @Override
    protected void onResume() {
        // onResume always follows onCreate, so the views used by refreshList already exist here.
        this.refreshList();
        super.onResume();
    }
    public static void refreshListOf(CollectionActivity activity) {
        activity.refreshList();
    }

    /**
     * Replaces items with store.getAll(). When that is empty, only the visibilities change and the
     * adapter keeps its previous list while hidden. Example: removing the last entry gives an
     * empty result, so emptyView becomes visible, contentLayout becomes GONE, and the adapter
     * still holds the old entries.
     */
    private void refreshList() {
        this.items = this.collectionStore.getAll();
        if (this.items.isEmpty()) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.contentLayout.setVisibility(View.GONE);
        } else {
            this.emptyView.setVisibility(View.GONE);
            this.contentLayout.setVisibility(View.VISIBLE);
            // The adapter gets the new list, and notifyDataSetChanged makes the ListView redraw
            // with it.
            this.adapter.setCollections(this.items);
            this.adapter.notifyDataSetChanged();
        }
    }
}
