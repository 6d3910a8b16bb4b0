/*
 * payload-free effect that PromoStateCollector turns into navigation to "welcome_bonus_fail"
 */
package app.bonus.flow;

public final class OpenPromocodeFailEffect extends BonusEffect {
    public OpenPromocodeFailEffect() {
        super("OpenPromocodeFail");
    }
}
