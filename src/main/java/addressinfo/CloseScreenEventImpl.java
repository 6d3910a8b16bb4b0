/*
 * Concrete CloseScreen event with no fields that relies on the inherited constructor.
 */
package addressinfo;

public final class CloseScreenEventImpl extends CloseScreenEvent {
}
