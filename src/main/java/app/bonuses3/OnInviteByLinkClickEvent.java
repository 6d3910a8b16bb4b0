/*
 * Promo event named OnInviteByLinkClick, holding no data beyond the name.
 */
package app.bonuses3;

public final class OnInviteByLinkClickEvent extends PromoEvent {
    public OnInviteByLinkClickEvent() {
        super("OnInviteByLinkClick");
    }
}
