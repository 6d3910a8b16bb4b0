// Library copies moved out of the R8-merged class app.core.AppServices (its app half stays in
// AppServices.kt): kotlin-reflect's error reporter, runtime source-element factory, SAM resolver
// storage and Java 8 parameter-name reader; kotlinx.coroutines' Job key; androidx.core's
// first-strong bidi heuristic; androidx.navigation's destination and navigator-name helpers;
// androidx.transition's view-flags access; ktor's JSON content-type matcher; WorkManager's
// work-info mapper; the push SDK's configuration reader; other library no-op callbacks and the
// R8 singleton fields. Lines kept verbatim; this file is not compiled (build-excluded.txt).
package app.core

import android.content.res.Resources
import android.util.Log
import android.view.View
import androidx.appcompat.widget.y_2
import cloud.galvenor.mobile_sdk.models.Configuration
import cloud.galvenor.mobile_sdk.repository.GalvenorDatabase
import cloud.galvenor.mobile_sdk.utils.c_2
import com.google.android.gms.internal.measurement.m4_2
import bidi.DirectionAlgorithm
import bidi.DirectionHeuristics
import callables.CallableDescriptorInfo
import callbacks.StateCallback
import collections.ResolverList
import common.MethodCache
import descriptors.ClassDescriptorInfo
import diagnostics.HierarchyErrorReporter
import elements.SourceElementFactory
import events.EventListener
import flows.FlowWrapper
import functions.Mapper
import handlers.IndexedHandler
import io.ktor.http.ContentTypeMatcher as ContentTypeFilter
import io.ktor.http.ContentType as ContentTypeInfo
import javamodel.JavaElement
import logging.SdkLogger
import matching.EqualityChecker
import androidx.navigation.NavDestination as Destination
import androidx.navigation.Navigator.Name as NavigatorLabel
import navigation.NavigatorRegistry
import persistence.QueryFlow
import persistence.SqlQuery
import pooling.ClearableSlot
import pooling.SlotPolicy
import pooling.SlotReleaser
import queries.QueryCallable
import reflection.ReflectClassUtil
import reflection.ReflectJavaElement
import runtime.RuntimeSourceElement
import app.store.dispatch.AudioSource
import storage.LockingStorage
import storage.StorageCache
import storage.StorageProvider
import tasks.ConfigurationTask
import unnamed.CodeOutlines

import java.lang.reflect.Field
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

import kotlin.coroutines.h_2

