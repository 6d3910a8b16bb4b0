package app.stories

import android.content.Context
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult

class ResultChecker(val context: Context) : StoriesChecker {

    // Loads the image once and reports whether the request succeeded.
    override suspend fun checkLoadResult(pid: String): Boolean {
        val mediaParams =
            ImageRequest.Builder(context).apply {
                data(pid)
                allowHardware(false)
            }
                .build()
        val layoutParams =
            ImageLoader.Builder(context).apply {
                respectCacheHeaders(false)
            }
                .build()
        // Success means execute returns a SuccessResult; every other result type, failures included,
        // yields false.
        return layoutParams.execute(mediaParams) is SuccessResult
    }
}
