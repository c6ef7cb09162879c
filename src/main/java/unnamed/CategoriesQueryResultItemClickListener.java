/*
 * Opens the content page of a clicked search result. It reuses openContent from the item list,
 * with the result's id and name.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dravonex.inspecthelper.activity.CategoriesQueryActivity;

/**
 * A found item opens its content page.
 */
public class CategoriesQueryResultItemClickListener implements AdapterView.OnItemClickListener {

    final CategoriesQueryActivity activity;

    public CategoriesQueryResultItemClickListener(CategoriesQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the activity's result list. The id is unboxed, so it must be set.
        Category category = (Category) CategoriesQueryActivity.getResults(activity).get(position);
        CategoriesSubItemClickListener.openContent(activity, category.getId().intValue(), category.getName());
    }
}
