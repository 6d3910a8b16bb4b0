/*
 * payload-free effect that PromoStateCollector turns into navigation to the "code" route
 */
package app.bonus.flow;

public final class OpenCodeEffect extends BonusEffect {
    public OpenCodeEffect() {
        super("OpenCode");
    }
}
