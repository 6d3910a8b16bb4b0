/*
 * Packs many unrelated one-argument functions into one class. The index passed to the constructor
 * picks which branch of invoke runs, and the companion object keeps one shared instance for each
 * index from 0 to 29. The branches cover image state, color adjustment, HTTP pipeline setup, JSON
 * settings, case-insensitive key conversion, entry and pair formatting, and reflection helpers for
 * types, descriptors and signature text. Each branch casts its argument to the type it expects, so
 * an argument of the wrong type makes the cast throw.
 */
package app.content

import app.window.ColorDefaults
import reflect.descriptors.ClassCache
import reflect.descriptors.ReflectClass
import reflect.descriptors.ReflectPackage
import reflect.descriptors.ReflectRenderer
import reflect.descriptors.ReflectType
import reflect.descriptors.SignatureMapper
import b2.ColorValue
import kotlinx.serialization.json.JsonBuilder as JsonSettings
import io.ktor.client.HttpClient as HttpClientCore
import eh.EmptyItemList
import ff.EngineConfig
import gi.CallableDescriptor
import gi.FunctionDescriptor
import gi.PropertyDescriptor
import gi.ValueParameter
import app.screen.contract.DescriptorRenderer
import hj.CallableTypes
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import ji.ValueParameterImpl
import kotlin.jvm.internal.Lambda
import lf.ValueBox
import mi.JvmDescriptors
import app.client.pipeline.PipelineInterceptor
import app.client.pipeline.ResponseInterceptor
import httpclient.RequestPhases
import okhttp3.OkHttpClient
import pf.ResponsePhases
import uf.RequestOptions
import io.ktor.util.CaseInsensitiveString as CaseInsensitiveKey
import wf.KeyValueEntry
import app.profile3.TextKeys
import yh.TypeFactory

