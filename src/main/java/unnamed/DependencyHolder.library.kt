package unnamed

// Library copies moved out of the R8-merged unnamed.DependencyHolder: Firebase's component
// runtime (RestrictedComponentContainer: the declared-dependency checks), the installations
// SDK's PersistedInstallationEntry builder, appcompat's TooltipPopup set-up and Glide's
// EngineJobFactory. Left out of the build (build-excluded.txt): they are library internals, not
// API.

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.x_2
import com.bumptech.glide.load.engine.executor.GlideExecutor as TaskExecutor
import com.appsflyer.R
import com.bumptech.glide.util.pool.FactoryPools as ObjectPools
import ge.EventPublisher
import i.PooledJobFactory
import je.DeferredValue
import je.ValueProvider
import ld.ComponentSpec
import ld.ContainerRuntime
import ld.DependencyContainer
import ld.DependencySpec
import ld.GuardedPublisher
import ld.QualifiedType
import le.InstallationEntry
import le.RegistrationStatus
import z8.JobListener
import z8.ReleaseListener
import java.util.Collections

class DependencyHolder : DependencyContainer {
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
