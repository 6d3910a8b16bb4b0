/*
 * Holds new text; its ButtonClickEvent name is a fixed string.
 */
package addressinfo

class GateTextChanged(val text: String) : ButtonClickEvent("OnGateTextChanged")
