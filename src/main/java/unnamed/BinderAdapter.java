package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter that leaves its rows to an ItemBinder: a row is created only when there is none to
 * reuse, and bound every time.
 */
public class BinderAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ItemBinder binder;
    private List items;

    public BinderAdapter(LayoutInflater inflater, ItemBinder binder) {
        this.inflater = inflater;
        this.binder = binder;
    }

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = items.get(position);
        View view = convertView;
        if (view == null) {
            view = binder.createView(inflater, position, item);
        }
        binder.bindView(view, position, item);
        return view;
    }

    /**
     * Replaces the items and redraws the list.
     */
    public void setItems(List items) {
        this.items = items;
        this.notifyDataSetChanged();
    }
}
