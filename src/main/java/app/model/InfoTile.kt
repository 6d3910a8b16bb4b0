/*
 * Pairs a smile string with text; the one-argument constructor supplies a fixed default smile.
 */
package app.model

data class InfoTile(val smile: String, val text:String) {
    constructor(text: String) : this("\uD83D\uDE15", text)
}
