/*
 * Screen event named OpenSberSpasiboInfo; it carries no data.
 */
package app.screen.events2;

public final class OpenSberSpasiboInfoEvent extends ScreenEvent {
    public OpenSberSpasiboInfoEvent() {
        super("OpenSberSpasiboInfo");
    }
}
