/*
 * Chat event named OpenChat; it carries no data beyond its name.
 */
package chat;

public final class OpenChatEvent extends ChatEvent {
    public OpenChatEvent() {
        super("OpenChat");
    }
}
