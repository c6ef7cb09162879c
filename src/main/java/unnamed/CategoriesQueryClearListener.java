package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dravonex.inspecthelper.activity.CategoriesQueryActivity;
import com.yiyao.zhishias.R;

public class CategoriesQueryClearListener implements View.OnClickListener {

    final CategoriesQueryActivity activity;

    public CategoriesQueryClearListener(CategoriesQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The refresh and the toast happen only when there is stored history. The keyboard is
        // hidden either way.
        if (CategoriesQueryActivity.getDataStore(activity).clearSearchHistory() > 0) {
            CategoriesQueryActivity.refreshViews(activity);
            CategoriesQueryActivity.showToastFor(activity, R.string.msg_clear_history);
        }

        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        CategoriesQueryActivity.hideKeyboardFor(activity, inputManager, v);

    }

}
