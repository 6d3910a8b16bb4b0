/*
 * Concrete close-screen event with no payload; its name comes from the abstract base.
 */
package app.screen.events;

public final class CloseScreenEvent extends CloseScreenEventBase {
}
