package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.addresses.ViewModelFactory
import app.bonus.flow.RegistrationViewModel
import app.catalog.HomeScreen
import app.nav.MultiCaseLambda
import app.onboarding.PreviewScreen
import app.registration.RegistrationFactory
import app.ui.menu.FeedbackDialog
import features.FeatureRegistry

/**
 * The content of the main graph's routes that need only the nav controller; [kind] picks the
 * route (MultiCaseLambda kind 7 registers them). A route whose screen no file of the tree holds
 * shows nothing.
 */
class NavRouteLambda(private val host: NavHostController, private val kind: Int) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (kind) {
            // "menu", the start route: the home screen, whose callbacks open the other routes.
            2 -> HomeScreen(
                entry,
                openNewAddress = { host.navigate("new_address") },
                openNewUserStories = { url, title ->
                    host.navigate(
                        NewUserStoriesRoute.INSTANCE.withParams(
                            NewUserStoriesRoute.storySourceUrl.key to url,
                            NewUserStoriesRoute.storySourceTitle.key to title,
                        ),
                    )
                },
                openAddressList = { DeepLinks.route("address_list", host) },
                openBasket = { host.navigate("bucket") },
                openProfile = { host.navigate("profile") },
                openChat = { host.navigate("chat") },
                openOrder = { orderId ->
                    host.navigate(OrderDetailsRoute.INSTANCE.withParams(OrderDetailsRoute.orderDetailsId.key to orderId))
                },
                openRegistration = { host.navigate("registration") },
                openNegativeFeedback = { host.navigate("negative_feedback_screen") },
                openTips = { orderId, _ -> DeepLinks.route("tips?tips_order_id=$orderId", host) },
                openNewTips = { orderId, _ -> DeepLinks.route("new_tips?tips_order_id=$orderId", host) },
                openMenuCategory = { _, _, _, _ -> DeepLinks.route("dishes_screen", host) },
                openDish = { _, _, _ -> DeepLinks.route("dishes_screen", host) },
                openBonuses = { host.navigate("bonuses") },
                openDeliveryExplanationScreen = { _ -> host.navigate(InfoSheetRoute.name()) },
                openSearch = { _, _ -> DeepLinks.route("search", host) },
                openQuestion = { _ -> DeepLinks.route("question_answer", host) },
                openReviewComment = { reviewId, _, title ->
                    DeepLinks.route("review_comment?review_id=$reviewId&review_title=$title", host)
                },
            )
            // The like/dislike dialog of an order: a like opens the order's feedback, a dislike the
            // negative feedback chat; either way the dialog leaves the back stack.
            5 -> {
                val orderId = FeedbackDialogRoute.orderIdArg.reader(entry.arguments) as String?
                FeedbackDialog(
                    title = FeedbackDialogRoute.titleArg.reader(entry.arguments) as String? ?: "",
                    onLike = {
                        host.popBackStack()
                        host.navigate(FeedbackRoute.withParams(FeedbackRoute.orderIdArg.key to orderId))
                    },
                    onDislike = {
                        host.popBackStack()
                        host.navigate("negative_feedback_screen")
                    },
                    onClose = { host.popBackStack() },
                )
            }
            // "registration": the registration flow runs its own graph (MultiCaseLambda kind 14)
            // on a nested controller; its screens share one view model and one screen state.
            11 -> {
                val factory = FeatureRegistry.features[RegistrationFactory::class.java]?.get() as? RegistrationFactory
                    ?: throw IllegalStateException(RegistrationFactory::class.simpleName + " feature not found")
                val registration: RegistrationViewModel = viewModel(entry, factory = ViewModelFactory(17, factory))
                val screenState = remember { mutableStateOf<Any?>(null) }
                val registrationController = rememberNavController()
                NavHost(registrationController, startDestination = "phone") {
                    MultiCaseLambda(registration, screenState, registrationController, factory, 14).buildNavHost(this)
                }
            }
            // "preview", the first launch's start route.
            10 -> PreviewScreen(host)
            // 0 "orders_list", 1 ChatRoutes, 6 ProfileDetailsRoute, 7 "chat", 8 ChatAttachmentRoute,
            // 9 NewUserStoriesRoute, 12 "new_address", 13 "account_was_removed", 14 CsatRoute,
            // 15 TordeLixRoute: no file of the tree holds these screens.
            else -> Unit
        }
    }
}
