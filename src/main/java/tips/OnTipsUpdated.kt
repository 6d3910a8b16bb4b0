/*
 * Event carrying a tip entry together with the amount text typed for it.
 */
package tips

data class OnTipsUpdated(val tips: Tips, val value: String) : TipsEvent("OnTipsUpdated")