/** Several single-argument lambdas in one class; [index] selects the body that runs. */
class ProxyLambda(
    @JvmField val index: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Builds a type for the class through ClassCache and TypeFactory with empty lists. Index 16
     * passes false as the third argument and every other index passes true; invoke reaches this
     * method only from 16 and 18.
     */
    fun classToType(type: Class<*>): ReflectType {
        when (index) {
            16 -> {
                val classifier = ClassCache.classFor(type)
                val empty = EmptyItemList.INSTANCE
                return TypeFactory.createType(classifier, empty, false, empty)
            }

            else -> {
                val classifier = ClassCache.classFor(type)
                val empty = EmptyItemList.INSTANCE
                return TypeFactory.createType(classifier, empty, true, empty)
            }
        }
    }

    /**
     * Both branches render the parameter's type the same way, so 25 and 26 give equal text. A null
     * parameter makes the cast to ValueParameterImpl throw.
     */
    fun typeText(parameter: ValueParameter?): CharSequence {
        when (index) {
            25 -> {
                val type = (parameter as ValueParameterImpl).type
                return ReflectRenderer.renderType(type)
            }

            else -> {
                val type = (parameter as ValueParameterImpl).type
                return ReflectRenderer.renderType(type)
            }
        }
    }

    /**
     * Index 10 unwraps a CaseInsensitiveKey key to its content. Any other index treats the key as
     * a String and wraps it with TextKeys.caseInsensitive. The value is passed on unchanged.
     */
    fun entryToItem(entry: Map.Entry<*, *>): KeyValueEntry {
        when (index) {
            10 -> return KeyValueEntry((entry.key as CaseInsensitiveKey).content, entry.value)
            else -> return KeyValueEntry(TextKeys.caseInsensitive(entry.key as String), entry.value)
        }
    }

    /**
     * Any index outside 0 to 28, including 29, falls through to the callable parameter type branch
     * at the end.
     */
    override fun invoke(p: Any?): Any? {
        return when (index) {

            0 -> {
                return (p as ImageState)
            }

            1 -> {
                val value = (p as ColorValue).value
                // Wraps the result of a_2.l, applied to ColorDefaults.BASE and the input's value,
                // in a new ColorValue.
                ColorValue(androidx.compose.ui.graphics.a_2.l(ColorDefaults.BASE, value))
            }

            2 -> {
                val client = p as HttpClientCore
                // Adds one interceptor at the request TRANSFORM phase and two at the response
                // TRANSFORM phase. Ktor runs the interceptors of one phase in the order they are
                // added, so ResponseInterceptor runs before PipelineInterceptor(4).
                client.requestPipeline.intercept(RequestPhases.TRANSFORM, PipelineInterceptor(3, null))
                val phase = ResponsePhases.TRANSFORM
                val interceptor = ResponseInterceptor(null)
                val responsePipeline = client.responsePipeline
                responsePipeline.intercept(phase, interceptor)
                responsePipeline.intercept(phase, PipelineInterceptor(4, null))
                Unit
            }

            3 -> {
                // Indexes 3, 5 and 8 only check the argument's type and return Unit, leaving the
                // configuration as it is.
                p as EngineConfig
                Unit
            }

            4 -> {
                // Throws on a null argument; any other value gives Unit.
                p!!
                Unit
            }

            5 -> {
                p as OkHttpClient
                Unit
            }

            6 -> {
                (p as ValueBox).value.toString()
            }

            7 -> {
                val (key, value) = p as Pair<String, Any?>
                // A null value drops the separator: ("q", 3) gives "q=3", and ("flag", null) gives
                // "flag".
                value?.let { "$key=$it" } ?: key
            }

            8 -> {
                p as RequestOptions
                Unit
            }

            9 -> {
                // With these settings, defaults are encoded, NaN and infinities can be written,
                // and maps with non-primitive keys are written as flat key-value arrays.
                val tagsCfg = p as JsonSettings
                tagsCfg.encodeDefaults = true
                tagsCfg.isLenient = true
                tagsCfg.allowSpecialFloatingPointValues = true
                tagsCfg.allowStructuredMapKeys = true
                tagsCfg.prettyPrint = false
                tagsCfg.useArrayPolymorphism = false
                Unit
            }

            10 -> {
                // Indexes 10 and 11 share entryToItem, which picks the key conversion from index.
                entryToItem(p as Map.Entry<*, *>)
            }

            11 -> {
                entryToItem(p as Map.Entry<*, *>)
            }

            // Indexes 12 and 13 go in opposite directions: 12 unwraps a case-insensitive key to
            // its content, and 13 wraps a String.
            12 -> {
                (p as CaseInsensitiveKey).content
            }

            13 -> {
                TextKeys.caseInsensitive(p as String)
            }

            14 -> {
                // Indexes 14 and 15 accept a Throwable and always return null.
                p as Throwable
                null
            }

            15 -> {
                p as Throwable
                null
            }

            16 -> {
                classToType(p as Class<*>)
            }

            17 -> {
                p as Class<*>
                // Ignores the class and returns a fresh, empty map on each call, so no two calls
                // share one.
                ConcurrentHashMap<Any, Any>()
            }

            18 -> {
                classToType(p as Class<*>)
            }

            19 -> {
                ReflectClass(p as Class<*>)
            }

            20 -> {
                ReflectPackage(p as Class<*>)
            }

            21 -> {
                // Gives the descriptor of the method's return type, not of the method itself.
                JvmDescriptors.descriptorOf((p as Method).returnType)
            }

            22 -> {
                // Indexes 22 and 27 return the same descriptor for the same class.
                val type = p as Class<*>
                val s: String
                when (index) {
                    22 -> s = JvmDescriptors.descriptorOf(type)
                    else -> s = JvmDescriptors.descriptorOf(type)
                }
                s
            }

            23 -> {
                // The result is the rendered descriptor, then " | ", then the mapped function
                // signature as text.
                val descriptor = p as FunctionDescriptor
                "${DescriptorRenderer.DEFAULT.render(descriptor)} | ${SignatureMapper.mapFunction(descriptor).asString()}"
            }

            24 -> {
                // Uses the same layout as 23, but the right side is the mapped property's
                // asDescriptor form.
                val descriptor = p as PropertyDescriptor
                "${DescriptorRenderer.DEFAULT.render(descriptor)} | ${SignatureMapper.mapProperty(descriptor).asDescriptor()}"
            }

            25 -> {
                typeText(p as ValueParameter?)
            }

            26 -> {
                typeText(p as ValueParameter?)
            }

            27 -> {
                val type = p as Class<*>
                val s: String
                when (index) {
                    22 -> s = JvmDescriptors.descriptorOf(type)
                    else -> s = JvmDescriptors.descriptorOf(type)
                }
                s
            }

            28 -> {
                // Primitive and object arrays are printed with contentToString, so a key ids
                // holding intArrayOf(1, 2) gives "ids=[1, 2]" rather than the array's identity.
                // Other values use toString.
                val (key, value) = p as Map.Entry<String, Any>
                "$key=${
                    when (value) {
                        is BooleanArray -> value.contentToString()
                        is CharArray -> value.contentToString()
                        is ByteArray -> value.contentToString()
                        is ShortArray -> value.contentToString()
                        is IntArray -> value.contentToString()
                        is FloatArray -> value.contentToString()
                        is LongArray -> value.contentToString()
                        is DoubleArray -> value.contentToString()
                        is Array<*> -> value.contentToString()
                        else -> value.toString()
                    }
                }"
            }

            else -> {
                CallableTypes.parameterTypeOf(p as CallableDescriptor)
            }
        }
    }

    /**
     * Each constant is the shared instance for its index, and its behavior is the invoke branch
     * with that number.
     */
    companion object {
        @JvmField public val IDENTITY_STATE: ProxyLambda = ProxyLambda(0);

        @JvmField public val COLOR_ADJUST: ProxyLambda = ProxyLambda(1);

        @JvmField public val PIPELINE_SETUP: ProxyLambda = ProxyLambda(2);

        @JvmField public val EMPTY_ENGINE_CONFIG: ProxyLambda = ProxyLambda(3);

        @JvmField public val EMPTY_BLOCK: ProxyLambda = ProxyLambda(4);

        @JvmField public val EMPTY_OKHTTP_CONFIG: ProxyLambda = ProxyLambda(5);

        @JvmField public val VALUE_TO_STRING: ProxyLambda = ProxyLambda(6);

        @JvmField public val PAIR_TO_STRING: ProxyLambda = ProxyLambda(7);

        @JvmField public val EMPTY_REQUEST_OPTIONS: ProxyLambda = ProxyLambda(8);

        @JvmField public val JSON_SETTINGS: ProxyLambda = ProxyLambda(9);

        @JvmField public val KEY_ENTRY_TO_ITEM: ProxyLambda = ProxyLambda(10);

        @JvmField public val STRING_ENTRY_TO_ITEM: ProxyLambda = ProxyLambda(11);

        @JvmField public val KEY_TO_CONTENT: ProxyLambda = ProxyLambda(12);

        @JvmField public val CONTENT_TO_KEY: ProxyLambda = ProxyLambda(13);

        @JvmField public val IGNORE_THROWABLE: ProxyLambda = ProxyLambda(14);

        @JvmField public val DISCARD_THROWABLE: ProxyLambda = ProxyLambda(15);

        @JvmField public val CLASS_TO_TYPE: ProxyLambda = ProxyLambda(16);

        @JvmField public val NEW_CACHE: ProxyLambda = ProxyLambda(17);

        @JvmField public val CLASS_TO_NULLABLE_TYPE: ProxyLambda = ProxyLambda(18);

        @JvmField public val CLASS_TO_REFLECT_CLASS: ProxyLambda = ProxyLambda(19);

        @JvmField public val CLASS_TO_REFLECT_PACKAGE: ProxyLambda = ProxyLambda(20);

        @JvmField public val METHOD_RETURN_DESCRIPTOR: ProxyLambda = ProxyLambda(21);

        @JvmField public val CLASS_DESCRIPTOR: ProxyLambda = ProxyLambda(22);

        @JvmField public val FUNCTION_SIGNATURE: ProxyLambda = ProxyLambda(23);

        @JvmField public val PROPERTY_SIGNATURE: ProxyLambda = ProxyLambda(24);

        @JvmField public val PARAMETER_TYPE_TEXT: ProxyLambda = ProxyLambda(25);

        @JvmField public val VALUE_PARAMETER_TYPE_TEXT: ProxyLambda = ProxyLambda(26);

        @JvmField public val TYPE_DESCRIPTOR: ProxyLambda = ProxyLambda(27);

        @JvmField public val ENTRY_TO_STRING: ProxyLambda = ProxyLambda(28);

        @JvmField public val CALLABLE_PARAMETER_TYPES: ProxyLambda = ProxyLambda(29);
    }
}
