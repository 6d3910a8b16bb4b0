/*
 * Immutable result of an OTP check: whether it succeeded and whether a promo code should be shown.
 * Equality, hashing and text form all use both flags.
 */
package registration;

public final class CheckOtpResult {
  public final boolean isSuccess;
  public final boolean showPromoCode;

  public CheckOtpResult(boolean isSuccess, boolean showPromoCode) {
    this.isSuccess = isSuccess;
    this.showPromoCode = showPromoCode;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof CheckOtpResult)) {
      return false;
    }
    CheckOtpResult checkOtpResult = (CheckOtpResult) obj;
    return this.isSuccess == checkOtpResult.isSuccess && this.showPromoCode == checkOtpResult.showPromoCode;
  }

  @Override
  public final int hashCode() {
    // Example: isSuccess true and showPromoCode false give 1231 * 31 + 1237 = 39398.
    return Boolean.hashCode(this.showPromoCode) + (Boolean.hashCode(this.isSuccess) * 31);
  }

  @Override
  public final String toString() {
    // Produces text such as CheckOtpResult(isSuccess=true, showPromoCode=false).
    StringBuilder sb2 = new StringBuilder("CheckOtpResult(isSuccess=");
    sb2.append(this.isSuccess);
    sb2.append(", showPromoCode=");
    sb2.append(this.showPromoCode);
    sb2.append(")");
    return sb2.toString();
  }
}
