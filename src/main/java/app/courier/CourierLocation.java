/*
 * An immutable longitude/latitude pair with value equality, hashing and a readable toString.
 */
package app.courier;

public final class CourierLocation {
    public final double longitude;
    public final double latitude;

    public CourierLocation(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CourierLocation)) {
            return false;
        }
        CourierLocation courierLocation = (CourierLocation) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Double.hashCode, so equal objects hash alike.
        if (Double.compare(this.longitude, courierLocation.longitude) != 0) {
            return false;
        }
        return Double.compare(this.latitude, courierLocation.latitude) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * hash(longitude) + hash(latitude), so swapping the two values usually
        // changes the hash.
        int hash = Double.hashCode(this.longitude) * 31;
        return Double.hashCode(this.latitude) + hash;
    }

    @Override
    public final String toString() {
        return "CourierLocation(longitude=" + this.longitude + ", latitude=" + this.latitude + ")";
    }
}
