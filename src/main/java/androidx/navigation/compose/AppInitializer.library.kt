package androidx.navigation.compose

import android.content.Context

// Library copy moved out of the R8-merged androidx/navigation/compose/AppInitializer.kt, unchanged:
// kind 0 is navigation-compose's rememberNavController initializer, which builds the controller
// through the library's private createNavController. Not compiled (build-excluded.txt).
class AppInitializer(@JvmField val context: Context, @JvmField val kind: Int) {

    fun invoke(): Any? {
        when (kind) {
            0 -> {
                return createNavController(context)
            }
        }
    }
}
