package app.address;

/**
 * 地理坐标。
 */
public final class GeoCoordinate {
    /**
     * 构造一个地理坐标。
     *
     * @param latitude 纬度
     *
     * @param longitude 经度
     */
    public GeoCoordinate(double latitude, double longitude) {
        // Values are stored as given, with no range check on latitude or longitude.
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * 纬度。
     */
    public final double latitude;

    /**
     * 经度。
     */
    public final double longitude;
}
