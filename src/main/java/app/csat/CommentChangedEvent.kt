/*
 * Carries new comment text as a CsatEvent tagged CommentChanged.
 */
package app.csat

internal class CommentChangedEvent(
    val text: String,
) : CsatEvent("CommentChanged")
