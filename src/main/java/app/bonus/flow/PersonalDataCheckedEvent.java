/*
 * bonus-flow event carrying one checked flag, with equality and hashing based on that flag only
 */
package app.bonus.flow;

public final class PersonalDataCheckedEvent extends BonusEvent {
    public final boolean checked;
    
    public PersonalDataCheckedEvent(boolean checked) {
        super("OnPersonalDataChecked");
        this.checked = checked;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PersonalDataCheckedEvent)) {
            return false;
        }
        if (this.checked != ((PersonalDataCheckedEvent)other).checked) {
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
        // checked = false prints OnPersonalDataChecked(isChecked=false)
        return "OnPersonalDataChecked(isChecked=" + this.checked + ')';
    }
}
