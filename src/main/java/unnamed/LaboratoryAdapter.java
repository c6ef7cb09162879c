package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yiyao.zhishias.R;

import java.util.List;

/**
 * List adapter for LaboratoryReport names. The list is fixed at construction.
 */
public class LaboratoryAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List laboratories;

    public LaboratoryAdapter(Context context, List laboratories) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.laboratories = laboratories;
    }

    /**
     * A null list shows zero rows, so getView is never asked for a position.
     */
    public int getCount() {
        return laboratories == null ? 0 : laboratories.size();
    }

    public Object getItem(int position) {
        return laboratories.get(position);
    }

    /**
     * Ids are positions, so they change whenever the list changes.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        LaboratoryViewHolder holder = null;
        if (convertView == null) {
            holder = new LaboratoryViewHolder(this);
            view = inflater.inflate(R.layout.laboratory_lv_item, null);
            holder.contentView = (TextView) view.findViewById(R.id.laboratory_lv_item_tv_content);
        } else {
            view = convertView;
            // Reused rows rely on the holder tag set below when the row was first bound.
            holder = (LaboratoryViewHolder) view.getTag();
        }
        if (laboratories != null) {
            LaboratoryReport item = (LaboratoryReport) laboratories.get(position);
            holder.contentView.setText(item.getName());
            view.setTag(holder);
        }
        return view;
    }

}
