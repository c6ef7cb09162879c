/*
 * Opens the sub-category screen for a search result by reusing
 * LaboratoryItemClickListener.openReport, so results and the main list send identical
 * laboratory_id and header_title extras.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dravonex.inspecthelper.activity.LaboratoryQueryActivity;

/**
 * A found laboratory report opens the list of its items.
 */
public class LaboratoryQueryResultItemClickListener implements AdapterView.OnItemClickListener {

    final LaboratoryQueryActivity activity;

    public LaboratoryQueryResultItemClickListener(LaboratoryQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position must match the order of the activity's results list.
        LaboratoryItemClickListener.openReport(activity,
                (LaboratoryReport) LaboratoryQueryActivity.getResults(activity).get(position));
    }
}
