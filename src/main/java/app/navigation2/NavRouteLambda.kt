package app.navigation2

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.bonus.flow.PromoStateCollector
import control.FakeDoorQuestion
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.addresses.AddressInfoScreen
import app.addresses.AddressListScreen
import app.addresses.ViewModelFactory
import app.bonus.flow.RegistrationViewModel
import app.catalog.HomeScreen
import app.dishes.models.DishOpenParams
import app.events2.DishesScreen
import app.events2.DishesViewModel
import app.menuitems.SearchOpenParams
import app.menuitems.SearchScreen
import app.menuitems.SearchViewModel
import app.catalog.flow.SuperGroupsOpenParams
import app.chat.ChatAttachmentScreen
import app.chat.ChatScreen
import app.camera.CameraScreen
import app.camera.CameraViewModel
import app.camera.cameraViewModelFactory
import app.csat.CsatContent
import app.feedback.TordeLixScreen
import app.nav.MultiCaseLambda
import app.onboarding.PreviewScreen
import app.orders.OrdersListScreen
import app.profileedit.AccountWasRemovedScreen
import app.profileedit.ProfileDetailsScreen
import app.registration.RegistrationFactory
import app.stories.NewUserStoriesScreen
import app.ui.state.ReviewCommentScreen
import app.ui.menu.FeedbackDialog
import features.FeatureRegistry
import unnamed.AuthEntry

/**
 * The content of the main graph's routes that need only the nav controller; [kind] picks the
 * route (MultiCaseLambda kind 7 registers them).
 */
