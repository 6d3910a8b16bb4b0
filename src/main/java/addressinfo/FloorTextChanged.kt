/*
 * Carries the new text and hands ButtonClickEvent a fixed name.
 */
package addressinfo

class FloorTextChanged(val text: String) : ButtonClickEvent("OnFloorTextChanged")
