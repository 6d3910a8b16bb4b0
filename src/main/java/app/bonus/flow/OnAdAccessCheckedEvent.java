/*
 * bonus-flow event carrying one checked flag, compared and hashed by that flag alone
 */
package app.bonus.flow;

public final class OnAdAccessCheckedEvent extends BonusEvent {
    public final boolean checked;
    
    public OnAdAccessCheckedEvent(boolean checked) {
        super("OnAdAccessChecked");
        this.checked = checked;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnAdAccessCheckedEvent)) {
            return false;
        }
        if (this.checked != ((OnAdAccessCheckedEvent)other).checked) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        return Boolean.hashCode(this.checked);
    }
    
    @Override
    public String toString() {
        // checked = true prints OnAdAccessChecked(isChecked=true)
        return "OnAdAccessChecked(isChecked=" + this.checked + ')';
    }
}
