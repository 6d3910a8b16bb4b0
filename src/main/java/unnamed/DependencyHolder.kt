package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.x_2
import bh.RemoteSettingsComponentImpl
import app.feedback.model.DislikeUseCase
import app.feedback.model.FeedbackSource
import app.feedback.model.GetFeedbackUseCase
import app.feedback.model.LikeUseCase
import com.bumptech.glide.load.engine.executor.GlideExecutor as TaskExecutor
import com.appsflyer.R
import app.effects.PaymentsDependencies
import feedback.OrderChatRepository
import com.bumptech.glide.util.pool.FactoryPools as ObjectPools
import app.bridge.ErrorComponentImpl
import app.bridge.ErrorDependencies
import app.factory.AddressComponentImpl
import app.factory.AddressDependencies
import app.coroutines.OrderChatUseCase
import ge.EventPublisher
import i.PooledJobFactory
import feedback2.OrderChatModel
import app.api.marker.ProfileDependencies
import je.DeferredValue
import je.ValueProvider
import app.core.PayUseCaseFactory
import app.core.PaymentsComponentImpl
import app.compat.AbstractStatementCache
import ld.ComponentSpec
import ld.ContainerRuntime
import ld.DependencyContainer
import ld.DependencySpec
import ld.GuardedPublisher
import ld.QualifiedType
import le.InstallationEntry
import le.RegistrationStatus
import app.settings2.RemoteSettingsDependencies
import app.model5.NetworkDependencies
import app.state.MainScreenComponentImpl
import app.state.MainScreenDependencies
import flow.MainScreenStateProviderImpl
import rj.OrderFeedbackModule
import di2.NetworkComponentImpl
import app.mainscreen.MainScreenModel
import kitchen.api.BasketDependencies
import kitchen.base.DelayedMessagesContainer
import kitchen.base.UnreadMessagesInteractor
import tips.OrderFeedbackModel
import app.di3.ResourceComponentImpl
import app.di3.ResourceDependencies
import app.factory2.MessagingComponentImpl
import app.factory2.MessagingDependencies
import wv.ProfileComponentImpl
import x5.NullChecks
import app.messages.InnerMessageInterceptorImpl
import app.di4.BasketComponentImpl
import z8.JobListener
import z8.ReleaseListener
import java.util.Collections

/**
 * The seven untyped fields mean different things depending on the constructor used. Each method
 * casts them to what its matching constructor stored. Calling a method on an instance from another
 * constructor fails with a cast or null error.
 */
class DependencyHolder : DependencyContainer {
    @JvmField var directSetTypes: Any? = null
    @JvmField var providerSetTypes: Any? = null
    @JvmField var publishedEvents: Any? = null
    @JvmField var delegate: Any? = null
    @JvmField var directTypes: Any? = null
    @JvmField var providerTypes: Any? = null
    @JvmField var deferredTypes: Any? = null

    /**
     * Copies the entry's seven properties into fields. build() reads them back from the same
     * slots.
     */
    constructor(entry: InstallationEntry) {
        providerSetTypes = entry.installationId
        directTypes = entry.registrationStatus
        publishedEvents = entry.authToken
        providerTypes = entry.refreshToken
        deferredTypes = entry.expiresInSecs
        directSetTypes = entry.tokenCreationEpochInSecs
        delegate = entry.errorDetails
    }

    override fun get(type: Class<*>): Any? {
        // Class lookups must be declared as direct dependencies. An undeclared type throws before
        // the delegate is asked.
        if (!(directTypes as Set<*>).contains(QualifiedType.of(type))) {
            val s = String.format("Attempting to request an undeclared dependency %s.", type)
            throw x_2(s, 5)
        }
        val instance = (delegate as DependencyContainer).get(type)
        // Every type other than EventPublisher returns the delegate's instance unchanged.
        if (type != EventPublisher::class.java) {
            return instance
        }
        val publisher = instance as EventPublisher
        return GuardedPublisher()
    }

    override fun getDeferred(qualified: QualifiedType): DeferredValue {
        // Each kind is checked against its own set, so a type declared as direct is not thereby
        // allowed as Deferred, Set or Provider.
        if (!(deferredTypes as Set<*>).contains(qualified)) {
            throw x_2(String.format("Attempting to request an undeclared dependency Deferred<%s>.", qualified), 5)
        }
        return (delegate as DependencyContainer).getDeferred(qualified)
    }

