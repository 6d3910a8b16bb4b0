/*
 * UI event carrying no data beyond the fixed name AfterScrollToFirstMessage; INSTANCE gives a
 * shared object.
 */
package app.chat.screen;

public final class AfterScrollToFirstMessageEvent extends UiEvent {

    public static final AfterScrollToFirstMessageEvent INSTANCE = new AfterScrollToFirstMessageEvent();

    public AfterScrollToFirstMessageEvent() {
        super("AfterScrollToFirstMessage");
    }
}
