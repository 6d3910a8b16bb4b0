/*
 * Implements LaunchComponentFactory by assembling trackers from dependencies taken out of the
 * injected providers. Before use, those providers are cast to concrete types such as
 * LazyResourceSource, NotificationModule and AppComponent, and a provider of another type makes
 * the cast throw ClassCastException. Each build method fetches its dependencies and passes each
 * one through Preconditions.checkNotNullFromComponent before constructing its result. The two
 * builders that use Firebase call FirebaseApp.initializeApp first, and both EventTracker builders
 * pass the same flowFactory through.
 */
package app.startup

import android.app.Application
import analytics2.LaunchComponentFactory
import analytics4.AnalyticsManager
import analytics5.EventTracker as SessionTracker
import analytics6.AppsFlyerAnalytics
import app.analytics3.CompositeTracker
import app.analytics4.DarkStairsAnalyticsTracker
import app.model5.ApiModel
import app.resources.LazyResourceSource
import app.resources.ResourceSource
import app.sync2.EventTracker
import di2.AppComponent
import io.ktor.client.HttpClient as NetworkClient
import com.google.firebase.FirebaseApp
import dagger.internal.Preconditions
import activity.ActivityWatcher
import firstlaunch.FirstLaunchRepository
import launch.LaunchRepositoryProvider
import startup.LaunchRepository
import modules.NotificationModule
import tracking.DefaultTracker

class StartupComponents(
    private val appComponentProvider: ApiModel,
    private val authStorageLazy: ResourceSource,
    private val dispatchersProvider: LaunchRepositoryProvider,
    private val application: Application,
    private val flowFactory: (analytics2.AnalyticsTracker) -> Unit,
) : LaunchComponentFactory {
    /**
     * Builds an EventTracker around an AnalyticsManager. The resource source is read twice: the
     * first result goes to EventTracker, and the second goes to AnalyticsManager.
     */
    override fun buildLaunchController(): EventTracker {
        val resources = authStorageLazy as LazyResourceSource
        val consumerSink = resources.getResource()
        Preconditions.checkNotNullFromComponent(consumerSink)
        val module = dispatchersProvider as NotificationModule
        val dispatcher = module.firstLaunchRepositoryProvider.get() as FirstLaunchRepository
        Preconditions.checkNotNullFromComponent(dispatcher)
        val eventTracker = module.activityWatcherProvider.get() as ActivityWatcher
        Preconditions.checkNotNullFromComponent(eventTracker)
        val authStorage = (appComponentProvider as AppComponent).authStore()
        Preconditions.checkNotNullFromComponent(authStorage)
        val authInteractionsProducer = resources.getResource()
        Preconditions.checkNotNullFromComponent(authInteractionsProducer)

        // AnalyticsManager gets the first-launch repository and the second resource, while the
        // ActivityWatcher and auth store go to EventTracker instead.
        val analytics = AnalyticsManager(application, dispatcher, authInteractionsProducer)
        return EventTracker(analytics, consumerSink, eventTracker, authStorage, flowFactory)
    }

    /**
     * Returns a CompositeTracker that pairs a DefaultTracker with an AppsFlyerAnalytics, which is
     * given the auth store and one resource from the lazy source.
     */
    override fun buildAuthComponent(): CompositeTracker {
        FirebaseApp.initializeApp(application)
        val authStorage = (appComponentProvider as AppComponent).authStore()
        Preconditions.checkNotNullFromComponent(authStorage)
        val consumerSink = (authStorageLazy as LazyResourceSource).getResource()
        Preconditions.checkNotNullFromComponent(consumerSink)

        val defaultTracker = DefaultTracker()
        val appsFlyer = AppsFlyerAnalytics(application, authStorage, consumerSink)

        return CompositeTracker(defaultTracker, appsFlyer)
    }

    /**
     * Builds an EventTracker whose tracker combines a DefaultTracker, a DarkStairsAnalyticsTracker
     * fed by the events HTTP client, and a SessionTracker.
     */
    override fun buildRemoteLaunchController(): EventTracker {
        FirebaseApp.initializeApp(application)

        val firebaseAndAppsFlyerTracker = LaunchRepository()
        val bufferLazy = (authStorageLazy as LazyResourceSource).getResource()
        Preconditions.checkNotNullFromComponent(bufferLazy)
        val component = appComponentProvider as AppComponent
        val createEventsImpl = component.eventsHttpClientProvider.get() as NetworkClient
        Preconditions.checkNotNullFromComponent(createEventsImpl)
        val eventTracker = (dispatchersProvider as NotificationModule).activityWatcherProvider.get() as ActivityWatcher
        Preconditions.checkNotNullFromComponent(eventTracker)
        val authStorage = component.authStore()
        Preconditions.checkNotNullFromComponent(authStorage)
        val defaultTracker = DefaultTracker()
        // The resource read once here goes both into this tracker and, below, into EventTracker as
        // its sink.
        val firstLaunchTracker = DarkStairsAnalyticsTracker(application, firebaseAndAppsFlyerTracker, bufferLazy, createEventsImpl)

        val compositeTracker = CompositeTracker(defaultTracker, firstLaunchTracker, SessionTracker())

        return EventTracker(compositeTracker, bufferLazy, eventTracker, authStorage, flowFactory)
    }

}
