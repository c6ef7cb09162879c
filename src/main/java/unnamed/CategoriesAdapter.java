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
 * List adapter for Category names. A row's holder is kept in the row's tag for reuse.
 */
public class CategoriesAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List categories;

    public CategoriesAdapter(Context context, List categories) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.categories = categories;
    }

    /**
     * A null list shows zero rows, so getView is never asked for a position.
     */
    public int getCount() {
        return categories == null ? 0 : categories.size();
    }

    public Object getItem(int position) {
        return categories.get(position);
    }

    /**
     * Ids are positions, so they change whenever the list changes.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        CategoriesViewHolder holder = null;
        if (convertView == null) {
            holder = new CategoriesViewHolder(this);
            view = inflater.inflate(R.layout.categories_lv_item, null);
            holder.contentView = (TextView) view.findViewById(R.id.categories_lv_item_tv_content);
        } else {
            view = convertView;
            // Reused rows rely on the holder tag set below when the row was first bound.
            holder = (CategoriesViewHolder) view.getTag();
        }
        if (categories != null) {
            Category item = (Category) categories.get(position);
            holder.contentView.setText(item.getName());
            view.setTag(holder);
        }
        return view;
    }

    /**
     * The caller must call notifyDataSetChanged afterwards for the list to redraw.
     */
    public void setCategories(List categories) {
        this.categories = categories;
    }

}
