/*
 * Closes the search screen when the header's back button is clicked, returning to the screen below
 * it on the back stack.
 */
package unnamed;

import android.view.View;

import com.dravonex.inspecthelper.activity.CategoriesQueryActivity;

/**
 * The header's back button closes the screen.
 */
public class CategoriesQueryBackListener implements View.OnClickListener {

    final CategoriesQueryActivity activity;

    public CategoriesQueryBackListener(CategoriesQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
