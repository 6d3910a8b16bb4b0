package app.csat

/**
 * The user picks a rating; [value] replaces the selected one.
 */
internal class TordeLixQuestion(
    val value: Int,
) : CsatEvent("RatingSelected")
