package unnamed;

import android.widget.TextView;

/**
 * The views of one LaboratoryAdapter row.
 */
public class LaboratoryViewHolder {

    final LaboratoryAdapter adapter;
    TextView contentView;

    LaboratoryViewHolder(LaboratoryAdapter adapter) {
        this.adapter = adapter;
    }
}
