package tips

/**
 * The tips popup's button presses, sent as effects (`TipsActionLambda`) for its host to act on.
 */
object OnBackClicked : TipsEffect("OnBackClicked")

object OnPayClicked : TipsEffect("OnPayClicked")

object OnPaymentMethodsClicked : TipsEffect("OnPaymentMethodsClicked")

/** The popup was dismissed; its host closes it. */
object OnDismissed : TipsEffect("OnDismissed")
