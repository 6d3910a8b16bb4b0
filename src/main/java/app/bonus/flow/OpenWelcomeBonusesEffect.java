/*
 * payload-free effect that PromoStateCollector turns into navigation to "welcome_bonus_start"
 */
package app.bonus.flow;

public final class OpenWelcomeBonusesEffect extends BonusEffect {
    public OpenWelcomeBonusesEffect() {
        super("OpenWelcomeBonuses");
    }
}
