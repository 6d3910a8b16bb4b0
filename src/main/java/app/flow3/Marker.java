/*
 * Declares no members, so implementing it only tags a type.
 */
package app.flow3;

public interface Marker {
}
