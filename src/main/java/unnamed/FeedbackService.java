/*
 * Builds a feedback payload from the user's text plus app and device details, hands it to the
 * requester's sign method and parses the returned string as JSON. Any exception on that path is
 * logged and written into the returned object under err_msg instead of being thrown. It also
 * assembles a fixed list of recommended apps from two string-array resources and a logo table.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.yiyao.zhishias.R;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FeedbackService {
    private static final String TAG = FeedbackService.class.getName();
    private FeedbackRequester requester;
    private Context context;

    public FeedbackService(Context context) {
        this.context = context;

        requester = new FeedbackRequester();

    }

    public JSONObject submitFeedback(String content, String contact) {
        // Starts as an empty object, so a failure anywhere before the parse yields an object
        // holding only err_msg.
        JSONObject result = new JSONObject();

        try {

            Map<String, Object> params = new HashMap<String, Object>();

            // User text is encoded as UTF-8 so it survives being placed in a request.
            params.put("content", URLEncoder.encode(content, "utf-8"));
            params.put("contact", URLEncoder.encode(contact, "utf-8"));

            params.put("appid", this.context.getPackageName());
            params.put("version", DeviceUtils.getVersionName(this.context));
            params.put("device_type", "android");
            params.put("device_version", Build.VERSION.RELEASE);
            // The device identifier from the telephony manager is sent as the token field.
            String imei = DeviceUtils.getTelephonyManager(context).getDeviceId();
            params.put("token", imei);
            String manufactuer = Build.MANUFACTURER;
            // The one-argument encode uses the platform default charset, unlike the UTF-8 calls
            // above.
            params.put("factory", URLEncoder.encode(manufactuer));
            String model = Build.MODEL;
            params.put("model", URLEncoder.encode(model));

            String signedJSON = requester.sign(params);

            result = new JSONObject(signedJSON);

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            try {
                //增加error msg
                result.put("err_msg", e.getMessage());
            } catch (Exception ex) {
                Log.e(TAG, ex.getMessage());
            }
        }

        return result;
    }


    /**
     * 获取应用推荐列表
     */
    public List getRecommendedApps() {
        List<RecommendedApp> list = new ArrayList<RecommendedApp>();

        String[] names = this.context.getResources().getStringArray(R.array.app_recommend_name);
        String[] urls = this.context.getResources().getStringArray(R.array.app_recommend_url);
        int[] logos = {R.drawable.app_recommend_logo_meddic,
                R.drawable.app_recommend_logo_drugref,
                R.drawable.app_recommend_logo_medcalcs,
                R.drawable.app_recommend_logo_guideline,
                R.drawable.app_recommend_logo_meeting
        };

        // The loop runs over the five logos, so both string arrays need at least five entries in
        // the same order as the logos, or indexing throws.
        for (int i = 0; i < logos.length; i++) {
            RecommendedApp app = new RecommendedApp();
            app.setLogoResId(logos[i]);
            app.setName(names[i]);
            app.setUrl(urls[i]);
            app.setSourceType(AppSourceType.MARKET);

            list.add(app);
        }

        return list;
    }

}
