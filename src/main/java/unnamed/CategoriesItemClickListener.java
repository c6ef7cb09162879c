/*
 * Opens the sub-category screen for a clicked top-level category, passing the category's id, type
 * and name as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravonex.inspecthelper.activity.CategoriesActivity;
import com.dravonex.inspecthelper.activity.CategoriesSubActivity;

/**
 * A top-level category row opens the list of its items.
 */
public class CategoriesItemClickListener implements AdapterView.OnItemClickListener {

    final CategoriesActivity activity;

    public CategoriesItemClickListener(CategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the activity's displayed list, so that list must match the rows shown.
        // The id and type are unboxed, so both must be set.
        Category category = (Category) CategoriesActivity.getDisplayedItems(activity).get(position);
        Intent intent = new Intent(activity, CategoriesSubActivity.class);
        intent.putExtra("categories_id", category.getId().intValue());
        intent.putExtra("categories_type", category.getType().intValue());
        intent.putExtra("header_title", category.getName());
        activity.startActivity(intent);
    }
}
