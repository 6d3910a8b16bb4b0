package app.navigation2

import androidx.navigation.NamedNavArgument

/**
 * Route "bucket_comment": the courier comment of the basket.
 */
object BucketCommentRoute : NavRoute("bucket_comment") {
    override fun getParams(): List<NamedNavArgument> = emptyList()
}
