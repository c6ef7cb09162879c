package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dravonex.inspecthelper.activity.LaboratoryQueryActivity;
import com.yiyao.zhishias.R;

/**
 * Binds search-history entries into laboratory list rows.
 */
public class LaboratoryQueryItemBinder implements ItemBinder {

    final LaboratoryQueryActivity activity;

    public LaboratoryQueryItemBinder(LaboratoryQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public View createView(LayoutInflater inflater, int position, Object item) {
        // These Object overloads cast the item, so anything that is not a SearchHistory throws
        // ClassCastException.
        return createView(inflater, position, (SearchHistory) item);
    }

    @Override
    public void bindView(View view, int position, Object item) {
        bindView(view, position, (SearchHistory) item);
    }

    /**
     * A new row is inflated on every call, with no parent.
     */
    public View createView(LayoutInflater inflater, int position, SearchHistory history) {
        return inflater.inflate(R.layout.laboratory_lv_item, null);
    }

    public void bindView(View view, int position, SearchHistory history) {
        final TextView contentView = (TextView) view.findViewById(R.id.laboratory_lv_item_tv_content);
        contentView.setText(history.getSearch_key());
    }

}
