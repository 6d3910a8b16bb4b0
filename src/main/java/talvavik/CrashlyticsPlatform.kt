/*
 * Assembles feature objects from FeatureRegistry.providers. Each lookup takes the provider
 * registered for a class, calls get() and checks the type, throwing IllegalStateException when any
 * of these fails. buildFeatureSet gathers several such services into a FeatureContext, show needs
 * only ApiModel for a TitledContent, and createDialog hands off to AppModule. Every entry point is
 * static, and each needs the matching providers to be registered before it is called.
 */
package talvavik

import android.content.Context
import content.TitledContent
import app.di3.AppServiceComponent
import app.dishes.models.DishOpenParams
import app.factory.ProviderBinding
import features.FeatureRegistry
import featurecontext.FeatureContext
import kitchen.api.ComboContract
import app.model5.ApiModel
import products.ProductsApi
import repository.StateRepository
import app.resources.ResourceSource
import app.settings2.FeatureApi
import unnamed.AppModule
import unnamed.DependencyHolder

internal class CrashlyticsPlatform {

    companion object {
        /**
         * Looks up eight types in a fixed order and stops at the first failure. A missing entry, a
         * null from get(), or an object of another type all throw the same error with the type's
         * simple name, for example "ProductsApi feature not found".
         */
        @JvmStatic
        fun buildFeatureSet(profile: DishOpenParams?): FeatureContext {
            val entry0 = FeatureRegistry.providers[ApiModel::class.java]
            val service0 = entry0?.get() as? ApiModel ?: throw IllegalStateException("${ApiModel::class.simpleName} feature not found")
            val entry1 = FeatureRegistry.providers[ResourceSource::class.java]
            val service1 = entry1?.get() as? ResourceSource ?: throw IllegalStateException("${ResourceSource::class.simpleName} feature not found")
            val entry2 = FeatureRegistry.providers[ProductsApi::class.java]
            val service2 = entry2?.get() as? ProductsApi ?: throw IllegalStateException("${ProductsApi::class.simpleName} feature not found")
            val entry3 = FeatureRegistry.providers[ComboContract::class.java]
            val service3 = entry3?.get() as? ComboContract ?: throw IllegalStateException("${ComboContract::class.simpleName} feature not found")
            val entry4 = FeatureRegistry.providers[ProviderBinding::class.java]
            val service4 = entry4?.get() as? ProviderBinding ?: throw IllegalStateException("${ProviderBinding::class.simpleName} feature not found")
            val entry5 = FeatureRegistry.providers[FeatureApi::class.java]
            val service5 = entry5?.get() as? FeatureApi ?: throw IllegalStateException("${FeatureApi::class.simpleName} feature not found")
            val entry6 = FeatureRegistry.providers[StateRepository::class.java]
            val service6 = entry6?.get() as? StateRepository ?: throw IllegalStateException("${StateRepository::class.simpleName} feature not found")
            val entry7 = FeatureRegistry.providers[AppServiceComponent::class.java]
            val service7 = entry7?.get() as? AppServiceComponent ?: throw IllegalStateException("${AppServiceComponent::class.simpleName} feature not found")
            // The argument order differs from the lookup order: ProductsApi, ComboContract,
            // ProviderBinding, AppServiceComponent, FeatureApi, StateRepository, then profile,
            // which may be null. A fresh CrashlyticsPlatform goes first.
            return FeatureContext(CrashlyticsPlatform(), service2, service3, service4, service7, service5, service6, profile)
        }

        /**
         * The order-chat dialog of order [orderId] after the feedback step [parentAction]: the
         * order-chat session that AppModule builds over the registered features.
         */
        @JvmStatic
        fun createDialog(context: Context, orderId: String, parentAction: String): DependencyHolder =
            AppModule.createOrderSession(context, orderId, parentAction)

        /**
         * Applies the same lookup rule to ApiModel alone, then passes it to TitledContent along
         * with the context, the nullable subtitle and the title.
         */
        @JvmStatic
        fun show(context: Context, subtitle: String?, title: String): TitledContent {
            val entry = FeatureRegistry.providers[ApiModel::class.java]
            val service = entry?.get() as? ApiModel ?: throw IllegalStateException("${ApiModel::class.simpleName} feature not found")
            return TitledContent(service, context, subtitle, title)
        }
    }
}
