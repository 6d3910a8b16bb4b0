/*
 * Navigation event labelled "CloseScreen", carrying no data beyond that label.
 */
package app.navigation4;

public final class CloseScreenEvent extends NavigationEvent {
    public CloseScreenEvent() { super("CloseScreen"); }
}
