/*
 * Click event named OnQuestionClick; it carries no data.
 */
package app.screen.events2;

public final class OnQuestionClickEvent extends ClickEvent {
    public OnQuestionClickEvent() {
        super("OnQuestionClick");
    }
}
