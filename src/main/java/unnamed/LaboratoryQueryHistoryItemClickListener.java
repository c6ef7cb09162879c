/*
 * Reruns a past search when its history row is tapped.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dravonex.inspecthelper.activity.LaboratoryQueryActivity;

/**
 * A history row runs its search again.
 */
public class LaboratoryQueryHistoryItemClickListener implements AdapterView.OnItemClickListener {

    final LaboratoryQueryActivity activity;

    public LaboratoryQueryHistoryItemClickListener(LaboratoryQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SearchHistory history = (SearchHistory) LaboratoryQueryActivity.getHistoryItems(activity).get(position);
        // The row is looked up by position in the activity's history list, and only its search_key
        // is reused; type and reg_dt play no part.
        LaboratoryQueryActivity.runSearch(activity, history.getSearch_key());
    }
}
