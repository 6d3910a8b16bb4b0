/*
 * UI event carrying the id of the clicked reason.
 */
package chat

class OnReasonClick(
    val id: String
) : ChatUiEvent("OnReasonClick")
