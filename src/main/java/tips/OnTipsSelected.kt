/*
 * Event reporting that the user picked one of the offered tip entries.
 */
package tips

data class OnTipsSelected(val tips: Tips) : TipsEvent("OnTipsSelected")
