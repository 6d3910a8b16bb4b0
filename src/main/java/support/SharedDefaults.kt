package support

import app.onboarding.component.FeatureFactory

/**
 * Defaults the feature graph shares: the resource-source component and the capacity rule for the
 * hash maps it builds.
 */
object SharedDefaults {

    /** Builds the lazy resource source (app.onboarding.component.FeatureFactory type 7). */
    @JvmField
    val instance: FeatureFactory = FeatureFactory(7)

    /**
     * The initial capacity that lets a hash map hold [expectedSize] entries at the default load
     * factor (0.75) without resizing.
     */
    @JvmStatic
    fun mapCapacity(expectedSize: Int): Int = when {
        expectedSize < 0 -> throw IllegalArgumentException("expectedSize cannot be negative but was: $expectedSize")
        expectedSize < 3 -> expectedSize + 1
        expectedSize < (1 shl 30) -> ((expectedSize / 0.75f) + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }
}
