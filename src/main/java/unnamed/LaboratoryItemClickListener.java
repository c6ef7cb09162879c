/*
 * Turns a tap on a laboratory report into the sub-category screen. openReport is shared with the
 * search screen's result list, so both pass the same extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravonex.inspecthelper.activity.CategoriesSubActivity;
import com.dravonex.inspecthelper.activity.LaboratoryActivity;

/**
 * A laboratory report row opens the list of its items.
 */
public class LaboratoryItemClickListener implements AdapterView.OnItemClickListener {

    final LaboratoryActivity activity;

    public LaboratoryItemClickListener(LaboratoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the activity's item list directly, so that list must stay in the
        // adapter's row order.
        openReport(activity, (LaboratoryReport) LaboratoryActivity.getItems(activity).get(position));
    }

    static void openReport(Context context, LaboratoryReport report) {
        Intent intent = new Intent(context, CategoriesSubActivity.class);
        // intValue unboxes the id, so a report with a null id throws a NullPointerException here.
        intent.putExtra("laboratory_id", report.getId().intValue());
        intent.putExtra("header_title", report.getName());
        context.startActivity(intent);
    }
}
