/*
 * Sends a tapped recommendation to the market by handing the app's url to
 * MoreAppRecommendActivity.openMarketFor.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dravonex.inspecthelper.activity.MoreAppRecommendActivity;

/**
 * A recommended app opens its market page.
 */
public class MoreAppRecommendItemClickListener implements AdapterView.OnItemClickListener {

    final MoreAppRecommendActivity activity;

    public MoreAppRecommendItemClickListener(MoreAppRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The app is looked up by position in the activity's item list, which must follow the
        // adapter's row order.
        RecommendedApp app = (RecommendedApp) MoreAppRecommendActivity.getItems(activity).get(position);
        MoreAppRecommendActivity.openMarketFor(activity, app.getUrl());
    }
}
