/*
 * Immutable value holding an appliance amount, its maximum and whether adding or removing is
 * allowed. Equality and hashing use all four fields.
 */
package app.model.basket;

public final class AppliancesState {
    public final int amount;
    public final boolean canAdd;
    public final boolean canRemove;
    public final int maxAppliances;

    /**
     * The constructor takes maxAppliances second, before the two flags, unlike the field and
     * toString order.
     */
    public AppliancesState(int amount, int maxAppliances, boolean canAdd, boolean canRemove) {
        this.amount = amount;
        this.canAdd = canAdd;
        this.canRemove = canRemove;
        this.maxAppliances = maxAppliances;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppliancesState)) {
            return false;
        }
        AppliancesState appliancesState = (AppliancesState) obj;
        if (this.amount != appliancesState.amount || this.canAdd != appliancesState.canAdd || this.canRemove != appliancesState.canRemove || this.maxAppliances != appliancesState.maxAppliances) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: amount 1, canAdd true (1231), canRemove false (1237) and max 3 give
        // ((1*31+1231)*31+1237)*31+3 = 1251132.
        return Integer.hashCode(this.maxAppliances) + ((((Integer.hashCode(this.amount) * 31 + Boolean.hashCode(this.canAdd)) * 31) + Boolean.hashCode(this.canRemove)) * 31);
    }

    @Override
    public final String toString() {
        return "AppliancesState(amount=" + this.amount + ", canAdd=" + this.canAdd + ", canRemove=" + this.canRemove + ", maxAppliances=" + this.maxAppliances + ")";
    }
}
