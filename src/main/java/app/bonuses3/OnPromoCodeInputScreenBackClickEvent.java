/*
 * Promo event named OnPromoCodeInputScreenBackClick, with no fields of its own.
 */
package app.bonuses3;

public final class OnPromoCodeInputScreenBackClickEvent extends PromoEvent {
    public OnPromoCodeInputScreenBackClickEvent() {
        super("OnPromoCodeInputScreenBackClick");
    }
}
