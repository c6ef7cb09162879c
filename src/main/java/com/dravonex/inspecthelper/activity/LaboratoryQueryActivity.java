/*
 * Search screen for laboratories, which shares one area between three panels: tipImage,
 * historyContent and resultContent. initViews loads recent searches from InspectRepository and
 * either shows them in the history list or shows a no-history tip. search replaces that with a
 * LaboratoryAdapter result list or a no-result tip, setting all three visibilities. refreshViews
 * repeats initViews, which re-reads history and hides results, without attaching the listeners
 * again. The static methods that take the activity give the listener and binder classes created
 * here access to its private fields and methods.
 */
package com.dravonex.inspecthelper.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dravonex.inspecthelper.BaseActivity;
import com.yiyao.zhishias.R;

import java.util.List;

import unnamed.BinderAdapter;
import unnamed.ItemBinder;
import unnamed.LaboratoryAdapter;
import unnamed.LaboratoryQueryBackListener;
import unnamed.LaboratoryQueryClearListener;
import unnamed.LaboratoryQueryHistoryItemClickListener;
import unnamed.LaboratoryQueryItemBinder;
import unnamed.LaboratoryQueryResultItemClickListener;
import unnamed.LaboratoryQuerySearchListener;
import unnamed.InspectRepository;

public class LaboratoryQueryActivity extends BaseActivity {
    private ImageView tipImage;
    private RelativeLayout historyContent;
    private ListView historyList;
    private Button clearHistoryButton;
    private LinearLayout resultContent;
    private ListView resultList;
    private EditText searchInput;
    private Button searchButton;
    private Button backButton;
    /**
     * Created once with the activity. Each history adapter that initViews builds uses this same
     * binder.
     */
    private ItemBinder historyBinder = new LaboratoryQueryItemBinder(this);
    /**
     * Created once and attached to the result list again after every search that finds something.
     */
    private AdapterView.OnItemClickListener resultItemClickListener =
            new LaboratoryQueryResultItemClickListener(this);
    private BinderAdapter historyAdapter;
    private LaboratoryAdapter resultAdapter;
    private List historyItems;
    private List results;
    private InspectRepository dataStore;

    public static void showToastFor(LaboratoryQueryActivity activity, int msgResId) {
        activity.showToast(msgResId);
    }

    public static void hideKeyboardFor(LaboratoryQueryActivity activity, InputMethodManager imm, View view) {
        activity.hideKeyboard(imm, view);
    }

    public static EditText getSearchInput(LaboratoryQueryActivity activity) {
        return activity.searchInput;
    }

    public static List getResults(LaboratoryQueryActivity activity) {
        return activity.results;
    }

    public static List getHistoryItems(LaboratoryQueryActivity activity) {
        return activity.historyItems;
    }

    public static InspectRepository getDataStore(LaboratoryQueryActivity activity) {
        return activity.dataStore;
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.laboratory_query);

        this.dataStore = new InspectRepository(this);

        this.initViews();
        this.bindListeners();
    }

    /**
     * Repeats initViews. findViewById returns the same view objects, so the listeners from
     * bindListeners stay attached.
     */
    public static void refreshViews(LaboratoryQueryActivity activity) {
        activity.initViews();
    }

    /**
     * Looks up the views, builds a new history adapter, reloads history and hides the result
     * panel. Calling it again therefore brings back the history state.
     */
    private void initViews() {
        this.tipImage = (ImageView) this.findViewById(R.id.iv_tip);

        this.historyContent = (RelativeLayout) this.findViewById(R.id.rl_history_content);
        this.historyList = (ListView) this.findViewById(R.id.lv_history);
        this.clearHistoryButton = (Button) this.findViewById(R.id.btn_clear_history);

        this.historyAdapter = new BinderAdapter(this.getLayoutInflater(), this.historyBinder);
        this.historyList.setAdapter(this.historyAdapter);

        // The list must be non-null for isEmpty. When it is empty, historyContent keeps its
        // current visibility and only the tip is shown.
        this.historyItems = this.dataStore.getRecentSearches();
        if (this.historyItems.isEmpty()) {
            this.tipImage.setVisibility(View.VISIBLE);
            this.tipImage.setBackgroundResource(R.drawable.no_search_history);
        } else {
            this.tipImage.setVisibility(View.GONE);
            this.historyContent.setVisibility(View.VISIBLE);
            this.historyAdapter.setItems(this.historyItems);
        }

        this.resultContent = (LinearLayout) this.findViewById(R.id.ll_result_content);
        this.resultList = (ListView) this.findViewById(R.id.lv_laboratory);
        // Results stay hidden until a search finds something.
        this.resultContent.setVisibility(View.GONE);

        this.searchInput = (EditText) this.findViewById(R.id.et_searchkey);
        this.searchButton = (Button) this.findViewById(R.id.btn_search);
        this.backButton = (Button) this.findViewById(R.id.app_header_btn_back);
        this.backButton.setVisibility(View.VISIBLE);

        this.setHeaderTitle(R.string.header_title_tv_laboratorysheet);
    }

    private void bindListeners() {
        this.historyList.setOnItemClickListener(
                new LaboratoryQueryHistoryItemClickListener(this));
        this.clearHistoryButton.setOnClickListener(
                new LaboratoryQueryClearListener(this));
        this.searchButton.setOnClickListener(
                new LaboratoryQuerySearchListener(this));
        this.backButton.setOnClickListener(
                new LaboratoryQueryBackListener(this));
    }

    public static void runSearch(LaboratoryQueryActivity activity, String keyword) {
        activity.search(keyword);
    }

    /**
     * Runs the repository search with fixed extra arguments and replaces any earlier results. A
     * hit hides history and the tip, then builds a new LaboratoryAdapter for the result list. No
     * hits show the no-result tip and hide both panels.
     */
    private void search(String keyword) {
        this.results = this.dataStore.searchLaboratories(
                keyword, 0, 10000);
        if (this.results.isEmpty()) {
            this.tipImage.setVisibility(View.VISIBLE);
            this.tipImage.setBackgroundResource(R.drawable.no_search_result);
            this.resultContent.setVisibility(View.GONE);
            this.historyContent.setVisibility(View.GONE);
        } else {
            this.historyContent.setVisibility(View.GONE);
            this.resultContent.setVisibility(View.VISIBLE);
            this.tipImage.setVisibility(View.GONE);

            this.resultAdapter = new LaboratoryAdapter(this, this.results);
            this.resultList.setAdapter(this.resultAdapter);
            this.resultList.setOnItemClickListener(this.resultItemClickListener);
        }
        // Writes the keyword into the input whatever started the search, so the box always shows
        // the last term searched.
        this.searchInput.setText(keyword);
    }
}
