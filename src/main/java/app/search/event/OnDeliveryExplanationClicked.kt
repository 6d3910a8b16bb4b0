/*
 * Screen event named OnDeliveryExplanationClicked carrying a source string; compared by identity.
 */
package app.search.event

class OnDeliveryExplanationClicked(val source: String) : ScreenEvent("OnDeliveryExplanationClicked")
