package unnamed;

/**
 * Where a recommended app is opened from.
 */
public enum AppSourceType {
    MARKET
}
