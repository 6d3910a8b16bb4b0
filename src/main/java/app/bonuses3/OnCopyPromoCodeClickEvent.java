/*
 * Promo event named OnCopyPromoCodeClick, with no fields of its own.
 */
package app.bonuses3;

public final class OnCopyPromoCodeClickEvent extends PromoEvent {
    public OnCopyPromoCodeClickEvent() {
        super("OnCopyPromoCodeClick");
    }
}
