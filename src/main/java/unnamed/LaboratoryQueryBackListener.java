/*
 * Finishes the laboratory search screen when the header's back button is clicked, returning to the
 * screen that started it.
 */
package unnamed;

import android.view.View;

import com.dravonex.inspecthelper.activity.LaboratoryQueryActivity;

/**
 * The header's back button closes the screen.
 */
public class LaboratoryQueryBackListener implements View.OnClickListener {

    final LaboratoryQueryActivity activity;

    public LaboratoryQueryBackListener(LaboratoryQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
