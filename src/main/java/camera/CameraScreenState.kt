/*
 * Camera screen state: a loading flag and a nullable image or video Uri.
 */
package camera

import android.net.Uri

data class CameraScreenState(
    val isLoading: Boolean,
    val imageVideoUri: Uri?
)
