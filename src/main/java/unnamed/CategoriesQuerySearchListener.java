package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.dravonex.inspecthelper.activity.CategoriesQueryActivity;
import com.yiyao.zhishias.R;

public class CategoriesQuerySearchListener implements View.OnClickListener {

    final CategoriesQueryActivity activity;

    public CategoriesQuerySearchListener(CategoriesQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Empty input puts an error on the field instead of searching. Whitespace-only text is not
        // empty and is searched as typed.
        if (TextUtils.isEmpty(CategoriesQueryActivity.getSearchInput(activity).getText().toString())) {
            CategoriesQueryActivity.getSearchInput(activity).setError(activity.getText(R.string.err_search_no_input));
        } else {
            CategoriesQueryActivity.runSearch(activity, CategoriesQueryActivity.getSearchInput(activity).getText().toString());
        }

    }

}
