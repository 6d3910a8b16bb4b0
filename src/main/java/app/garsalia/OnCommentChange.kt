/*
 * Event carrying new comment text, registered with ClickEvent under "OnCommentChange".
 */
package app.garsalia

class OnCommentChange(val text: String) : ClickEvent("OnCommentChange")
