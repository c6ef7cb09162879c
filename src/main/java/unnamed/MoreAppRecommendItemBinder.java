package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravonex.inspecthelper.activity.MoreAppRecommendActivity;
import com.yiyao.zhishias.R;

/**
 * Binds recommended apps into rows, each with a logo image and a name.
 */
public class MoreAppRecommendItemBinder implements ItemBinder {

    final MoreAppRecommendActivity activity;

    public MoreAppRecommendItemBinder(MoreAppRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public View createView(LayoutInflater inflater, int position, Object item) {
        // These Object overloads cast the item, so anything that is not a RecommendedApp throws
        // ClassCastException.
        return createView(inflater, position, (RecommendedApp) item);
    }

    @Override
    public void bindView(View view, int position, Object item) {
        bindView(view, position, (RecommendedApp) item);
    }

    /**
     * A new row is inflated on every call, with no parent.
     */
    public View createView(LayoutInflater inflater, int position, RecommendedApp app) {
        return inflater.inflate(R.layout.more_app_recommend_lv_item, null);
    }

    public void bindView(View view, int position, RecommendedApp app) {
        final ImageView logoView = (ImageView) view.findViewById(R.id.recommend_lv_item_iv_logo);
        // The logo comes from a drawable resource id, not from a loaded image.
        logoView.setImageResource(app.getLogoResId());
        final TextView contentView = (TextView) view.findViewById(R.id.recommend_lv_item_tv_content);
        contentView.setText(app.getName());
    }

}
