/*
 * Immutable latitude and longitude pair with value equality, hashing and a readable toString.
 */
package app.model;

public final class FreeMenuLocation {
    public final double latitude;
    public final double longitude;

    public FreeMenuLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FreeMenuLocation)) {
            return false;
        }
        FreeMenuLocation freeMenuLocation = (FreeMenuLocation) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with Double.hashCode.
        return Double.compare(this.latitude, freeMenuLocation.latitude) == 0 && Double.compare(this.longitude, freeMenuLocation.longitude) == 0;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The result is 31 times the latitude hash plus the longitude hash, so swapping the two
        // coordinates usually changes it.
        return Double.hashCode(this.longitude) + (Double.hashCode(this.latitude) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "FreeMenuLocation(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
