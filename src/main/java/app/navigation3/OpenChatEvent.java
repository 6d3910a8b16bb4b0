/*
 * Payload-free NavigationEvent whose StoreEvent name is OpenChat.
 */
package app.navigation3;

public final class OpenChatEvent extends NavigationEvent {

    public OpenChatEvent() {
        super("OpenChat");
    }
}
