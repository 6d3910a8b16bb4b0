package tips

/**
 * The card that the new tips popup keeps for the new card screen that pays its tip (the old popup
 * keeps a save-card flag in its place); the popup keeps none.
 */
class TipsCard
