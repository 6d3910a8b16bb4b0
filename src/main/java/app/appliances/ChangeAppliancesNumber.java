/*
 * Action that carries a new count of appliances. Two actions are equal when their amounts match,
 * the hash is the hash of the amount, and toString prints it as ChangeAppliancesNumber(amount=3).
 */
package app.appliances;


/**
 * 改变一次性餐具的数量。
 */
public final class ChangeAppliancesNumber
    extends ApplianceAction {
    public ChangeAppliancesNumber(int amount) {
        this.amount = amount;
    }

    /**
     * 一次性餐具的数量。
     */
    public final int amount;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof ChangeAppliancesNumber)) {
            return false;
        }

        ChangeAppliancesNumber o = (ChangeAppliancesNumber)object;

        // Only amount is compared, so two separate objects with amount 2 count as the same action.
        return (amount == o.amount);
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(amount);
    }

    @Override
    public final String toString() {
        return
            new StringBuilder("ChangeAppliancesNumber(amount=").append(amount).append(")").toString();
    }
}
