/*
 * Chat UI event named OnSendClick, with no fields of its own.
 */
package chat;

public final class OnSendClickEvent extends ChatUiEvent {
    public OnSendClickEvent() {
        super("OnSendClick");
    }
}
