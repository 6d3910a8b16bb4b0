/*
 * Feedback action carrying the user's comment text, which TordeLixViewModel stores in state.
 */
package app.feedback

class CloseClickedEvent2(val comment: String) : FeedbackAction("CloseClicked")
