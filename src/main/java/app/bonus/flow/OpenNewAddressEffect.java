/*
 * payload-free effect that PromoStateCollector turns into navigation to "new_address"
 */
package app.bonus.flow;

public final class OpenNewAddressEffect extends BonusEffect {
    public OpenNewAddressEffect() {
        super("OpenNewAddress");
    }
}
