/*
 * Builds a ProfileEditViewModel by pulling its dependencies out of the injected APIs. Each API is
 * cast to a concrete component type, and values taken from components are null-checked before use.
 * The icon controller and the image encoder are built new on every create() call.
 */
package app.profile2

import android.content.Context
import appicon.AppIconController
import appid.AppIdApi
import dagger.internal.Preconditions
import app.theme.AppIconModifier
import app.theme.AppIconRepository
import app.media.UriImageEncoder
import app.cache.KeyedBucketStore as ImageVideoUriBroadcaster
import mediadi.MediaApi
import mediadi.MediaComponent
import app.api.marker.SerializableMarker as ProfileDataApi
import profile.ProfileDataApiImpl
import app.profileedit.ProfileEditViewModel

class ProfileScreenFactory(
    val profileProvider: ProfileDataApi,
    val broadcasterProvider: MediaApi,
    val themeProvider: ThemeApi,
    val appIdApi: AppIdApi,
    val context: Context,
) : ProfileScreenCreator {

    override fun create(): ProfileEditViewModel {

        // Requires profileProvider to be a ProfileDataApiImpl; any other implementation makes this
        // cast throw ClassCastException.
        val profileDataInteractor =
            (profileProvider as ProfileDataApiImpl).getProfileDataInteractor()
        // Uses Dagger's null check, so a null interactor fails here rather than inside the view
        // model.
        Preconditions.checkNotNullFromComponent(profileDataInteractor)

        val mediaComponent = broadcasterProvider as MediaComponent

        // A new get() is made on each create(), and the result must be a KeyedBucketStore or the
        // cast throws.
        val broadcaster =
            mediaComponent.broadcasterProvider.get() as ImageVideoUriBroadcaster
        Preconditions.checkNotNullFromProvides(broadcaster)

        // Takes the media component's application context, not the factory's own context.
        val imageProcessing =
            UriImageEncoder(mediaComponent.context.applicationContext)

        // Repository and modifier share the factory's context, and the modifier also receives
        // appIdApi.name.
        val appIconUseCase = AppIconController(
            AppIconRepository(context),
            AppIconModifier(
                context,
                appIdApi.name
            )
        )

        val themeInteractor =
            (themeProvider as ThemeComponent).themeInteractor()
        Preconditions.checkNotNullFromComponent(themeInteractor)

        return ProfileEditViewModel(
            profileDataInteractor,
            broadcaster,
            imageProcessing,
            appIconUseCase,
            themeInteractor,
        )
    }
}
