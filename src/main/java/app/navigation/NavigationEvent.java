/*
 * Order-state value with two shared instances, DEFAULT and ALTERNATE, which are compared by
 * identity.
 */
package app.navigation;

public final class NavigationEvent extends CreateOrderState {
    public static final NavigationEvent DEFAULT = new NavigationEvent();
    public static final NavigationEvent ALTERNATE = new NavigationEvent();
}
