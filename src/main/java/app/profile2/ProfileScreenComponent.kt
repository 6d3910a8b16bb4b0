package app.profile2

import android.content.Context
import app.api.marker.SerializableMarker
import app.navigation2.getFeature
import appid.AppIdApi
import javax.inject.Provider
import mediadi.MediaComponent
import session.SessionFactory
import session.SessionSource

/**
 * Builds the profile screen feature (ProfileScreenFactory, registered in ServiceModule) from the
 * features it needs: the profile data, the session feature's image channels (the same store the
 * camera hands picked images to), the theme held by the storage feature, and the application id
 * the app runs under.
 */
object ProfileScreenComponent {

    operator fun invoke(context: Context): ProfileScreenFactory {
        val session = getFeature<SessionSource>() as SessionFactory
        val storage = getFeature<StorageAccess>() as StorageProvider
        return ProfileScreenFactory(
            getFeature<SerializableMarker>(),
            MediaComponent(session.context, session.provider),
            ThemeComponent(Provider { storage.getStorage() }),
            object : AppIdApi {
                override val name: String = context.packageName
            },
            context,
        )
    }
}
