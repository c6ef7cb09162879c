/*
 * Routes each row of the More list by its position to a screen or to the version-check service.
 * Rows 0 to 2 open feedback, recommended apps and the novice guide, and row 3 starts the service.
 * Row 4 opens the disclaimer page, and every other position opens About Us. The activity cases
 * share one startActivity at the end.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravonex.inspecthelper.activity.MoreAboutUsActivity;
import com.dravonex.inspecthelper.activity.MoreActivity;
import com.dravonex.inspecthelper.activity.MoreAppRecommendActivity;
import com.dravonex.inspecthelper.activity.MoreFeedbackActivity;
import com.dravonex.inspecthelper.activity.MoreNoviceGuideActivity;
import com.dravonex.inspecthelper.activity.WebViewActivity;
import com.dravonex.inspecthelper.service.CheckNewVersionService;

/**
 * Opens what a More row names, by its position in more_item_show_name.
 */
public class MoreItemClickListener implements AdapterView.OnItemClickListener {

    private static final String DISCLAIMER_PATH = "file:///android_asset/disclaimer.html";

    final MoreActivity activity;

    public MoreItemClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Context context = MoreActivity.getActivityContext(activity);
        Intent intent;
        switch (position) {
            case 0:
                intent = new Intent(context, MoreFeedbackActivity.class);
                break;
            case 1:
                intent = new Intent(context, MoreAppRecommendActivity.class);
                break;
            case 2:
                intent = new Intent(context, MoreNoviceGuideActivity.class);
                break;
            case 3:
                // The manual check: it also tells when there is no newer version, or why it failed.
                Intent service = new Intent(context, CheckNewVersionService.class);
                service.putExtra("is_manual", true);
                context.startService(service);
                // Returns before the shared startActivity, since this row starts a service and
                // builds no activity intent.
                return;
            case 4:
                intent = new Intent(context, WebViewActivity.class);
                // The tapped row's text becomes the page title, which requires the list's items to
                // be Strings.
                intent.putExtra("title", (String) parent.getItemAtPosition(position));
                intent.putExtra("path", DISCLAIMER_PATH);
                break;
            // Catches position 5 and any later row, so an added row would open About Us until it
            // is given a case.
            default:
                intent = new Intent(context, MoreAboutUsActivity.class);
                break;
        }
        context.startActivity(intent);
    }
}
