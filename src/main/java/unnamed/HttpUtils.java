/*
 * Performs one blocking form POST with HttpURLConnection. The parameters are joined into a body
 * and written, then the whole response is read into memory and decoded as UTF-8.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

public class HttpUtils {

    /**
     * Posts params form-encoded as UTF-8 and returns the response body. A null value is sent
     * empty. Failures are thrown unchecked, carrying the cause.
     */
    public static String post(String url, Map params) {
        try {
            StringBuilder body = new StringBuilder();
            // '&' goes only between pairs, so {a=1, b=null} becomes a=1&b= and an empty map sends
            // an empty body; pair order is the map's iteration order.
            for (Iterator it = params.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry entry = (Map.Entry) it.next();
                body.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8")).append('=')
                        .append(URLEncoder.encode(textOf(entry.getValue()), "UTF-8"));
                if (it.hasNext()) {
                    body.append('&');
                }
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            // getOutputStream throws a ProtocolException unless doOutput is set.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();

            // getInputStream throws for an HTTP error status, so such answers surface as the
            // RuntimeException below rather than as a body.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((count = in.read(buffer)) > 0) {
                response.write(buffer, 0, count);
            }
            in.close();
            connection.disconnect();
            return response.toString("UTF-8");
        } catch (IOException e) {
            throw new RuntimeException(String.valueOf(e), e);
        }
    }

    /**
     * The text a parameter value is sent and signed as: empty for null.
     */
    static String textOf(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
