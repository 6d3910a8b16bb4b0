/*
 * An event that carries the current code text and gives it a short readable string form.
 */
package app.bonus.flow

data class OnCodeChangedEvent(
  val code: String
) : BonusEvent("OnCodeChanged") {
  override fun toString() = "OnCodeChanged(code=$code)"
}
