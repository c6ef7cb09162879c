package unnamed;

import android.widget.TextView;

/**
 * The views of one MoreAdapter row.
 */
public class MoreViewHolder {

    final MoreAdapter adapter;
    TextView contentView;

    MoreViewHolder(MoreAdapter adapter) {
        this.adapter = adapter;
    }
}
