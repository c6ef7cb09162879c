package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeSet;

/**
 * Signs the feedback parameters and posts them to the server's feedback page.
 */
public class FeedbackRequester {

    private static final String FEEDBACK_URL = "http://service.app.example/mapi/feedback.php";

    /**
     * Adds "sign": the MD5 hex of the parameters sorted by name, written name=value and joined
     * with '&'. Returns the server's response text.
     */
    public String sign(Map<String, Object> params) throws NoSuchAlgorithmException {
        StringBuilder text = new StringBuilder();
        for (String name : new TreeSet<String>(params.keySet())) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(name).append('=').append(HttpUtils.textOf(params.get(name)));
        }
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
        StringBuilder sign = new StringBuilder();
        for (byte b : digest) {
            sign.append(String.format("%02x", b & 0xff));
        }
        params.put("sign", sign.toString());

        return HttpUtils.post(FEEDBACK_URL, params);
    }
}
