package app.navigation2

import androidx.navigation.NamedNavArgument

/**
 * Route "bucket_address": the delivery address step of the basket.
 */
object BucketAddressRoute : NavRoute("bucket_address") {
    override fun getParams(): List<NamedNavArgument> = emptyList()
}
