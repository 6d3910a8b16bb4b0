/*
 * payload-free bonus event; one static instance, compared by reference
 */
package app.bonus.flow;

public final class OnResendClickedEvent extends BonusEvent {
    public final static OnResendClickedEvent instance;
    
    public OnResendClickedEvent() {
        super("OnResendClicked");
    }
    
    static {
        instance = new OnResendClickedEvent();
    }
}
