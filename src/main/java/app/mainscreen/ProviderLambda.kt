package app.mainscreen

import androidx.lifecycle.ViewModel
import com.google.android.gms.internal.measurement.m4_2
import app.analytics2.ScreenProvider
import app.components.FeatureProvider
import app.core.ViewModelScopes
import app.feedback3.FeedbackViewModel
import features.FeatureRegistry
import app.loyaltyscreen.LoyaltyViewModel
import app.markers.Tagged
import app.model5.ApiModel
import app.galvenor.storage.GalvenorEventStore
import app.settings2.FeatureApi
import app.status.KitchenMathViewModel

// Kinds 0, 1, 3 and 5 create view models; the other kinds do nothing.
class ProviderLambda(
    val kind: Int,
) : () -> Any {

    fun createViewModel(): ViewModel = when (kind) {
        0 -> {
            val viewModel: MainViewModel = FeatureProvider.mainComponent().mainViewModel()
            m4_2.l0(ViewModelScopes.scopeOf(viewModel), null)
            viewModel
        }

        1 -> {
            val viewModel: LoyaltyViewModel = ScreenProvider.loyaltyComponent().loyaltyViewModel()
            m4_2.l0(ViewModelScopes.scopeOf(viewModel), null)
            viewModel
        }

        3 -> {
            // All three features must be registered; a missing entry or one of another type throws
            // IllegalStateException naming the class, before any store is built.
            val apiModel = FeatureRegistry.features[ApiModel::class.java]?.get() as? ApiModel
                ?: throw IllegalStateException("${ApiModel::class.simpleName} feature not found")
            val featureApi = FeatureRegistry.features[FeatureApi::class.java]?.get() as? FeatureApi
                ?: throw IllegalStateException("${FeatureApi::class.simpleName} feature not found")
            val tagged = FeatureRegistry.features[Tagged::class.java]?.get() as? Tagged
                ?: throw IllegalStateException("${Tagged::class.simpleName} feature not found")
            val viewModel: KitchenMathViewModel =
                GalvenorEventStore(ScreenProvider(), apiModel, featureApi, tagged).kitchenMathViewModel()
            m4_2.l0(ViewModelScopes.scopeOf(viewModel), null)
            viewModel
        }

        else -> {
            // Kind 5 reaches this branch through invoke; calling createViewModel directly with any
            // other unlisted kind builds this too.
            val viewModel: FeedbackViewModel = FeatureProvider.feedbackComponent().feedbackViewModel()
            m4_2.l0(ViewModelScopes.scopeOf(viewModel), null)
            viewModel
        }
    }

    override fun invoke(): Any = when (kind) {
        0, 1, 3, 5 -> createViewModel()
        else -> Unit
    }

    companion object {
        /**
         * Kinds 4 and 6 fall to the else branch of invoke, so these only return Unit.
         */
        @JvmField
        val EMPTY_ACTION = ProviderLambda(4)

        @JvmField
        val EMPTY_CALLBACK = ProviderLambda(6)
    }
}
