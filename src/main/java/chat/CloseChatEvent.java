/*
 * Chat event named CloseScreen, the same name the address close event uses.
 */
package chat;

public final class CloseChatEvent extends ChatEvent {
    public CloseChatEvent() {
        super("CloseScreen");
    }
}