    override fun setOf(qualified: QualifiedType): Set<*> {
        if (!(directSetTypes as Set<*>).contains(qualified)) {
            throw x_2(String.format("Attempting to request an undeclared dependency Set<%s>.", qualified), 5)
        }
        return (delegate as DependencyContainer).setOf(qualified)
    }

    override fun get(qualified: QualifiedType): Any? {
        if (!(directTypes as Set<*>).contains(qualified)) {
            throw x_2(String.format("Attempting to request an undeclared dependency %s.", qualified), 5)
        }
        return (delegate as DependencyContainer).get(qualified)
    }

    override fun getProvider(type: Class<*>): ValueProvider {
        // Delegates to the qualified overload, so the Provider declaration rules apply unchanged.
        val provider = getProvider(QualifiedType.of(type))
        return provider
    }

    override fun setOfProvider(qualified: QualifiedType): ValueProvider {
        if (!(providerSetTypes as Set<*>).contains(qualified)) {
            throw x_2(String.format("Attempting to request an undeclared dependency Provider<Set<%s>>.", qualified), 5)
        }
        return (delegate as DependencyContainer).setOfProvider(qualified)
    }

    override fun getProvider(qualified: QualifiedType): ValueProvider {
        if (!(providerTypes as Set<*>).contains(qualified)) {
            throw x_2(String.format("Attempting to request an undeclared dependency Provider<%s>.", qualified), 5)
        }
        return (delegate as DependencyContainer).getProvider(qualified)
    }

