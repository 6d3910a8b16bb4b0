/*
 * Immutable latitude and longitude pair with value equality over both coordinates.
 */
package app.order2;

public final class KitchenInfo {
    public final double latitude;
    public final double longitude;

    public KitchenInfo(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KitchenInfo)) {
            return false;
        }
        KitchenInfo kitchenInfo = (KitchenInfo) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, unlike the ==
        // operator.
        return Double.compare(this.latitude, kitchenInfo.latitude) == 0 && Double.compare(this.longitude, kitchenInfo.longitude) == 0;
    }

    @Override
    public final int hashCode() {
        // The latitude hash times 31 plus the longitude hash stays consistent with equals, since
        // both depend on each double's bits.
        return Double.hashCode(this.longitude) + (Double.hashCode(this.latitude) * 31);
    }

    @Override
    public final String toString() {
        return "KitchenInfo(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
