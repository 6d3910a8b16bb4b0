/*
 * Event carrying edited phone text, printed as OnPhoneChanged(phone=...).
 */
package app.bonus.flow

data class PhoneChangedEvent(val phone: String) : BonusEvent("OnPhoneChanged") {
    override fun toString(): String = "OnPhoneChanged(phone=$phone)"
}
