// Library copies moved out of the R8-merged class app.analytics2.ScreenProvider (its app half
// stays in ScreenProvider.kt): kotlin-reflect's additional class-parts provider and
// declaration filter (ClassDescriptor, FunctionDescriptor), Firebase's component factory for the
// analytics connector, kotlinx.coroutines' Job key, Compose's empty-slot sentinel, other
// obfuscated library interfaces and the R8 singleton fields. Lines kept verbatim; this file is
// not compiled (build-excluded.txt).
package app.analytics2

import app.animation.ArityProbe
import app.classparts.ConstructorProvider
import app.descriptors.ClassDescriptor
import app.descriptors.FunctionDescriptor
import app.error.ResultExtractor
import app.error.Task
import app.filters.ExtractorHolder
import app.filters.FunctionFilter
import app.functions.FunctionProvider
import unnamed.DependencyHolder
import app.itemstyle.RawItemStyle
import app.layout.RowColumnDefaults
import app.names.Name
import app.providers.ComponentProvider
import app.providers.NestedClassifierProvider
import app.summary.DishSummary
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import kotlin.coroutines.h_2

/**
 * Implements several provider interfaces, and every override below returns a fixed answer: empty
 * collections, an accept-all filter, the input state unchanged, or null.
 */
class ScreenProvider() : ConstructorProvider,
    NestedClassifierProvider,
    ComponentProvider,
    h_2,
    FunctionProvider,
    RawItemStyle,
    FunctionFilter,
    ResultExtractor {

    override fun createComponent(dependencies: DependencyHolder): Any {
        // Component creation goes straight to the Firebase analytics connector registrar, so this
        // provider builds the same component that registrar would.
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(dependencies)
    }

    /**
     * Accepts every function for every class.
     */
    override fun filterFunctions(
        classDescriptor: ClassDescriptor,
        functionDescriptor: FunctionDescriptor,
    ): Boolean = true

    /**
     * This class reports no constructors, nested classifiers, functions or properties for any
     * descriptor.
     */
    override fun getConstructors(classDescriptor: ClassDescriptor): Collection<FunctionDescriptor> = emptyList()

    override fun getNestedClassifiers(classDescriptor: ClassDescriptor): Collection<ClassDescriptor> = emptyList()

    override fun getFunctions(
        classDescriptor: ClassDescriptor,
    ): Collection<FunctionDescriptor> = emptyList()

    override fun getProperties(
        name: Name,
        classDescriptor: ClassDescriptor,
    ): Collection<FunctionDescriptor> = emptyList()

    /**
     * Padding is ignored, and the same state object is returned, not a copy.
     */
    override fun transform(
        baseState: DishSummary,
        padding: RowColumnDefaults,
    ): DishSummary = baseState

    /**
     * Always returns null, whatever the task.
     */
    override fun extractResult(task: Task): Any? {
        // Reading the holder forces its initialisation; the value itself is unused.
        val extractorState = ExtractorHolder.extractorState
        return null
    }

    companion object {
        @JvmField
        val noOpInstance = ScreenProvider()

        @JvmField
        val emptyInstance = ScreenProvider()

        @JvmField
        val defaultInstance = ScreenProvider()

        @JvmField
        val phoneExampleState = ArityProbe(2)

        @JvmField
        val searchInstance = ScreenProvider()

        @JvmField
        val paymentsInstance = ScreenProvider()

        @JvmField
        val walletInstance = ScreenProvider()

        @JvmField
        val cardInstance = ScreenProvider()

        @JvmField
        val transactionInstance = ScreenProvider()

        @JvmField
        val receiptInstance = ScreenProvider()

        @JvmField
        val fallbackInstance = ScreenProvider()
    }
}
