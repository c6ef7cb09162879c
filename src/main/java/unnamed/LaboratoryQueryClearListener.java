package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dravonex.inspecthelper.activity.LaboratoryQueryActivity;
import com.yiyao.zhishias.R;

public class LaboratoryQueryClearListener implements View.OnClickListener {

    final LaboratoryQueryActivity activity;

    public LaboratoryQueryClearListener(LaboratoryQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The refresh and the toast happen only when there is stored history. The keyboard is
        // hidden either way.
        if (LaboratoryQueryActivity.getDataStore(activity).clearSearchHistory() > 0) {
            LaboratoryQueryActivity.refreshViews(activity);
            LaboratoryQueryActivity.showToastFor(activity, R.string.msg_clear_history);
        }

        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        LaboratoryQueryActivity.hideKeyboardFor(activity, inputManager, v);

    }

}
