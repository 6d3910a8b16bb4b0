package analytics4

/**
 * The build constants of the analytics module (what the Android Gradle plugin generates as
 * BuildConfig). The app ships the release build type.
 */
object BuildConfig {
    const val DEBUG: Boolean = false
}
