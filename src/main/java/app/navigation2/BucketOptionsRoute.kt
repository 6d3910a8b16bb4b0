package app.navigation2

import androidx.navigation.NamedNavArgument

/**
 * Route "bucket_options": the order options of the basket.
 */
object BucketOptionsRoute : NavRoute("bucket_options") {
    override fun getParams(): List<NamedNavArgument> = emptyList()
}
