package launch

import android.content.Context
import app.bridge.CoreBridge
import app.bridge.ViewModelHolder
import app.core.AppComponent
import app.core.PaymentFeatureFactory
import app.effects.Effect
import app.feedback.model.DislikeUseCase
import app.feedback.model.FeedbackLikeUseCase
import app.feedback.model.FeedbackSource
import app.feedback.model.GetFeedbackUseCase
import features.FeatureRegistry
import tips.TipsViewModel
import unnamed.ServiceGraph
import unnamed.ServiceGraphComponent

/** Builds the components of the screens opened from the main screen's widgets. */
object LaunchRepository {

    /** The tips popup of the order [widgetId], opened from the [source] widget. */
    fun tipsComponent(context: Context, widgetId: String, source: FeedbackSource): TipsComponent =
        TipsComponent(context, widgetId, source)
}

/**
 * The tips popup's component: the payments, error and feedback use cases come from the registered
 * features (the feedback ones from the same component as the order screen's), read when the model
 * is made.
 */
class TipsComponent(
    private val context: Context,
    private val orderId: String,
    private val source: FeedbackSource,
) {
    fun viewModel(): TipsViewModel {
        val feedbackComponent = FeatureRegistry.providers[ServiceGraphComponent::class.java]?.get() as ServiceGraph
        return TipsViewModel(
            orderId = orderId,
            source = source,
            paymentsUseCase = (FeatureRegistry.providers[Effect::class.java]?.get() as AppComponent).getPaymentsUseCase(),
            payUseCaseFactory = PaymentFeatureFactory(context),
            errorSender = (FeatureRegistry.providers[CoreBridge::class.java]?.get() as ViewModelHolder).getViewModel(),
            likeUseCase = feedbackComponent.thirdProvider.get() as FeedbackLikeUseCase,
            dislikeUseCase = feedbackComponent.firstProvider.get() as DislikeUseCase,
            getFeedbackUseCase = feedbackComponent.fourthProvider.get() as GetFeedbackUseCase,
        )
    }
}
