/*
 * UI event with no data, identified only by the fixed name OnBackClick.
 */
package app.chat.screen;

public final class OnBackClickEvent extends UiEvent {

    public OnBackClickEvent() {
        super("OnBackClick");
    }
}
