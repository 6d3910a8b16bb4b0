/*
 * Bottom-sheet event carrying text, tagged "OpenShareTextSystemView" for its parent.
 */
package app.bonuses3

internal class ShareTextAction(val text: String) : BottomSheetEvent("OpenShareTextSystemView")
