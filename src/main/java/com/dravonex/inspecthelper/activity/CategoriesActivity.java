/*
 * Shows a category list with two tabs: tab type 0 is chemistry and any other value is physics,
 * each loaded from InspectRepository. onCreate looks up the views, builds the adapter over the
 * current list and attaches the listeners. It then clicks the chemistry tab in code and highlights
 * it. Each tab's list is cached in its own field and fetched only when that cache is null or
 * empty, and displayedItems always points at the cache for the current tab. The static methods
 * that take an activity argument give other classes access to its private fields and methods.
 */
package com.dravonex.inspecthelper.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.yiyao.zhishias.R;

import java.util.List;

import unnamed.CategoriesAdapter;
import unnamed.CategoriesSearchListener;
import unnamed.CategoriesItemClickListener;
import unnamed.CategoriesTabClickListener;
import unnamed.InspectRepository;

public class CategoriesActivity extends Activity {
    /**
     * Cache for tab type 0, filled on demand by updateCurrentList; physicsItems plays the same
     * role for every other type.
     */
    private List chemistryItems;
    private List physicsItems;
    /**
     * Points at one of the two caches rather than holding its own list, so a change to the current
     * cache is visible here.
     */
    private List displayedItems;

    public CategoriesAdapter adapter;
    private InspectRepository categoryStore;
    private TextView chemistryTab;
    private TextView physicsTab;
    private Button searchButton;
    private ListView resultList;

    // 0 selects the chemistry tab, anything else the physics tab
    private int tabType = 0;

    /**
     * Built during field initialization, before onCreate runs, so the listener gets an activity
     * whose views have not been looked up yet. Both tabs share this one instance.
     */
    View.OnClickListener tabClickListener = new CategoriesTabClickListener(this);

    public static TextView getChemistryTab(CategoriesActivity activity) {
        return activity.chemistryTab;
    }

    public static TextView getPhysicsTab(CategoriesActivity activity) {
        return activity.physicsTab;
    }

    public static List getDisplayedItems(CategoriesActivity activity) {
        return activity.displayedItems;
    }

    public static void setTabType(CategoriesActivity activity, int type) {
        activity.tabType = type;
    }

    public static int getTabType(CategoriesActivity activity) {
        return activity.tabType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.categories);

        this.categoryStore = new InspectRepository(this);
        this.initViews();
        this.bindListeners();

        // The click only reaches a listener because bindListeners ran on the line above. Without
        // it, the programmatic click would do nothing.
        this.chemistryTab.performClick();
        this.highlightTab(R.id.categories_tab_tv_chemistry);
    }

    private void initViews() {
        // 设置标题
        TextView tvTitle = (TextView) this.findViewById(R.id.app_header_tv_title);
        tvTitle.setText(R.string.header_title_tv_checkcategories);

        this.chemistryTab = (TextView) this.findViewById(R.id.categories_tab_tv_chemistry);
        this.physicsTab = (TextView) this.findViewById(R.id.categories_tab_tv_physics);

        this.searchButton = (Button) this.findViewById(R.id.app_header_btn_collection);
        this.searchButton.setVisibility(View.VISIBLE);

        // Must run before the adapter is built so displayedItems is not null. tabType is still 0
        // at this point, so the chemistry list is the one loaded.
        this.updateCurrentList();
        this.adapter = new CategoriesAdapter(this, this.displayedItems);

        this.resultList = (ListView) this.findViewById(R.id.categories_lv_resultList);
        this.resultList.setAdapter(this.adapter);
    }

    public static List loadCurrentList(CategoriesActivity activity) {
        return activity.updateCurrentList();
    }

    /**
     * Chooses the cache by tabType and queries the repository with that same tabType only when the
     * cache is null or empty. An empty result is therefore queried again on every call. Example:
     * with tabType 1, the first call stores getCategoriesByType(1) in physicsItems and a second
     * call reuses it. In both cases displayedItems ends up pointing at that list, which is also
     * returned.
     */
    private List updateCurrentList() {
        if (this.tabType == 0) {
            if (this.chemistryItems == null || this.chemistryItems.isEmpty()) {
                this.chemistryItems = this.categoryStore.getCategoriesByType(this.tabType);
            }
            this.displayedItems = this.chemistryItems;
        } else {
            if (this.physicsItems == null || this.physicsItems.isEmpty()) {
                this.physicsItems = this.categoryStore.getCategoriesByType(this.tabType);
            }
            this.displayedItems = this.physicsItems;
        }
        return this.displayedItems;
    }

    private void bindListeners() {
        this.chemistryTab.setOnClickListener(this.tabClickListener);
        this.physicsTab.setOnClickListener(this.tabClickListener);
        this.searchButton.setOnClickListener(new CategoriesSearchListener(this));
        this.resultList.setOnItemClickListener(new CategoriesItemClickListener(this));
    }

    public static void selectTab(CategoriesActivity activity, int resId) {
        activity.highlightTab(resId);
    }

    /**
     * Clears the background of both tabs, then gives the view with resId the selected drawable.
     * resId must name a TextView in the current layout; otherwise the lookup or the cast fails.
     */
    private void highlightTab(int resId) {
        this.chemistryTab.setBackgroundDrawable(null);
        this.physicsTab.setBackgroundDrawable(null);

        TextView textView = (TextView) findViewById(resId);
        textView.setBackgroundResource(R.drawable.sub_header_tab_tv_bg_s);
    }
}
