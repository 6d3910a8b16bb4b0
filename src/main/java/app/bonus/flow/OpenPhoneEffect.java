/*
 * payload-free effect for which PromoStateCollector takes no action at all
 */
package app.bonus.flow;

public final class OpenPhoneEffect extends BonusEffect {
    public OpenPhoneEffect() {
        super("OpenPhone");
    }
}