    /**
     * Only the entry-built holder is valid here. registrationStatus, expiresInSecs and
     * tokenCreationEpochInSecs are required; the rest may be null. With all three absent the
     * message is "Missing required properties: registrationStatus expiresInSecs
     * tokenCreationEpochInSecs".
     */
    fun build(): InstallationEntry {
        var missing = ""
        if (directTypes == null) {
            missing = " registrationStatus"
        }
        if (deferredTypes == null) {
            missing += " expiresInSecs"
        }
        if (directSetTypes == null) {
            missing = Texts.concat(missing, " tokenCreationEpochInSecs")
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        val entry = InstallationEntry(
            providerSetTypes as String?,
            directTypes as RegistrationStatus?,
            publishedEvents as String?,
            providerTypes as String?,
            deferredTypes as Long?,
            directSetTypes as Long?,
            delegate as String?
        )
        return entry
    }

    fun getDeferred(type: Class<*>): DeferredValue {
        val deferred = getDeferred(QualifiedType.of(type))
        return deferred
    }

    /**
     * Needs the order-chat constructor. network must be a NetworkComponentImpl, messaging a
     * MessagingComponentImpl, and resources a ResourceComponentImpl, or the casts throw.
     */
    fun createOrderChatModel(): OrderChatModel {
        val httpClient = (providerTypes as NetworkComponentImpl).httpClient()
        NullChecks.fromComponent(httpClient)
        val repository = OrderChatRepository(httpClient)
        val useCase = OrderChatUseCase(repository)
        val messageSender = (deferredTypes as MessagingComponentImpl).innerMessageInterceptorProvider.get() as InnerMessageInterceptorImpl
        NullChecks.fromProvides(messageSender)
        val delayedMessagesContainer = (deferredTypes as MessagingComponentImpl).delayedMessagesContainerProvider.get() as DelayedMessagesContainer
        NullChecks.fromComponent(delayedMessagesContainer)
        val resourceProvider = (directSetTypes as ResourceComponentImpl).resourceProvider()
        NullChecks.fromComponent(resourceProvider)
        // orderId and parentAction are cast to non-null String, so a null passed to the
        // constructor throws here.
        val orderId = providerSetTypes as String
        val parentAction = publishedEvents as String
        return OrderChatModel(orderId, parentAction, resourceProvider, delayedMessagesContainer, messageSender, useCase)
    }

    /**
     * Needs the main-screen constructor. Each dependency is cast to its concrete component
     * implementation, and each fetched value is null-checked before use.
     */
    fun createMainScreenModel(): MainScreenModel {
        val profileDataInteractor = (directTypes as ProfileComponentImpl).profileDataInteractor()
        NullChecks.fromComponent(profileDataInteractor)
        val unreadMessagesInteractor = (deferredTypes as MessagingComponentImpl).unreadMessagesInteractorProvider.get() as UnreadMessagesInteractor
        NullChecks.fromComponent(unreadMessagesInteractor)
        val basketInteractor = (providerTypes as BasketComponentImpl).basketInteractor()
        NullChecks.fromComponent(basketInteractor)
        val addressInteractor = (directSetTypes as AddressComponentImpl).addressInteractor()
        NullChecks.fromComponent(addressInteractor)
        val remoteSettings = (providerSetTypes as RemoteSettingsComponentImpl).remoteSettings()
        NullChecks.fromComponent(remoteSettings)
        val mainScreenStateUpdaterProvider = (publishedEvents as MainScreenComponentImpl).mainScreenStateProviderImplProvider.get() as MainScreenStateProviderImpl
        NullChecks.fromProvides(mainScreenStateUpdaterProvider)
        return MainScreenModel(
            addressInteractor,
            basketInteractor,
            unreadMessagesInteractor,
            mainScreenStateUpdaterProvider,
            profileDataInteractor,
            remoteSettings
        )
    }

    /**
     * Needs the order-feedback constructor. There, providerTypes holds the FeedbackSource and
     * publishedEvents the feedback dependencies, which must be an AbstractStatementCache.
     */
    fun createOrderFeedbackModel(): OrderFeedbackModel {
        val orderId = providerSetTypes as String
        val source = providerTypes as FeedbackSource
        val paymentsUseCase = (deferredTypes as PaymentsComponentImpl).paymentsUseCase()
        NullChecks.fromComponent(paymentsUseCase)
        val payUseCaseFactory = (deferredTypes as PaymentsComponentImpl).payUseCaseFactoryProvider.get() as PayUseCaseFactory
        NullChecks.fromComponent(payUseCaseFactory)
        val errorSender = (directSetTypes as ErrorComponentImpl).errorSender()
        val likeUseCase = (publishedEvents as AbstractStatementCache).likeUseCaseProvider.get() as LikeUseCase
        NullChecks.fromComponent(likeUseCase)
        val dislikeUseCase = (publishedEvents as AbstractStatementCache).dislikeUseCaseProvider.get() as DislikeUseCase
        NullChecks.fromComponent(dislikeUseCase)
        val getFeedbackUseCase = (publishedEvents as AbstractStatementCache).getFeedbackUseCaseProvider.get() as GetFeedbackUseCase
        NullChecks.fromComponent(getFeedbackUseCase)
        return OrderFeedbackModel(
            orderId,
            source,
            paymentsUseCase,
            payUseCaseFactory,
            errorSender,
            likeUseCase,
            dislikeUseCase,
            getFeedbackUseCase
        )
    }

    /**
     * Rejecting null here keeps build() from failing on registrationStatus once this has been set.
     */
    fun setRegistrationStatus(status: RegistrationStatus?) {
        if (status == null) {
            throw NullPointerException("Null registrationStatus")
        }
        directTypes = status
    }

    /**
     * Builds the declaration sets that the get, getDeferred, setOf and provider methods check
     * before delegating to the runtime.
     */
    constructor(spec: ComponentSpec, runtime: ContainerRuntime?) {
        val direct = HashSet<QualifiedType>()
        val provider = HashSet<QualifiedType>()
        val deferred = HashSet<QualifiedType>()
        val directSet = HashSet<QualifiedType>()
        val providerSet = HashSet<QualifiedType>()
        // Sort each declared dependency by injection kind and whether it is a set
        for (dependency in spec.dependencies as Set<DependencySpec>) {
            val injection = dependency.injection
            val type = dependency.type
            val qualified = dependency.qualified
            // injection 0 goes to direct, or directSet when type is 2. injection 2 is always
            // deferred, whatever the type. Any other injection goes to provider, or providerSet
            // when type is 2.
            if (injection == 0) {
                if (type == 2) {
                    directSet.add(qualified)
                    continue
                }
                direct.add(qualified)
                continue
            }
            if (injection == 2) {
                deferred.add(qualified)
                continue
            }
            if (type == 2) {
                providerSet.add(qualified)
                continue
            }
            provider.add(qualified)
        }
        val events = spec.publishedEvents
        // Declaring any published event makes EventPublisher a direct dependency, so
        // get(EventPublisher) passes the check.
        if (!events.isEmpty()) {
            direct.add(QualifiedType.of(EventPublisher::class.java))
        }
        // Unmodifiable views stop callers from widening the declarations after construction.
        directTypes = Collections.unmodifiableSet(direct)
        providerTypes = Collections.unmodifiableSet(provider)
        deferredTypes = Collections.unmodifiableSet(deferred)
        directSetTypes = Collections.unmodifiableSet(directSet)
        providerSetTypes = Collections.unmodifiableSet(providerSet)
        publishedEvents = events
        delegate = runtime
    }

    /**
     * Sets up a tooltip view and its window parameters. Only the platform's own types are stored,
     * and no dependency lookup applies.
     */
    constructor(context: Context) {
        directSetTypes = WindowManager.LayoutParams()
        providerSetTypes = Rect()
        publishedEvents = IntArray(2)
        delegate = IntArray(2)
        directTypes = context
        // Inflated without a parent, so the root's layout params are not applied. The window
        // params below set the size instead.
        val view = LayoutInflater.from(context).inflate(R.layout.abc_tooltip, null)
        providerTypes = view
        deferredTypes = view.findViewById<View>(R.id.message) as TextView?
        (directSetTypes as WindowManager.LayoutParams).setTitle(DependencyHolder::class.java.simpleName)
        (directSetTypes as WindowManager.LayoutParams).packageName = (directTypes as Context).packageName
        val params = directSetTypes as WindowManager.LayoutParams
        // Standard WindowManager values: 1002 is an application panel, -2 is WRAP_CONTENT for
        // width and height, and -3 is a translucent pixel format.
        params.type = 1002
        params.width = -2
        params.height = -2
        params.format = -3
        params.windowAnimations = R.style.Animation_AppCompat_Tooltip
        // 24 is FLAG_NOT_FOCUSABLE (8) plus FLAG_NOT_TOUCHABLE (16), so the tooltip neither takes
        // focus nor receives touches.
        params.flags = 24
    }

    constructor(
        messaging: MessagingDependencies?,
        profile: ProfileDependencies?,
        address: AddressDependencies?,
        basket: BasketDependencies?,
        mainScreen: MainScreenDependencies?,
        remoteSettings: RemoteSettingsDependencies?
    ) {
        // The holder is its own delegate. createMainScreenModel reads the fields directly.
        delegate = this
        directTypes = profile
        deferredTypes = messaging
        providerTypes = basket
        directSetTypes = address
        providerSetTypes = remoteSettings
        publishedEvents = mainScreen
    }

    constructor(
        module: OrderChatModule?,
        network: NetworkDependencies?,
        resources: ResourceDependencies?,
        messaging: MessagingDependencies?,
        orderId: String?,
        parentAction: String?
    ) {
        // The holder is its own delegate. createOrderChatModel reads these slots.
        delegate = this
        directTypes = module
        providerTypes = network
        deferredTypes = messaging
        directSetTypes = resources
        providerSetTypes = orderId
        publishedEvents = parentAction
    }

    constructor(
        module: OrderFeedbackModule?,
        payments: PaymentsDependencies?,
        errors: ErrorDependencies?,
        feedback: FeedbackDependencies?,
        orderId: String?,
        source: FeedbackSource?
    ) {
        // The holder is its own delegate. createOrderFeedbackModel reads these slots.
        delegate = this
        directTypes = module
        providerSetTypes = orderId
        providerTypes = source
        deferredTypes = payments
        directSetTypes = errors
        publishedEvents = feedback
    }

    constructor(
        diskCacheExecutor: TaskExecutor?,
        sourceExecutor: TaskExecutor?,
        unlimitedSourceExecutor: TaskExecutor?,
        animationExecutor: TaskExecutor?,
        jobListener: JobListener?,
        releaseListener: ReleaseListener?
    ) {
        // delegate is a pool built with 150 and a factory that receives this holder, so the
        // factory can read the executors and listeners stored below.
        delegate = ObjectPools.threadSafe(150, PooledJobFactory(this))
        directTypes = diskCacheExecutor
        providerTypes = sourceExecutor
        deferredTypes = unlimitedSourceExecutor
        directSetTypes = animationExecutor
        providerSetTypes = jobListener
        publishedEvents = releaseListener
    }
}
