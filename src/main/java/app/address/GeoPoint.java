/*
 * Immutable latitude and longitude pair with value equality. equals compares each coordinate with
 * Double.compare, so two NaN values count as equal and 0.0 differs from -0.0. hashCode follows the
 * same rule, and toString prints both values.
 */
package app.address;

// 地理坐标点。
public final class GeoPoint {
    /**
     * 构造一个<code>GeoPoint</code>。
     *
     * @param latitude 纬度
     *
     * @param longitude 经度
     */
    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * 纬度
     */
    public final double latitude;

    /**
     * 经度
     */
    public final double longitude;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof GeoPoint)) {
            return false;
        }

        GeoPoint point = (GeoPoint)other;

        if (Double.compare(latitude, point.latitude) != 0) {
            return false;
        }

        return (Double.compare(longitude, point.longitude) == 0);
    }

    @Override
    public final int hashCode() {
        // The hash starts from latitude, then multiplies by 31 before adding longitude, so
        // swapping the two coordinates usually changes the hash.
        int result = Double.hashCode(latitude);

        result = (31 * result) + Double.hashCode(longitude);

        return result;
    }

    @Override
    public final String toString() {
        return "Point(latitude=" + latitude + ", longitude=" + longitude + ")";
    }
}
