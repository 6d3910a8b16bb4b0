/*
 * Shows typed amount input as at most six characters followed by a ruble sign, with
 * AmountFormatter passed as the offset mapping. The companion builds ColorFilterFactory and
 * IndexedHolder from features fetched out of FeatureRegistry, and each lookup throws
 * IllegalStateException when its feature is absent. It also resolves a PrefNamesHolder by walking
 * a Context's wrapper chain.
 */
package app.typesystem

import android.content.Context
import android.content.ContextWrapper
import factories.FactoryApi
import features.FeatureRegistry
import holder.IndexedHolder
import app.api.marker.SerializableMarker
import app.model5.ApiModel
import prefs.PrefNamesHolder
import prefs.PreferenceNames
import price.AmountFormatter
import app.resources.ResourceSource
import schema.ColorFilterFactory
import session.SessionSource
import app.settings2.FeatureApi
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class TypeSystemAdapter() :
    VisualTransformation {

    override fun filter(
        text: AnnotatedString
    ): TransformedText {
        // Keeps only the first six characters, so "1234567" is shown as "123456 ₽" while shorter
        // input passes through whole.
        val raw = text.text.let { x ->
            if (x.length >= 6) x.substring(0, 6) else x
        }

        return TransformedText(
            AnnotatedString.Builder().apply {
                // Empty input gives empty display text, so no lone currency sign is shown in a
                // blank field.
                if (raw.isNotEmpty()) {
                    append(raw)
                    append(" ₽")
                }
            }.toAnnotatedString(),
            AmountFormatter(3, raw)
        )
    }

    /**
     * The PrefNamesHolder that the given context is or wraps; see findPrefNamesHolder.
     */
    fun providePrefNamesHolder(context: Context): PrefNamesHolder = findPrefNamesHolder(context)

    companion object {
        /** The push SDK's app module, which R8 merged into this class. */
        @JvmField
        val appModule = module.SdkAppModule

        @JvmStatic
        fun createFeatureHolder(context: Context): ColorFilterFactory {
            // Lookups run in this order and the first missing feature throws, so that feature is
            // the one named in the error; an entry whose object is not of the requested type fails
            // the same way.
            val api = requireFeature<ApiModel>()
            requireFeature<ResourceSource>()
            val sessionSource = requireFeature<SessionSource>()
            val customComboState = requireFeature<FactoryApi>()
            val serializableMarker = requireFeature<SerializableMarker>()
            // Each call passes in a new adapter instance.
            return ColorFilterFactory(
                TypeSystemAdapter(),
                api,
                sessionSource,
                customComboState,
                serializableMarker,
                context
            )
        }

        @JvmStatic
        fun createIndexedHolder(i: Int): IndexedHolder {
            val api = requireFeature<ApiModel>()
            val resourceSource = requireFeature<ResourceSource>()
            val featureApi = requireFeature<FeatureApi>()
            // The index is passed through unchanged after the three features.
            return IndexedHolder(
                api,
                resourceSource,
                featureApi,
                i,
            )
        }

        // The PrefNamesHolder check comes before the ContextWrapper check, so a holder that is
        // also a wrapper is returned itself. Otherwise each baseContext is tried in turn until one
        // matches.
        @JvmStatic
        fun findPrefNamesHolder(context: Context): PrefNamesHolder = when (context) {
            is PrefNamesHolder -> context
            is ContextWrapper -> findPrefNamesHolder(context.baseContext)
            // No context in the chain holds the names: they are read from the app's files.
            else -> PreferenceNames(context)
        }

        // Looks up a registered feature by its class and fails when it is missing.
        private inline fun <reified T : Any> requireFeature(): T =
            FeatureRegistry.features[T::class.java]?.get() as? T
                ?: throw IllegalStateException("${T::class.simpleName} feature not found")
    }
}
