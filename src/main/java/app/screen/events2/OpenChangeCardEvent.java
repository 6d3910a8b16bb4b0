/*
 * Screen event named OpenChangeCard; it carries no data.
 */
package app.screen.events2;

public final class OpenChangeCardEvent extends ScreenEvent {
    public OpenChangeCardEvent() {
        super("OpenChangeCard");
    }
}
