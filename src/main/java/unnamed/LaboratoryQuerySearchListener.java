package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.dravonex.inspecthelper.activity.LaboratoryQueryActivity;
import com.yiyao.zhishias.R;

public class LaboratoryQuerySearchListener implements View.OnClickListener {

    final LaboratoryQueryActivity activity;

    public LaboratoryQuerySearchListener(LaboratoryQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Empty input puts an error on the field instead of searching. Whitespace-only text is not
        // empty and is searched as typed.
        if (TextUtils.isEmpty(LaboratoryQueryActivity.getSearchInput(activity).getText().toString())) {
            LaboratoryQueryActivity.getSearchInput(activity).setError(activity.getText(R.string.err_search_no_input));
        } else {
            LaboratoryQueryActivity.runSearch(activity, LaboratoryQueryActivity.getSearchInput(activity).getText().toString());
        }

    }

}
