/*
 * payload-free bonus event; the static instance is shared and compared by reference
 */
package app.bonus.flow;

public final class OnRequestCodeClickedEvent extends BonusEvent {
    public final static OnRequestCodeClickedEvent instance;
    
    public OnRequestCodeClickedEvent() {
        super("OnRequestCodeClicked");
    }
    
    static {
        instance = new OnRequestCodeClickedEvent();
    }
}
