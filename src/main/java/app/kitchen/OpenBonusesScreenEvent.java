/*
 * Payload-free BenefitsNavEvent whose StoreEvent name is OpenBonusesScreen.
 */
package app.kitchen;

public final class OpenBonusesScreenEvent extends BenefitsNavEvent {

    public OpenBonusesScreenEvent() {
        super("OpenBonusesScreen");
    }
}
