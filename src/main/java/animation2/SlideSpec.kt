/*
 * Pairs a slide offset function with an animation spec, and bases equality, hashing and text on
 * both. Two instances are equal only when each field is equal by its own equals.
 */
package animation2

class SlideSpec(
    animationSpec: q0.c0_2,
    slideOffset: o0,
) {
    val slideOffset: Function1<*, *> = slideOffset
    val animationSpec: q0.c0_2 = animationSpec

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SlideSpec) {
            return false
        }
        if (slideOffset != other.slideOffset) {
            return false
        }
        if (animationSpec != other.animationSpec) {
            return false
        }
        return true
    }

    /**
     * The offset's hash is weighted by 31, so an animation spec hash of 3 and an offset hash of 5
     * give 3 + 155 = 158, and swapping the two hashes changes the result.
     */
    override fun hashCode(): Int = animationSpec.hashCode() + slideOffset.hashCode() * 31

    override fun toString(): String = "Slide(slideOffset=$slideOffset, animationSpec=$animationSpec)"
}
