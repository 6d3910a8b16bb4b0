package tips

/**
 * The feedback given in the tips popup, which [NextNavigation] carries on: [Correct] for a like,
 * [Other] for a dislike.
 */
enum class DeletionReasonItemDto {
    Correct,
    Other,
}
