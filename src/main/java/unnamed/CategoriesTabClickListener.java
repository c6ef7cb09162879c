package unnamed;

import android.view.View;

import com.dravonex.inspecthelper.activity.CategoriesActivity;
import com.yiyao.zhishias.R;

/**
 * Switches the list between the chemistry tab (type 0) and the physics tab (type 1).
 */
public class CategoriesTabClickListener implements View.OnClickListener {

    final CategoriesActivity activity;

    public CategoriesTabClickListener(CategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int v_id = v.getId();

        // This runs for every click, before the id check. Ids other than the two tabs change
        // nothing else.
        CategoriesActivity.selectTab(activity, v_id);

        if (v_id == R.id.categories_tab_tv_chemistry) {
            CategoriesActivity.getChemistryTab(activity).setTextColor(activity.getResources().getColor(R.color.sub_title_tv_s));
            CategoriesActivity.getPhysicsTab(activity).setTextColor(activity.getResources().getColor(R.color.sub_title_tv_n));
            // The tab type is set before the reload, so the reload reads the new tab's list. The
            // adapter then gets that list and is notified.
            CategoriesActivity.setTabType(activity, 0);
            CategoriesActivity.loadCurrentList(activity);
            activity.adapter.setCategories(CategoriesActivity.getDisplayedItems(activity));
            activity.adapter.notifyDataSetChanged();
        } else if (v_id == R.id.categories_tab_tv_physics) {
            CategoriesActivity.getChemistryTab(activity).setTextColor(activity.getResources().getColor(R.color.sub_title_tv_n));
            CategoriesActivity.getPhysicsTab(activity).setTextColor(activity.getResources().getColor(R.color.sub_title_tv_s));
            CategoriesActivity.setTabType(activity, 1);
            CategoriesActivity.loadCurrentList(activity);
            activity.adapter.setCategories(CategoriesActivity.getDisplayedItems(activity));
            activity.adapter.notifyDataSetChanged();
        }

    }

}
