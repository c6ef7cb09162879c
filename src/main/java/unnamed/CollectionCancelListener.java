package unnamed;

import android.content.DialogInterface;

/**
 * The delete dialog's cancel: the dialog closes and the collection stays.
 */
public class CollectionCancelListener implements DialogInterface.OnClickListener {

    final CollectionLongClickListener listener;

    public CollectionCancelListener(CollectionLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
