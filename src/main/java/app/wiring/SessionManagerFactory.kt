package app.wiring

import android.app.Application
import android.content.Context
import activity.ActivityWatcher
import launch.LaunchRepositoryProvider
import dagger.internal.Preconditions
import app.contracts.ProviderGateway
import app.core.AppServices
import scope.CoroutineDispatchers
import startup.PushPermissionManager as TordeLixQuestion
import app.model5.ApiModel
import app.resources.LazyResourceSource
import app.resources.ResourceSource
import di2.AppComponent
import app.settings2.FeatureApi
import app.settings2.RemoteSettings
import auth.AuthStore

/**
 * Builds a TordeLixQuestion from values taken from the injected providers. A provider's type does
 * not always match its field name, so check it before swapping one.
 */
class SessionManagerFactory(
    private val scope: AppServices,
    private val dispatchers: ResourceSource,
    private val remoteSettings: FeatureApi,
    private val authStore: ApiModel,
    private val activityWatcher: LaunchRepositoryProvider,
    context: Application,
    ) : ProviderGateway {

    /**
     * Holds the Application instance, typed as Context.
     */
    private val context : Context = context

    /**
     * Each call asks the providers again and returns a new TordeLixQuestion.
     */
    override fun create(): TordeLixQuestion {

        val local0 = context
        val appContext: Context = local0
        val local1 = dispatchers
        val scope: CoroutineDispatchers = (local1 as LazyResourceSource).getResource()
        // Each provided value goes through Preconditions.checkNotNull before it is used.
        Preconditions.checkNotNull(scope)
        val local2 = remoteSettings
        val appApi: RemoteSettings = local2.remoteSettings()
        Preconditions.checkNotNull(appApi)
        val local3 = authStore
        val authStore: AuthStore = (local3 as AppComponent).authStore()
        Preconditions.checkNotNull(authStore)
        val local4 = activityWatcher

        val activityWatcher: ActivityWatcher = local4.activityWatcher()
        Preconditions.checkNotNull(activityWatcher)

        // The argument order differs from the order the values are fetched in. It must match
        // TordeLixQuestion's parameters: context, watcher, dispatchers, auth store, settings.
        return TordeLixQuestion(
            appContext,
            activityWatcher,
            scope,
            authStore,
            appApi
        )
    }
}
