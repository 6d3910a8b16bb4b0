/*
 * Builds view models for ViewModelProvider by routing a fixed kind to the matching factory or
 * component held as receiver, so one class serves many screens. The receiver must be of the type
 * that the kind's branch casts to, otherwise create throws ClassCastException. The branches reach
 * the same builders as LazyProvider.createViewModel, but under a different numbering. For example,
 * promo-code input is kind 13 here and 21 there, and checkout is 1 here and 2 there, so kind
 * values cannot be shared between the two.
 */
package app.addresses

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di4.CheckoutComponent
import app.dishes.models.DishOpenParams
import app.dishes.DishesInteractorFactory
import app.dishes.DishesModule
import app.dishes.SuperGroupsFactory
import dagger.internal.Preconditions
import app.analytics2.ScreenProvider
import app.obtatec.OrderScreenProvider
import app.obtatec.OrdersListProvider
import talvavik.CrashlyticsPlatform
import app.profile.ProfileFactory
import profile.ProfileDataApiImpl
import app.profilecontrol.ProfileController
import app.profiledata.ProfileRepository
import app.profile2.ProfileScreenFactory
import app.dialog.PromoCodeInputViewModel
import app.receipts2.ReceiptsComponent
import refund.ChangeDishesProvider
import refund.RefundCoastProvider
import app.registration.RegistrationFactory
import app.screens.Screen
import app.menuitems.SearchOpenParams
import app.core.AppServices
import app.factory.SourceInteractorFactory
import app.update.UpdateCheckComponent

class ViewModelFactory(
    private val kind: Int,
    private val receiver: Any
) : ViewModelProvider.Factory {
    /**
     * The requested modelClass is not read, and the built object is cast to T unchecked, which
     * erasure lets pass here. A request for a different class therefore fails only where the
     * caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Kinds 0 to 17 each have a branch; every other value, including negatives, builds the
        // update checker.
        return when (kind) {
            1 -> {
                (receiver as CheckoutComponent).createCheckoutViewModel()
            }
            11 -> {
                (receiver as ProfileScreenFactory).create()
            }
            17 -> {
                (receiver as RegistrationFactory).create()
            }
            // Resolves the profile data interactor through ProfileDataApiImpl;
            // checkNotNullFromProvides throws NullPointerException if it is null, before any view
            // model is built.
            13 -> {
                val store = (receiver as ProfileRepository).provider
                val screen = (store as ProfileDataApiImpl).getProfileDataInteractor()
                Preconditions.checkNotNullFromProvides(screen)
                PromoCodeInputViewModel(screen)
            }
            2 -> {
                (receiver as ProfileFactory).createProfileStore()
            }
            0 -> {
                (receiver as SourceInteractorFactory).createInteractor()
            }
            8 -> {
                (receiver as SuperGroupsFactory).createSuperGroupsScreen()
            }
            15 -> {
                (receiver as ChangeDishesProvider).create()
            }
            6 -> {
                (receiver as DishesInteractorFactory).createStore()
            }
            3 -> {
                CrashlyticsPlatform.buildFeatureSet(receiver as DishOpenParams).dishViewModel()
            }
            12 -> {
                (receiver as ProfileController).create()
            }
            14 -> {
                (receiver as ReceiptsComponent).createReceiptsViewModel()
            }
            9 -> {
                (receiver as OrderScreenProvider).buildOrderScreen()
            }
            4 -> {
                AppServices.resolveInitFeatures(receiver as Screen).observeConfiguration()
            }
            5 -> {
                (receiver as DishesModule).createDishesInteractor()
            }
            7 -> {
                ScreenProvider.createSearchScreen(receiver as SearchOpenParams).searchViewModel()
            }
            16 -> {
                (receiver as RefundCoastProvider).create()
            }
            10 -> {
                (receiver as OrdersListProvider).buildOrdersList()
            }
            else -> {
                (receiver as UpdateCheckComponent).buildUpdateChecker()
            }
        } as T
    }
}
