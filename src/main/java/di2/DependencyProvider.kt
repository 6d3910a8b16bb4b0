/*
 * One provider class serves several bindings: providerId decides what get() builds, and the four
 * untyped Provider dependencies are cast to different types in each case. The order of the
 * dependencies at construction must therefore match the chosen case. Each call to get() builds a
 * new object, and nothing is cached here. Ids 0 to 3 build an HttpClient, a PushGateway, a push
 * handler and a MapRemoteSource, and any other id builds a RegistrationRepositoryImpl.
 */
package di2

import scope.CoroutineDispatchers
import android.content.Context
import app.device.DeviceInfo
import app.map.MapRemoteSource
import app.model5.ApiModel
import app.nav.MultiCaseLambda
import app.resources.LazyResourceSource
import app.resources.ResourceSource
import app.serialization.NetworkPrefs
import auth.AuthStore
import io.ktor.client.HttpClient
import javax.inject.Provider
import events.EventSender
import app.analytics2.PushModule
import internal.provider.ProviderBase
import pushapi.PushReceiver
import push.PushGateway
import app.push.PushReceiverImpl as PushHandler
import registration.RegistrationRepositoryImpl

internal class DependencyProvider(
    private val dependencyOne: Provider<*>,
    private val dependencyTwo: Provider<*>,
    private val dependencyThree: Provider<*>,
    private val dependencyFour: Provider<*>,
    private val providerId: Int
) : ProviderBase {

    override fun get(): Any {
        return when (providerId) {
            // Here the dependencies arrive as auth store, URL prefs, event sender and context,
            // which is not the order that MultiCaseLambda receives them in below.
            0 -> {
                val authStore = dependencyOne.get() as AuthStore
                val urlInteractor = dependencyTwo.get() as NetworkPrefs
                val errorSender = dependencyThree.get() as EventSender
                val context = dependencyFour.get() as Context

                val deviceDeviceDataProvider = DeviceInfo(context)
                // The client is configured by MultiCaseLambda kind 8, which reads its captures as
                // device info, URL settings, auth store and error sender, in that order.
                val configure = MultiCaseLambda(deviceDeviceDataProvider, urlInteractor, authStore, errorSender, 8)
                // The builder block hands its HttpClientConfig receiver to configure, so all
                // client setup happens inside that lambda.
                HttpClient { configure.invoke(this) }
            }
            1 -> {
                val context = dependencyOne.get() as Context
                val pushReceiver = dependencyTwo.get() as PushReceiver
                val resourceSource = dependencyThree.get() as ResourceSource
                val apiModel = dependencyFour.get() as ApiModel

                PushGateway(
                    PushModule(),
                    PushModule(),
                    apiModel,
                    context
                )
            }
            2 -> {
                val context = dependencyOne.get() as Context
                // The second dependency must be a Class object, or this cast throws
                // ClassCastException.
                val mainActivityClass = dependencyTwo.get() as Class<*>
                val apiModel = dependencyThree.get() as ApiModel
                val lazyResourceSource = dependencyFour.get() as ResourceSource

                // The fourth dependency is typed as ResourceSource, but it must really be a
                // LazyResourceSource, or this cast throws ClassCastException.
                PushHandler(
                    context,
                    mainActivityClass,
                    apiModel.app(),
                    (lazyResourceSource as LazyResourceSource).getResource(),
                    apiModel.picasso()
                )

            }
            3 -> {
                // All three clients share one type, so only their position tells them apart, and
                // no check catches swapped providers.
                val daDataHttpClient = dependencyOne.get() as HttpClient
                val yandexHttpClient = dependencyTwo.get() as HttpClient
                val kitchenHttpClient = dependencyThree.get() as HttpClient
                val coroutineDispatchers = dependencyFour.get() as CoroutineDispatchers

                MapRemoteSource(
                    daDataHttpClient,
                    yandexHttpClient,
                    kitchenHttpClient,
                    coroutineDispatchers
                )
            }
            else  -> {
                // Any id outside 0 to 3, negative ones included, falls through to this case.
                val httpClient = dependencyOne.get() as HttpClient
                val authStore = dependencyTwo.get() as AuthStore
                val coroutineDispatchers = dependencyThree.get() as CoroutineDispatchers
                val deviceDeviceDataProvider = dependencyFour.get() as DeviceInfo

                RegistrationRepositoryImpl(
                    httpClient,
                    authStore,
                    coroutineDispatchers,
                    deviceDeviceDataProvider
                )
            }
        }
    }
}
