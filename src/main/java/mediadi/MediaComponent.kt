package mediadi

import android.content.Context
import javax.inject.Provider

/**
 * Component of the media feature: the context it was built with and the provider of the uri
 * broadcaster (app.cache.KeyedBucketStore) that hands picked images to the screens. Each get()
 * reads the provider again, so scoping is up to the provider the graph passes in.
 */
class MediaComponent(
    @JvmField val context: Context,
    @JvmField val broadcasterProvider: Provider<*>,
) : MediaApi
