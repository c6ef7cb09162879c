package unnamed;

import android.widget.TextView;

/**
 * The views of one CollectionAdapter row.
 */
public class CollectionViewHolder {

    final CollectionAdapter adapter;
    TextView contentView;

    CollectionViewHolder(CollectionAdapter adapter) {
        this.adapter = adapter;
    }
}
