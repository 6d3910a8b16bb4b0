/*
 * Promo event named OnInputPromoCodeButtonClick; it carries nothing but its name.
 */
package app.bonuses3;

public final class OnInputPromoCodeButtonClickEvent extends PromoEvent {
    public OnInputPromoCodeButtonClickEvent() {
        super("OnInputPromoCodeButtonClick");
    }
}
