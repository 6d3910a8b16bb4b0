package app.address;

/**
 * 地图标记。
 */
public interface GeoMarker {
}
