/*
 * Closes the items screen when its header back button is clicked, returning to the screen that
 * opened it.
 */
package unnamed;

import android.view.View;

import com.dravonex.inspecthelper.activity.CategoriesSubActivity;

/**
 * The header's back button closes the screen.
 */
public class CategoriesSubBackListener implements View.OnClickListener {

    final CategoriesSubActivity activity;

    public CategoriesSubBackListener(CategoriesSubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
