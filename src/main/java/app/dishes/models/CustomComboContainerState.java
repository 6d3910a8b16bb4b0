/*
 * Immutable value holding a custom combo amount and two flags, with value equality. copy$default
 * builds a new instance. Each field comes from its argument, or from the source state when that
 * field's mask bit is set. equals, hashCode and toString all cover the same three fields, so two
 * states with equal fields behave the same as keys and in comparisons.
 */
package app.dishes.models;


public final class CustomComboContainerState {
    public final int customComboAmount;
    public final boolean canShowContainer;
    public final boolean comboWasChanged;

    public CustomComboContainerState(int customComboAmount, boolean canShowContainer, boolean comboWasChanged) {
        this.customComboAmount = customComboAmount;
        this.canShowContainer = canShowContainer;
        this.comboWasChanged = comboWasChanged;
    }

    /**
     * Mask bit 1 keeps the amount, bit 2 keeps canShowContainer and bit 4 keeps comboWasChanged;
     * mask 5 replaces only canShowContainer.
     */
    public static CustomComboContainerState copy$default(CustomComboContainerState customComboContainerState, int customComboAmount, boolean canShowContainer, boolean comboWasChanged, int mask) {
        if ((mask & 1) != 0) {
            customComboAmount = customComboContainerState.customComboAmount;
        }
        if ((mask & 2) != 0) {
            canShowContainer = customComboContainerState.canShowContainer;
        }
        if ((mask & 4) != 0) {
            comboWasChanged = customComboContainerState.comboWasChanged;
        }
        // Even with mask 0, this throws NullPointerException when the source is null.
        customComboContainerState.getClass();
        return new CustomComboContainerState(customComboAmount, canShowContainer, comboWasChanged);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomComboContainerState)) {
            return false;
        }
        CustomComboContainerState customComboContainerState = (CustomComboContainerState) obj;
        return this.customComboAmount == customComboContainerState.customComboAmount && this.canShowContainer == customComboContainerState.canShowContainer && this.comboWasChanged == customComboContainerState.comboWasChanged;
    }

    @Override
    public final int hashCode() {
        // Fields are mixed with multiplier 31; amount 2, canShowContainer true and comboWasChanged
        // false give (2*31+1231)*31+1237 = 41320.
        return Boolean.hashCode(this.comboWasChanged) + ((Integer.hashCode(this.customComboAmount) * 31 + Boolean.hashCode(this.canShowContainer)) * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("CustomComboContainerState(customComboAmount=").append(this.customComboAmount)
                .append(", canShowContainer=").append(this.canShowContainer).append(", comboWasChanged=").append(this.comboWasChanged).append(")").toString();
    }
}
