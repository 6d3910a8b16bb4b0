/*
 * payload-free bonus event with one shared static instance; with no equals override it compares by
 * reference
 */
package app.bonus.flow;

public final class OnWelcomeSuccessClickedEvent extends BonusEvent {
    public final static OnWelcomeSuccessClickedEvent instance;
    
    public OnWelcomeSuccessClickedEvent() {
        super("OnWelcomeSuccessClicked");
    }
    
    static {
        instance = new OnWelcomeSuccessClickedEvent();
    }
}
