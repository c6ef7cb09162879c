package unnamed;

import android.widget.TextView;

/**
 * The views of one CategoriesAdapter row.
 */
public class CategoriesViewHolder {

    final CategoriesAdapter adapter;
    TextView contentView;

    CategoriesViewHolder(CategoriesAdapter adapter) {
        this.adapter = adapter;
    }
}
