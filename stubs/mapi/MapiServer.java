/*
 * Stand-in for the app's server (http://service.app.example/mapi/...), which can't be reached
 * here; used for runs and tests. The app reaches it through the JVM's HTTP proxy setting
 * (http.proxyHost=127.0.0.1, http.proxyPort=PORT), so requests carry the absolute URI and are
 * routed by its path. Binds 127.0.0.1 only.
 *
 * Run: java stubs/mapi/MapiServer.java PORT LATEST_VERSION DOWNLOAD_URL
 */
package mapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;

public class MapiServer {
    /** Every accepted feedback: the received parameters, content decoded. */
    public final List<Map<String, String>> feedbacks = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;
    private final String latestVersion;
    private final String downloadUrl;

    private MapiServer(HttpServer server, String latestVersion, String downloadUrl) {
        this.server = server;
        this.latestVersion = latestVersion;
        this.downloadUrl = downloadUrl;
    }

    /** Starts serving on 127.0.0.1:port; port 0 picks a free one (see port()). */
    public static MapiServer start(int port, String latestVersion, String downloadUrl) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        MapiServer mapi = new MapiServer(server, latestVersion, downloadUrl);
        server.createContext("/", mapi::handle);
        server.start();
        return mapi;
    }

    public int port() {
        return this.server.getAddress().getPort();
    }

    public void stop() {
        this.server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String answer;
        try {
            Map<String, String> params = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String path = exchange.getRequestURI().getPath();
            if (!"POST".equals(exchange.getRequestMethod())) {
                answer = error("only POST is supported");
            } else if ("/mapi/getinfo.php".equals(path)) {
                answer = getInfo(params);
            } else if ("/mapi/feedback.php".equals(path)) {
                answer = feedback(params);
            } else {
                answer = error("unknown path: " + path);
            }
        } catch (Exception e) {
            answer = error("bad request: " + e.getMessage());
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String getInfo(Map<String, String> params) {
        if (params.getOrDefault("appid", "").isBlank() || params.getOrDefault("version", "").isBlank()) {
            return error("缺少参数 appid 或 version");
        }
        return "{\"version\":\"" + escape(this.latestVersion) + "\",\"url\":\"" + escape(this.downloadUrl) + "\"}";
    }

    /** The sign is the MD5 of the other parameters sorted by name, as name=value joined by &amp;. */
    private String feedback(Map<String, String> params) throws Exception {
        StringJoiner signed = new StringJoiner("&");
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!"sign".equals(e.getKey())) {
                signed.add(e.getKey() + "=" + e.getValue());
            }
        }
        if (!md5(signed.toString()).equals(params.get("sign"))) {
            return error("签名错误");
        }
        // The app encodes content once more before posting.
        String content = URLDecoder.decode(params.getOrDefault("content", ""), StandardCharsets.UTF_8).trim();
        if (content.isEmpty()) {
            return error("反馈内容不能为空");
        }
        Map<String, String> received = new TreeMap<>(params);
        received.put("content", content);
        this.feedbacks.add(received);
        System.out.println("feedback: " + received);
        return "{\"result\":\"ok\"}";
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> params = new TreeMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static String md5(String text) throws Exception {
        return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static String error(String message) {
        return "{\"err_msg\":\"" + escape(message) + "\"}";
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
    }

    public static void main(String[] args) throws IOException {
        MapiServer mapi = start(Integer.parseInt(args[0]), args[1], args[2]);
        System.out.println("MapiServer listening on 127.0.0.1:" + mapi.port());
    }
}
