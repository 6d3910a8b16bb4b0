package tips

/**
 * Навигация
 */
data class NextNavigation(val action: DeletionReasonItemDto?) :
    TipsEffect("NextNavigation")
