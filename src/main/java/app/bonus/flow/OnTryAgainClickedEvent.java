/*
 * payload-free bonus event; the static instance is shared and compared by reference
 */
package app.bonus.flow;

public final class OnTryAgainClickedEvent extends BonusEvent {
    public final static OnTryAgainClickedEvent instance;
    
    public OnTryAgainClickedEvent() {
        super("OnTryAgainClicked");
    }
    
    static {
        instance = new OnTryAgainClickedEvent();
    }
}
