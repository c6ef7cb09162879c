/*
 * Opens the content page for a clicked collection row, through the same openContent path the item
 * and search lists use, with the collected category id and stored name.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dravonex.inspecthelper.activity.CollectionActivity;

/**
 * A collected row opens its content page.
 */
public class CollectionItemClickListener implements AdapterView.OnItemClickListener {

    final CollectionActivity activity;

    public CollectionItemClickListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the activity's collection list, which must match the rows shown. cd_id
        // is unboxed, so it must be set.
        ContentCollection collection = (ContentCollection) CollectionActivity.getItems(activity).get(position);
        CategoriesSubItemClickListener.openContent(activity, collection.getCd_id().intValue(), collection.getName());
    }
}
