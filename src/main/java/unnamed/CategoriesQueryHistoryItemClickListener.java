/*
 * Repeats a past search when its history row is clicked, handing the row's stored key to the
 * search screen's runSearch.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dravonex.inspecthelper.activity.CategoriesQueryActivity;

/**
 * A history row runs its search again.
 */
public class CategoriesQueryHistoryItemClickListener implements AdapterView.OnItemClickListener {

    final CategoriesQueryActivity activity;

    public CategoriesQueryHistoryItemClickListener(CategoriesQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the activity's history list, so that list must match the rows the list
        // view shows.
        SearchHistory history = (SearchHistory) CategoriesQueryActivity.getHistoryItems(activity).get(position);
        CategoriesQueryActivity.runSearch(activity, history.getSearch_key());
    }
}
