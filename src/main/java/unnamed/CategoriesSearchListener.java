/*
 * Starts the search screen when the categories header's right-hand button is clicked. The
 * categories screen is not finished, so going back returns to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dravonex.inspecthelper.activity.CategoriesActivity;
import com.dravonex.inspecthelper.activity.CategoriesQueryActivity;

/**
 * The header's right-hand button opens the search screen.
 */
public class CategoriesSearchListener implements View.OnClickListener {

    final CategoriesActivity activity;

    public CategoriesSearchListener(CategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, CategoriesQueryActivity.class));
    }
}
