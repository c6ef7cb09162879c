package unnamed;

/**
 * A recommended app: its logo, name, and url, which is the app's package id in the market.
 */
public class RecommendedApp {
    private int logoResId;
    private String name;
    private String url;
    private AppSourceType sourceType;

    public int getLogoResId() {
        return this.logoResId;
    }

    public void setLogoResId(int logoResId) {
        this.logoResId = logoResId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSourceType(AppSourceType sourceType) {
        this.sourceType = sourceType;
    }
}
