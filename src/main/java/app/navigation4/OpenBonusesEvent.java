/*
 * Navigation event labelled "OpenBonuses", carrying no data beyond that label.
 */
package app.navigation4;

public final class OpenBonusesEvent extends NavigationEvent {
    public OpenBonusesEvent() { super("OpenBonuses"); }
}
