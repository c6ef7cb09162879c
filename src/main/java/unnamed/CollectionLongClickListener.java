package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.dravonex.inspecthelper.activity.CollectionActivity;
import com.yiyao.zhishias.R;

/**
 * A long press on a collection row asks for confirmation before deleting it.
 */
public class CollectionLongClickListener implements AdapterView.OnItemLongClickListener {

    final CollectionActivity activity;

    public CollectionLongClickListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is looked up by position when the press happens and captured by the delete
        // listener.
        ContentCollection collection = (ContentCollection) CollectionActivity.getItems(activity).get(position);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_del_collection_title)
                .setPositiveButton(R.string.confirm, new CollectionDeleteListener(this, collection))
                .setNegativeButton(R.string.cancel, new CollectionCancelListener(this))
                .show();
        return true;
    }

}
