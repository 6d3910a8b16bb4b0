/*
 * payload-free effect that PromoStateCollector turns into navigation to "welcome_bonus_success"
 */
package app.bonus.flow;

public final class OpenPromocodeSuccessEffect extends BonusEffect {
    public OpenPromocodeSuccessEffect() {
        super("OpenPromocodeSuccess");
    }
}
