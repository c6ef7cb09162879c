package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's answer to the version check: the latest version name and its download URL.
 */
public class VersionInfo {
    private String version;
    private String url;

    public VersionInfo(JSONObject json) throws JSONException {
        this.version = json.getString("version");
        this.url = json.getString("url");
    }

    public String getVersion() {
        return this.version;
    }

    public String getUrl() {
        return this.url;
    }
}
