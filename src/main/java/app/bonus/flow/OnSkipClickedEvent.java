/*
 * payload-free bonus event; one shared static instance, compared by reference
 */
package app.bonus.flow;

public final class OnSkipClickedEvent extends BonusEvent {
    public final static OnSkipClickedEvent instance;
    
    public OnSkipClickedEvent() {
        super("OnSkipClicked");
    }
    
    static {
        instance = new OnSkipClickedEvent();
    }
}
