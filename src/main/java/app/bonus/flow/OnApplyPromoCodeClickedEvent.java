/*
 * payload-free bonus event with one shared static instance; with no equals override, comparison is
 * by reference
 */
package app.bonus.flow;

public final class OnApplyPromoCodeClickedEvent extends BonusEvent {
    public final static OnApplyPromoCodeClickedEvent instance;
    
    public OnApplyPromoCodeClickedEvent() {
        super("OnApplyPromoCodeClicked");
    }
    
    static {
        instance = new OnApplyPromoCodeClickedEvent();
    }
}
