package app.address;

/**
 * 地理过滤器。
 */
public interface GeoFilter {
}
