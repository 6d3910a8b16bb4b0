/*
 * UI event carrying the new comment text, named OnCommentChange.
 */
package chat

class OnCommentChange(
    val comment: String
) : ChatUiEvent("OnCommentChange")
