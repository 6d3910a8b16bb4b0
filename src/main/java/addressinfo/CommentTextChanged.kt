/*
 * Event carrying new text, passing its fixed name to ButtonClickEvent.
 */
package addressinfo

class CommentTextChanged(val text: String) : ButtonClickEvent("OnCommentTextChanged")
