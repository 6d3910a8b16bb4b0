package app.animation

/**
 * Equality and hash depend only on transition, so items with equal transitions are interchangeable
 * as keys.
 */
class FadeInFadeOutAnimationItem(transition: r1.c_2) {
    val transition: qh.l_2 = transition

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FadeInFadeOutAnimationItem) return false
        if (transition != other.transition) return false
        return true
    }

    // The key is always null, so only the transition contributes to the hash.
    override fun hashCode(): Int = transition.hashCode()

    override fun toString(): String = "FadeInFadeOutAnimationItem(key=null, transition=$transition)"
}
