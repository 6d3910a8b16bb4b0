/*
 * Event2 named "OnMapMoved" that carries a latitude and longitude pair. Two instances are equal
 * exactly when both coordinates are equal, and the hash and string form are built from the same
 * two values.
 */
package address2;

public final class OnMapMoved extends Event2
{
    public final double latitude;
    public final double longitude;
    
    public OnMapMoved(final double latitude, final double longitude) {
        super("OnMapMoved");
        this.latitude = latitude;
        this.longitude = longitude;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof OnMapMoved)) {
                return false;
            }
            final OnMapMoved onMapMoved = (OnMapMoved)o;
            // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0,
            // which agrees with Double.hashCode.
            if (Double.compare(this.latitude, onMapMoved.latitude) != 0) {
                return false;
            }
            if (Double.compare(this.longitude, onMapMoved.longitude) != 0) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Latitude's hash times 31 plus longitude's hash, so equal coordinate pairs always give
        // equal hashes.
        return Double.hashCode(this.longitude) + Double.hashCode(this.latitude) * 31;
    }
    
    @Override
    public final String toString() {
        // For latitude 1.5 and longitude 2.0 this yields OnMapMoved(latitude=1.5, longitude=2.0).
        final StringBuilder sb = new StringBuilder("OnMapMoved(latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(')');
        return sb.toString();
    }
}
