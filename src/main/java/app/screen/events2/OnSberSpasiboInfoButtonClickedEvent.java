/*
 * Click event named OnSberSpasiboInfoButtonClicked; it carries no data.
 */
package app.screen.events2;

public final class OnSberSpasiboInfoButtonClickedEvent extends ClickEvent {
    public OnSberSpasiboInfoButtonClickedEvent() {
        super("OnSberSpasiboInfoButtonClicked");
    }
}
