/*
 * Handles the delete dialog's confirm button. It removes the chosen collection, by its category
 * id, from the store and reloads the list of the activity held by the long-click listener.
 */
package unnamed;

import android.content.DialogInterface;

import com.dravonex.inspecthelper.activity.CollectionActivity;

/**
 * The delete dialog's confirm: the collection is removed and the list reloaded.
 */
public class CollectionDeleteListener implements DialogInterface.OnClickListener {

    final CollectionLongClickListener listener;
    private ContentCollection collection;

    public CollectionDeleteListener(CollectionLongClickListener listener, ContentCollection collection) {
        this.listener = listener;
        this.collection = collection;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The removed count is not checked, so the list reloads whether or not a row was deleted.
        CollectionActivity.getCollectionStore(listener.activity).removeCollection(collection.getCd_id());
        CollectionActivity.refreshListOf(listener.activity);
    }
}
