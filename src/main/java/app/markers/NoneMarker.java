/*
 * Single shared SealedMarker instance, held in the static field instance.
 */
package app.markers;

public final class NoneMarker extends SealedMarker {
  public static final NoneMarker instance = new NoneMarker();
}
