/*
 * A stateless value with one shared instance, so callers can compare it by identity.
 */
package app.screen.contract;

public final class EmptyValue implements ConfigMarker {
    public static final EmptyValue instance = new EmptyValue();
}
