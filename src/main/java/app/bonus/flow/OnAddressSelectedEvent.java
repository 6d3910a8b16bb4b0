/*
 * payload-free bonus event; the static instance is shared, and comparison is by reference
 */
package app.bonus.flow;

public final class OnAddressSelectedEvent extends BonusEvent {
    public final static OnAddressSelectedEvent instance;
    
    public OnAddressSelectedEvent() {
        super("OnAddressSelected");
    }
    
    static {
        instance = new OnAddressSelectedEvent();
    }
}
