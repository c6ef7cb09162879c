/*
 * Lists the sub-categories for the laboratory id, category id and type given in the launching
 * Intent, under the title from the "header_title" extra. Any missing int extra falls back to 0.
 * Item clicks and the back button are handled by listener classes created in bindListeners.
 */
package com.dravonex.inspecthelper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.dravonex.inspecthelper.BaseActivity;
import com.yiyao.zhishias.R;

import java.util.List;

import unnamed.CategoriesAdapter;
import unnamed.CategoriesSubBackListener;
import unnamed.CategoriesSubItemClickListener;
import unnamed.InspectRepository;

public class CategoriesSubActivity extends BaseActivity {
    private Button backButton;
    private InspectRepository dataStore;
    private ListView listView;
    private CategoriesAdapter adapter;
    /**
     * The same list object the adapter shows, exposed through getItems to other classes.
     */
    private List items;
    private int categoryType = 0;

    public static List getItems(CategoriesSubActivity activity) {
        return activity.items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.categories_sub);

        this.dataStore = new InspectRepository(this);

        this.initViews();
        this.bindListeners();
    }

    private void initViews() {
        Intent intent = this.getIntent();
        int laboratoryId = intent.getIntExtra("laboratory_id", 0);
        int categoryId = intent.getIntExtra("categories_id", 0);
        this.categoryType = intent.getIntExtra("categories_type", 0);

        // Queried once in onCreate with all three Intent values. Nothing reloads the list
        // afterwards.
        this.items = this.dataStore.getCategories(
                laboratoryId, categoryId, this.categoryType);
        this.adapter = new CategoriesAdapter(this, this.items);

        this.listView = (ListView) this.findViewById(R.id.lvCategoriesSub);
        this.listView.setAdapter(this.adapter);

        this.backButton = (Button) this.findViewById(R.id.app_header_btn_back);
        this.backButton.setVisibility(View.VISIBLE);

        // getStringExtra returns null when the extra is absent, and that value is passed on as is.
        this.setHeaderTitle(intent.getStringExtra("header_title"));
    }

    private void bindListeners() {
        this.listView.setOnItemClickListener(
                new CategoriesSubItemClickListener(this));
        this.backButton.setOnClickListener(
                new CategoriesSubBackListener(this));
    }
}
