/*
 * Immutable value holding an advertising ID, the package name of the app that supplied it, and the
 * limit-ad-tracking flag. Equality, hashing and text form all use these three fields.
 */
package ads.advertising;

public final class AdvertisingIdInfo {
  public final String id;
  public final String providerPackageName;
  public final boolean limitAdTrackingEnabled;

  public AdvertisingIdInfo(String id, String providerPackageName, boolean limitAdTrackingEnabled) {
    this.id = id;
    this.providerPackageName = providerPackageName;
    this.limitAdTrackingEnabled = limitAdTrackingEnabled;
  }

  /**
   * Two instances are equal only when the ID, the provider package name and the flag all match.
   */
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof AdvertisingIdInfo) {
      AdvertisingIdInfo other = (AdvertisingIdInfo) obj;
      String ownId = this.id;
      String otherId = other.id;
      if (ownId.equals(otherId)) {
        if (this.providerPackageName.equals(other.providerPackageName)) {
          boolean limited = this.limitAdTrackingEnabled;
          if (limited == other.limitAdTrackingEnabled) {
            return true;
          }
        }
      }
    }
    return false;
  }

  public final int hashCode() {
    boolean limited = this.limitAdTrackingEnabled;
    // Mixes the two string hashes and the flag with multiplier 1000003 and XOR. The flag
    // contributes 1231 when true and 1237 when false, the same values Boolean.hashCode uses.
    return ((((this.id.hashCode() ^ 1000003) * 1000003) ^ this.providerPackageName.hashCode()) * 1000003) ^ (true != limited ? 1237 : 1231);
  }

  public final String toString() {
    return "AdvertisingIdInfo{id=" + this.id + ", providerPackageName=" + this.providerPackageName + ", limitAdTrackingEnabled=" + this.limitAdTrackingEnabled + "}";
  }
}
