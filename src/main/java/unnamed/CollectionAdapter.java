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
 * List adapter for ContentCollection names. A row's holder is kept in the row's tag for reuse.
 */
public class CollectionAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List collections;

    public CollectionAdapter(Context context, List collections) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.collections = collections;
    }

    /**
     * A null list shows zero rows, so getView is never asked for a position.
     */
    public int getCount() {
        return collections == null ? 0 : collections.size();
    }

    public Object getItem(int position) {
        return collections.get(position);
    }

    /**
     * Ids are positions, so they change whenever the list changes.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        CollectionViewHolder holder = null;
        if (convertView == null) {
            holder = new CollectionViewHolder(this);
            view = inflater.inflate(R.layout.collection_lv_item, null);
            holder.contentView = (TextView) view.findViewById(R.id.collection_lv_item_tv_content);
        } else {
            view = convertView;
            // Reused rows rely on the holder tag set below when the row was first bound.
            holder = (CollectionViewHolder) view.getTag();
        }
        if (collections != null) {
            ContentCollection item = (ContentCollection) collections.get(position);
            holder.contentView.setText(item.getName());
            view.setTag(holder);
        }
        return view;
    }

    /**
     * The caller must call notifyDataSetChanged afterwards for the list to redraw.
     */
    public void setCollections(List collections) {
        this.collections = collections;
    }

}
