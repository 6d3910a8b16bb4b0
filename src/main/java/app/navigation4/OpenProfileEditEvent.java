/*
 * Navigation event labelled "OpenProfileEdit", carrying no data beyond that label.
 */
package app.navigation4;

public final class OpenProfileEditEvent extends NavigationEvent {
    public OpenProfileEditEvent() { super("OpenProfileEdit"); }
}
