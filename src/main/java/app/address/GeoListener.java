package app.address;

/**
 * 地理位置事件监听器。
 */
public interface GeoListener {
}