class NavRouteLambda(private val host: NavHostController, private val kind: Int) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (kind) {
            // "menu", the start route: the home screen, whose callbacks open the other routes.
            2 -> {
                // A menu opened with a dish id (a push's or an intent's link) opens that dish's
                // card once (PushRouteJob); the entry keeps that it did, so back shows the menu.
                val pushDishId = remember(entry) {
                    (MenuRoute.menuDishIdArg.reader(entry.arguments) as String?)
                        ?.takeIf { entry.savedStateHandle.get<Boolean>(PUSH_DISH_OPENED) == null }
                        ?.also { entry.savedStateHandle[PUSH_DISH_OPENED] = true }
                }
                if (pushDishId != null) {
                    @Suppress("UNCHECKED_CAST")
                    LaunchedEffect(pushDishId, PushRouteJob(pushDishId, host, null) as suspend CoroutineScope.() -> Unit)
                }
                HomeScreen(
                    entry,
                    openNewAddress = { host.navigate("new_address") },
                    // The menu's events may reach it again while its screen change still runs: the
                    // stories open once.
                    openNewUserStories = { url, title ->
                        host.navigate(
                            NewUserStoriesRoute.INSTANCE.withParams(
                                NewUserStoriesRoute.storySourceUrl.key to url,
                                NewUserStoriesRoute.storySourceTitle.key to title,
                            ),
                        ) { launchSingleTop = true }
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
                    // The feedback's offer of tips may reach it twice as well (the menu's effect runs
                    // again on the event it holds while the screen change runs): one popup opens.
                    openNewTips = { orderId, _ -> host.navigate("new_tips?tips_order_id=$orderId") { launchSingleTop = true } },
                    // A category (its id) or a super group (its source link) opens the super-groups
                    // screen on it.
                    openMenuCategory = { idOrLink, title, _, isCategory ->
                        DetailsAction(
                            SuperGroupsOpenParams(
                                sourceUrl = idOrLink.takeUnless { isCategory },
                                groupMaskId = null,
                                superGroupTitle = title,
                                scrollToIndex = null,
                                groupId = if (isCategory) idOrLink.toIntOrNull() else null,
                            ),
                            host,
                        )()
                    },
                    openDish = { dishId, title, _ -> host.navigate(dishRoute(DishOpenParams(root = "menu", dishId = dishId, titleSuperGroup = title))) },
                    openBonuses = { host.navigate("bonuses") },
                    openDeliveryExplanationScreen = { source -> host.navigate(InfoSheetRoute.withParams(InfoSheetRoute.sourceArg.key to source)) },
                    openSearch = { root, _ ->
                        host.navigate(SearchRoute.INSTANCE.withParams(SearchRoute.searchScreenParams.key to SearchRoute.searchScreenParams.writer(SearchOpenParams(root, null))))
                    },
                    // The menu's CSAT question (its id) opens the survey, once, as the stories above.
                    openQuestion = { questionId ->
                        host.navigate(CsatRoute.INSTANCE.withParams(CsatRoute.csatQuestionId.key to questionId)) { launchSingleTop = true }
                    },
                    openReviewComment = { reviewId, _, title ->
                        host.navigate(
                            ReviewCommentRoute.INSTANCE.withParams(ReviewCommentRoute.reviewId.key to reviewId, ReviewCommentRoute.reviewTitle.key to Uri.encode(title)),
                        )
                    },
                )
            }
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
                // The screens read the flow's state through one holder (ScreenLambda kind 15).
                val viewState = registration.stateFlow.collectAsState()
                val screenState = remember { mutableStateOf<Any?>(viewState.value) }
                screenState.value = viewState.value
                val registrationController = rememberNavController()
                // Each action of the flow moves its graph (PromoStateCollector); the menu's ends it.
                // One collector for the host's life: a collector that ends clears the last action.
                val effect = remember(registration) { registration.observeWithCompletion() }.collectAsState(null)
                val loading = remember { mutableStateOf(true) }
                val loadingSink = remember { object : FakeDoorQuestion { override fun setLoading(isLoading: Boolean) { loading.value = isLoading } } }
                LaunchedEffect(effect.value) {
                    (PromoStateCollector(loadingSink, registrationController, { host.popBackStack() }, effect, null) as suspend CoroutineScope.() -> Unit)()
                }
                if (loading.value) LinearProgressIndicator(Modifier.fillMaxWidth())
                NavHost(registrationController, startDestination = "phone") {
                    MultiCaseLambda(registration, screenState, registrationController, factory.addressComponent(), 14).buildNavHost(this)
                }
            }
            // "preview", the first launch's start route.
            10 -> PreviewScreen(host)
            // "orders_list": the user's orders; a row opens the order's details.
            0 -> OrdersListScreen(
                onBack = { host.popBackStack() },
                onOpenOrder = { orderId ->
                    host.navigate(OrderDetailsRoute.INSTANCE.withParams(OrderDetailsRoute.orderDetailsId.key to orderId))
                },
            )
            // ChatRoutes: the chat's earlier messages, without the input.
            1 -> ChatScreen(
                onBack = { host.popBackStack() },
                openAttachment = { url -> host.navigate(ChatAttachmentRoute.withParams(ChatAttachmentRoute.attachmentUrlArg.key to url)) },
                showInput = false,
            )
            // ProfileDetailsRoute: the personal details; editing opens the profile edit screen.
            6 -> ProfileDetailsScreen(entry, onEdit = { host.navigate("profile_edit") }, onBack = { host.popBackStack() })
            // "chat": the support chat; an image opens full screen, the attach button the
            // attachment sheet.
            7 -> ChatScreen(
                onBack = { host.popBackStack() },
                openAttachment = { url -> host.navigate(ChatAttachmentRoute.withParams(ChatAttachmentRoute.attachmentUrlArg.key to url)) },
                showInput = true,
                openImagePicker = { target -> host.navigate(ChatSheetRoute.withParams(ChatSheetRoute.targetArg.key to target)) },
            )
            // ChatAttachmentRoute: a chat message's image.
            8 -> ChatAttachmentScreen(
                ChatAttachmentRoute.attachmentUrlArg.reader(entry.arguments) as String? ?: "",
                onBack = { host.popBackStack() },
            )
            // NewUserStoriesRoute: the new user's stories the home screen opens.
            9 -> NewUserStoriesScreen(
                NewUserStoriesRoute.storySourceUrl.reader(entry.arguments) as String?,
                NewUserStoriesRoute.storySourceTitle.reader(entry.arguments) as String?,
                onClose = { host.popBackStack() },
            )
            // "new_address": the address step's map; a saved address goes back to the menu, back
            // returns to the screen that opened it.
            12 -> AuthEntry.instance.Content(onConfirm = { if (!host.popBackStack(MenuRoute.name(), false)) host.popBackStack() }, onBack = { host.popBackStack() })
            // "account_was_removed": the notice after deleting the account; it goes on to the
            // menu and leaves the back stack.
            13 -> AccountWasRemovedScreen(onContinue = { host.navigate(MenuRoute.withParams(), NavigationRoutes.RouteScreen10) })
            // CsatRoute: the satisfaction survey of the route's question; it closes once answered
            // or dismissed.
            14 -> CsatContent(
                CsatRoute.csatQuestionId.reader(entry.arguments) as String? ?: "",
                onClose = { host.popBackStack() },
            )
            // TordeLixRoute: the fake door of the route's id.
            15 -> TordeLixScreen(
                entry.arguments?.getInt(TordeLixRoute.tordeLixIdArg.argKey, -1) ?: -1,
                onClose = { host.popBackStack() },
            )
            // DishesScreenRoute: the dish card of the route's dish, paging through the dishes of
            // the menu (or of the racks the opening screen handed over).
            16 -> {
                val params = DishesScreenRoute.dishScreenParams.reader(entry.arguments) as DishOpenParams? ?: DishOpenParams(root = "menu")
                val dishes: DishesViewModel = viewModel(entry, factory = ViewModelFactory(3, params))
                DishesScreen(
                    dishes,
                    onClose = { host.popBackStack() },
                    openDish = { host.navigate(dishRoute(it)) },
                    openTordeLix = { doorId -> host.navigate(TordeLixRoute.withParams(TordeLixRoute.tordeLixIdArg.argKey to doorId)) },
                )
            }
            // SearchRoute: the dish search; a found dish opens its card.
            17 -> {
                val params = SearchRoute.searchScreenParams.reader(entry.arguments) as SearchOpenParams? ?: SearchOpenParams("menu", null)
                val search: SearchViewModel = viewModel(entry, factory = ViewModelFactory(7, params))
                SearchScreen(search, openDish = { host.navigate(dishRoute(it)) })
            }
            // AddressListRoute: the saved addresses; an address opens its details, "Add address"
            // the map.
            18 -> AddressListScreen(
                entry,
                openInfo = { id -> host.navigate(AddressInfoRoute.INSTANCE.withParams(AddressInfoRoute.addressInfoId.key to id)) },
                openNewAddress = { host.navigate("new_address") },
                onClose = { host.popBackStack() },
            )
            // AddressInfoRoute: an address's details.
            19 -> AddressInfoScreen(entry, onClose = { host.popBackStack() })
            // CameraRoute: the camera; its image goes to the screen the route names.
            20 -> {
                val target = CameraRoute.cameraTargetScreen.reader(entry.arguments) as String? ?: ""
                val camera: CameraViewModel = viewModel(entry, factory = cameraViewModelFactory(target))
                CameraScreen(camera, onClose = { host.popBackStack() })
            }
            // ReviewCommentRoute: the comment on the app that a "no" to the store review asks for.
            21 -> ReviewCommentScreen(
                ReviewCommentRoute.reviewId.reader(entry.arguments) as String? ?: "",
                ReviewCommentRoute.reviewTitle.reader(entry.arguments) as String? ?: "",
                ReviewCommentRoute.reviewButton.reader(entry.arguments) as String?,
                onClose = { host.popBackStack() },
            )
            else -> Unit
        }
    }

    /** The route of the dish card that [params] open. */
    private companion object {
        /** Kept by a menu entry whose dish id has opened its card. */
        const val PUSH_DISH_OPENED = "push_dish_opened"
    }

    private fun dishRoute(params: DishOpenParams): String =
        DishesScreenRoute.INSTANCE.withParams(DishesScreenRoute.dishScreenParams.key to DishesScreenRoute.dishScreenParams.writer(params))
}
