/*
 * Immutable latitude/longitude value with field-by-field equality, a matching hash and a readable
 * text form.
 */
package app.geo;

public final class MapMarkerLocation {
  public final double latitude;

  public final double longitude;

  public MapMarkerLocation(final double latitude, final double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public final boolean equals(final Object object) {
    if(this == object) {
      return true;
    }
    if(!(object instanceof MapMarkerLocation)) {
      return false;
    }
    final MapMarkerLocation other = (MapMarkerLocation) object;
    double otherLatitude = other.latitude;
    boolean flag;
    // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as unequal to -0.0, which
    // keeps equals consistent with Double.hashCode.
    flag = Double.compare(latitude, otherLatitude) != 0;
    if(flag) {
      return false;
    }
    flag = Double.compare(longitude, other.longitude) != 0;
    if(flag) {
      return false;
    }
    return true;
  }

  public final int hashCode() {
    // Same as 31 * hash(latitude) + hash(longitude), so swapping the two coordinates usually
    // changes the hash.
    return Double.hashCode(longitude) + (Double.hashCode(latitude) * 31);
  }

  public final String toString() {
    return "MapMarkerLocation(lat=" + latitude + ", lon=" + longitude + ")";
  }
}
