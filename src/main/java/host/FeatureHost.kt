package host

import android.content.Context

/**
 * The owner of the feature graph; its [context] is what a rebuilt graph is created with.
 */
interface FeatureHost {
    val context: Context
}
