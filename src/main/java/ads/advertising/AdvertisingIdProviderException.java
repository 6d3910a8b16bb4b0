/*
 * Checked exception that wraps a RuntimeException from an advertising ID provider as its cause.
 */
package ads.advertising;

public final class AdvertisingIdProviderException extends Exception {
  public AdvertisingIdProviderException(final RuntimeException runtimeException) {
    super("Advertising ID Provider throws a exception.", runtimeException);
  }
}
