/*
 * Concrete CloseScreen event with no fields that relies on the inherited constructor.
 */
package app.garsalia;

public final class DefaultCloseScreenEvent extends CloseScreenEvent {
}
