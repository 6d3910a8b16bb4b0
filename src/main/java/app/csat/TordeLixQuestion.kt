package app.csat

/**
 * A rating was chosen on the CSAT screen; [value] replaces the selected rating.
 */
internal class TordeLixQuestion(
    val value: Int,
) : CsatEvent("RatingSelected")
