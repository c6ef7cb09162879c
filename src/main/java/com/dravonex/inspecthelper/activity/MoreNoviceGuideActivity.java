package com.dravonex.inspecthelper.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.dravonex.inspecthelper.BaseActivity;
import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.PageIndicator;
import com.yiyao.zhishias.R;

import java.util.ArrayList;

import unnamed.GuidePagerAdapter;
import unnamed.NoviceGuideBackListener;

/**
 * Guide screen that pages through four inflated layouts, with a circle indicator under the pager.
 */
public class MoreNoviceGuideActivity extends BaseActivity {

    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private ArrayList pageViews;
    private PageIndicator pageIndicator;
    private Button backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.more_novice_guide);

        initViews();
        bindListeners();
    }

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.vpContent);
        // The view with this id must be a CirclePageIndicator, or this cast throws.
        pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);

        pagerAdapter = new GuidePagerAdapter(createPageViews());
        viewPager.setAdapter(pagerAdapter);
        // The pager must already have its adapter when it is handed to the indicator.
        pageIndicator.setViewPager(viewPager);

        backButton = (Button) findViewById(R.id.app_header_btn_back);
        backButton.setVisibility(View.VISIBLE);

        setHeaderTitle(R.string.header_title_tv_more_novice_guide);
    }

    private void bindListeners() {
        backButton.setOnClickListener(new NoviceGuideBackListener(this));
    }

    /**
     * The pages are built in display order and kept in the field. They are inflated with no
     * parent, so layout attributes on each item layout's root are not applied.
     */
    private ArrayList createPageViews() {
        LayoutInflater inflater = getLayoutInflater();

        pageViews = new ArrayList();
        pageViews.add(inflater.inflate(R.layout.more_novice_gride_item1, null));
        pageViews.add(inflater.inflate(R.layout.more_novice_gride_item2, null));
        pageViews.add(inflater.inflate(R.layout.more_novice_gride_item3, null));
        pageViews.add(inflater.inflate(R.layout.more_novice_gride_item4, null));

        return pageViews;
    }

}
