package content

import android.content.Context
import app.model5.ApiModel

/**
 * The titled-content component that CrashlyticsPlatform.show builds from the registered ApiModel,
 * with the [title] and [subtitle] it shows.
 */
class TitledContent(
    val api: ApiModel,
    val context: Context,
    val subtitle: String?,
    val title: String,
)
