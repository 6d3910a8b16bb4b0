/*
 * Event holding the changed text, with a fixed ButtonClickEvent name.
 */
package addressinfo

class FlatTextChanged(val text: String) : ButtonClickEvent("OnFlatTextChanged")
