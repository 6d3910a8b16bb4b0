/*
 * Screen event named CloseScreen; it carries no data beyond its name.
 */
package app.screen.events2;

public final class CloseScreenEvent extends ScreenEvent {
    public CloseScreenEvent() {
        super("CloseScreen");
    }
}
