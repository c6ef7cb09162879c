/*
 * Opens the content page of a clicked item. openContent is also called for search results and
 * collected rows, so all three open the page with the same extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravonex.inspecthelper.activity.CategoriesSubActivity;
import com.dravonex.inspecthelper.activity.ContentDetailActivity;

/**
 * An item row opens its content page.
 */
public class CategoriesSubItemClickListener implements AdapterView.OnItemClickListener {

    final CategoriesSubActivity activity;

    public CategoriesSubItemClickListener(CategoriesSubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the activity's item list, so that list must match the adapter's rows.
        Category category = (Category) CategoriesSubActivity.getItems(activity).get(position);
        openContent(activity, category.getId().intValue(), category.getName());
    }

    /**
     * Each caller shown passes an activity as the context. The extras are categories_id and
     * header_title, the same keys the categories list uses for its sub screen, but with no type.
     */
    static void openContent(Context context, int categoryId, String title) {
        Intent intent = new Intent(context, ContentDetailActivity.class);
        intent.putExtra("categories_id", categoryId);
        intent.putExtra("header_title", title);
        context.startActivity(intent);
    }
}
