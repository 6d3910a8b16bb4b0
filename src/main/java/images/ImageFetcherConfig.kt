package images

import android.content.Context

/**
 * What an [ImageFetcher] loads with: the application context, so no screen is held.
 */
class ImageFetcherConfig(val context: Context)
