/*
 * payload-free effect on which PromoStateCollector invokes its onComplete callback
 */
package app.bonus.flow;

public final class OpenMenuEffect extends BonusEffect {
    public OpenMenuEffect() {
        super("OpenMenu");
    }
}