open class AppServices() : ContentTypeFilter,
    HierarchyErrorReporter,
    SourceElementFactory,
    h_2,
    StateCallback,
    Mapper,
    EventListener,
    EqualityChecker,
    SlotReleaser,
    DirectionAlgorithm {

    constructor(storageManager: StorageProvider, samWithReceiverResolvers: ResolverList) : this() {
        // storageManager must be a LockingStorage; any other implementation throws
        // ClassCastException.
        val lockingStorage = storageManager as LockingStorage
        StorageCache(lockingStorage, ConcurrentHashMap<Any, Any>(3, 1.0f, 2))
    }

    constructor(retryEventBus: y_2) : this()

    companion object {
        @JvmField
        var viewFlagsField: Field? = null

        @JvmField
        var viewFlagsFieldFetched: Boolean = false

        @JvmField
        var none: MethodCache? = null

        @Volatile
        lateinit var galvenorDb: GalvenorDatabase

        @JvmField
        val instance = AppServices()

        @JvmField
        val shared = AppServices()

        @JvmField
        val defaultInstance = AppServices()

        @JvmField
        val noOp = AppServices()

        @JvmField
        val empty = AppServices()

        @JvmField
        val standard = AppServices()

        @JvmField
        val basic = AppServices()

        @JvmField
        val plain = AppServices()

        @JvmField
        val simple = AppServices()

        @JvmField
        val zeroHandler = IndexedHandler(0)

        @JvmField
        val fourHandler = IndexedHandler(4)

        @JvmField
        val twoHandler = IndexedHandler(2)

        @JvmField
        val threeHandler = IndexedHandler(3)

        @JvmField
        val fiveHandler = IndexedHandler(5)

        @JvmField
        val defaultPolicy = SlotPolicy()

        @JvmField
        val oneHandler = IndexedHandler(1)

        @JvmField
        val main = AppServices()

        @JvmField
        val global = AppServices()

        // Reads parameter names through reflection looked up at runtime. The class is taken from
        // the Member object itself, so a Field, which has no getParameters, takes the same
        // fallback as a runtime without the reflection Parameter API.
        @JvmStatic
        @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
        fun parameterNamesOf(member: Member): MethodCache {
            val memberClass = member.javaClass
            val getParameters: Method
            try {
                getParameters = memberClass.getMethod("getParameters")
            } catch (e: NoSuchMethodException) {
                // Null method handles in the returned cache mean no parameter names are available.
                return MethodCache(null, 24, null)
            }
            // Parameter is loaded through the member's own class loader, so the getName handle
            // matches the class that getParameters returns.
            val parameterClass = ReflectClassUtil.classLoaderOf(memberClass)
                .loadClass("java.lang.reflect.Parameter")
            return MethodCache(getParameters, 24, parameterClass.getMethod("getName"))
        }


        @JvmStatic
        fun navigationDeepLink(graphFragment: String?): String =
            if (graphFragment != null) "android-app://androidx.navigation/" + graphFragment else ""

        @JvmStatic
        fun matchesArgumentPattern(current: String, patternString: String?): Boolean {
            if (current == patternString) {
                return true
            }
            // True when the whole string is enclosed in one balanced pair of parentheses
            var wrapped = false
            // An empty string is never wrapped, so it matches only by direct equality.
            if (current.isNotEmpty()) {
                var depth = 0
                var index = 0
                var balanced = true
                while (index < current.length) {
                    val ch = current[index]
                    if (index == 0 && ch != '(') {
                        balanced = false
                        break
                    }
                    if (ch == '(') {
                        depth++
                    } else if (ch == ')') {
                        depth--
                        if (depth == 0 && index != current.length - 1) {
                            balanced = false
                            break
                        }
                    }
                    index++
                }
                wrapped = balanced && depth == 0
            }
            if (wrapped) {
                val inner = current.substring(1, current.length - 1)
                // Only one level is removed: "((a))" is compared as "(a)".
                return inner.trim().toString() == patternString
            }
            return false
        }

        @JvmStatic
        fun resourceNameOf(context: Context, resId: Int): String =
            if (resId <= 0xFFFFFF) {
                // Too small to be a resource identifier
                resId.toString()
            } else {
                // Attempt to convert the resource identifier to corresponding resource name
                try {
                    // getResourceName returns the "package:type/entry" form; an id in range that
                    // is not defined falls back to the number.
                    context.resources.getResourceName(resId)
                } catch (e: Resources.NotFoundException) {
                    resId.toString()
                }
            }

        @JvmStatic
        fun asSequence(navDestination: Destination): Sequence<Destination> =
            generateSequence(navDestination) { it.parent }

        @JvmStatic
        fun navigatorNameOf(navigatorClass: Class<*>): String {
            // Names are cached per navigator class, so the annotation is read at most once for
            // each class once it resolves.
            val navigatorNames = NavigatorRegistry.annotationNames
            var name = navigatorNames[navigatorClass] as String?
            if (name == null) {
                val annotation = navigatorClass.getAnnotation(NavigatorLabel::class.java)
                name = annotation?.value
                // A missing annotation or an empty value throws IllegalArgumentException, and
                // nothing is cached for that class.
                require(hasText(name)) { "No @Navigator.Name annotation found for ${navigatorClass.simpleName}" }
                navigatorNames[navigatorClass] = name
            }
            return name!!
        }


        @JvmStatic
        fun hasText(text: String?) = !text.isNullOrEmpty()
    }

    /**
     * Never reports two values equal, not even the same instance.
     */
    override fun areEqual(first: Any?, second: Any?): Boolean = false

    override fun apply(input: Any?): Any? {
        val list = input as List<*>?
        var result: ArrayList<Any?>? = null
        if (list != null) {
            result = ArrayList(list.size)
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                CodeOutlines.checkElement(iterator.next())
                throw NullPointerException()
            }
        }
        return result
    }

    /**
     * Scans up to the first strong direction character. It returns 1 for left-to-right (including
     * LRE and LRO), 0 for right-to-left or Arabic (including RLE and RLO), and 2 when no strong
     * character is found within length, including when length is 0.
     */
    override fun checkRtl(length: Int, text: CharSequence): Int {
        val end = length + 0
        var result = 2
        var index = 0
        while (index < end && result == 2) {
            val directionality = Character.getDirectionality(text[index])
            val heuristic = DirectionHeuristics.defaultHeuristic
            result = when (directionality.toInt()) {
                0 -> 1
                1, 2 -> 0
                14, 15 -> 1
                16, 17 -> 0
                else -> 2
            }
            index++
        }
        return result
    }

    override fun contains(contentType: ContentTypeInfo): Boolean {
        if (contentType.match(ContentTypeInfo.Application.Json)) {
            return true
        }
        // Compare without parameters so that e.g. "application/x+json; charset=utf-8" matches
        val value = (if (!contentType.parameters.isEmpty()) ContentTypeInfo(contentType.contentType, contentType.contentSubtype) else contentType).toString()
        // Both checks are case-sensitive. "application/vnd.api+json" is accepted; "text/x+json" is
        // not.
        return value.startsWith("application/", false) && value.endsWith("+json", false)
    }

    override fun release(slot: ClearableSlot) {
        slot.clear()
    }

    override fun reportIncompleteHierarchy(descriptor: ClassDescriptorInfo, unresolvedSuperClasses: ArrayList<*>) {
        // Always throws, so any unresolved superclass stops processing of the descriptor.
        throw IllegalStateException(
            "Incomplete hierarchy for class " + descriptor.name + ", unresolved classes " + unresolvedSuperClasses
        )
    }

    override fun reportCannotInferVisibility(descriptor: CallableDescriptorInfo) {
        throw IllegalStateException("Cannot infer visibility for $descriptor")
    }

    override fun onReset() {}

    override fun onEvent(code: Int, payload: Any?) {}

    fun getConfiguration(): Configuration? =
        c_2.u.K(null, ConfigurationTask(this, 0)) as Configuration?

    fun observeConfiguration(): AudioSource {
        val flow: FlowWrapper = try {
            // Reading galvenorDb before it is assigned throws UninitializedPropertyAccessException.
            // That is a RuntimeException, so it is logged below and the fallback flow is returned.
            val database = galvenorDb
            val dao = database.configurationDao()
            // Selects only the row with the highest configurationId, i.e. the newest stored
            // configuration.
            val query = SqlQuery.acquire(0, "SELECT * FROM galvenor_configuration_table ORDER BY configurationId DESC LIMIT 1")
            val roomDatabase = dao.database
            // The table listed here is the one the query flow watches for changes.
            val tables = arrayOf("galvenor_configuration_table")
            val callable = QueryCallable(dao, 1, query)
            val queryFlow = QueryFlow(false, roomDatabase, tables, callable, null)
            FlowWrapper(queryFlow)
        } catch (e: RuntimeException) {
            SdkLogger.instance.error(this, "Error reading from database", e)
            FlowWrapper(1, null)
        }
        return m4_2.E0(flow)
    }

    fun onViewMoved(view: View, x: Int, y: Int) {}

    fun setViewVisibilityFlags(view: View, visibility: Int) {
        // The reflective lookup runs only once. The flag is set even when the field is missing, so
        // later calls skip the lookup and leave flags untouched.
        if (!viewFlagsFieldFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField!!.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            viewFlagsFieldFetched = true
        }
        val field = viewFlagsField
        if (field != null) {
            try {
                val flags = field.getInt(view)
                // Clears the bits in mask 0xC and ORs in the new value. For example, flags 0x4008
                // with visibility 4 become 0x4004. Bits of the visibility argument outside 0xC are
                // also ORed in.
                viewFlagsField!!.setInt(view, visibility or (flags and 0xc.inv()))
            } catch (e: IllegalAccessException) {
                // Flags stay unchanged when the field cannot be written
            }
        }
    }

    fun createSourceElement(javaElement: JavaElement): RuntimeSourceElement =
        RuntimeSourceElement(javaElement as ReflectJavaElement)
}
