/*
 * Event wrapping changed text under a fixed ButtonClickEvent name string.
 */
package addressinfo

class GatePassTextChanged(val text: String) : ButtonClickEvent("OnGatePassTextChanged")
