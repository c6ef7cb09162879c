package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yiyao.zhishias.R;

/**
 * Adapter for the fixed "more" menu. Rows are drawn as one rounded group.
 */
public class MoreAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private String[] itemNames;

    public MoreAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        // The names come from a string array resource and are read once here.
        itemNames = this.context.getResources().getStringArray(R.array.more_item_show_name);
    }

    public int getCount() {
        return itemNames == null ? 0 : itemNames.length;
    }

    public Object getItem(int position) {
        return itemNames[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        MoreViewHolder holder = null;
        if (convertView == null) {
            holder = new MoreViewHolder(this);
            view = inflater.inflate(R.layout.more_lv_item, null);
            holder.contentView = (TextView) view.findViewById(R.id.more_lv_item_tv_content);
        } else {
            view = convertView;
            holder = (MoreViewHolder) view.getTag();
        }
        // Set on every call, so a recycled row takes the corners of its new position.
        view.findViewById(R.id.more_lv_item_rl_root).setBackgroundResource(getItemBackground(position));
        if (itemNames != null) {
            holder.contentView.setText(itemNames[position]);
            view.setTag(holder);
        }
        return view;
    }

    /**
     * Picks the rounded-corner drawable for a row. A single item gets "single". With three items,
     * positions 0, 1 and 2 get top, middle and bottom.
     */
    private int getItemBackground(int position) {
        int drawableId = 0;
        if (itemNames.length == 1) {
            drawableId = R.drawable.corners_lv_item_sel_single;
        } else if (position == 0) {
            drawableId = R.drawable.corners_lv_item_sel_top;
        } else if (position == itemNames.length - 1) {
            drawableId = R.drawable.corners_lv_item_sel_bottom;
        } else {
            drawableId = R.drawable.corners_lv_item_sel_middle;
        }
        return drawableId;
    }

}
