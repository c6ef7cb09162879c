/*
 * Opens LaboratoryQueryActivity from the laboratory screen when the header's right-hand button is
 * clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dravonex.inspecthelper.activity.LaboratoryActivity;
import com.dravonex.inspecthelper.activity.LaboratoryQueryActivity;

/**
 * The header's right-hand button opens the search screen.
 */
public class LaboratorySearchListener implements View.OnClickListener {

    final LaboratoryActivity activity;

    public LaboratorySearchListener(LaboratoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The laboratory screen is not finished, so it stays on the back stack and closing the
        // search returns to it.
        activity.startActivity(new Intent(activity, LaboratoryQueryActivity.class));
    }
}
