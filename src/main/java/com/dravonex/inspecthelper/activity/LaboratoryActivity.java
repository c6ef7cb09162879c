/*
 * Lists every laboratory returned by InspectRepository, loaded once when the activity is created.
 * Item clicks go to LaboratoryItemClickListener, and the header button opens the laboratory search
 * through LaboratorySearchListener. getItems exposes the list the adapter shows.
 */
package com.dravonex.inspecthelper.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.dravonex.inspecthelper.BaseActivity;
import com.yiyao.zhishias.R;

import java.util.List;

import unnamed.LaboratoryAdapter;
import unnamed.LaboratorySearchListener;
import unnamed.LaboratoryItemClickListener;
import unnamed.InspectRepository;

public class LaboratoryActivity extends BaseActivity {
    
    private ListView listView;
    private LaboratoryAdapter adapter;
    private InspectRepository dataStore;
    private List items;
    private Button searchButton;
    
    public static List getItems(LaboratoryActivity activity) {
        return activity.items;
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.laboratory);
        
        this.dataStore = new InspectRepository(this);
        
        this.initViews();
        this.bindListeners();
    }
    
    private void initViews() {
        // Loaded only in onCreate; the list does not refresh when the screen resumes.
        this.items = this.dataStore.getLaboratories();
        this.adapter = new LaboratoryAdapter(this, this.items);
        this.listView = (ListView) this.findViewById(R.id.lvLaboratory);
        this.listView.setAdapter(this.adapter);

        // This reuses the header view whose id names it the collection button, which is hidden
        // until made visible below.
        this.searchButton = (Button) this.findViewById(R.id.app_header_btn_collection);
        // The header's right-hand button opens the laboratory search screen.
        this.searchButton.setVisibility(View.VISIBLE);

        this.setHeaderTitle(R.string.header_title_tv_laboratorysheet);
    }
    
    private void bindListeners() {
        this.listView.setOnItemClickListener(new LaboratoryItemClickListener(this));
        this.searchButton.setOnClickListener(
                new LaboratorySearchListener(this));
    }
}
