/*
 * Wraps a kind number and a receiver into a no-argument function whose result depends on kind: it
 * builds a view model, dispatches a UI action or launches a picker, reads a stored value, or
 * fetches the advertising ID. invoke is the entry point. It sends view-model kinds to
 * createViewModel and action kinds to performAction, whose else branches are reached by 27 and 23
 * respectively. Every branch casts receiver to the type its kind needs, so a mismatched pairing
 * throws ClassCastException. The advertising-ID branch is the exception: there the cast sits
 * inside the try, so a mismatch yields null.
 */
package app.addresses

import androidx.lifecycle.ViewModel
import address3.OnSaveClickEvent as AddressesClickAction
import addresspicker.SourceInteractor
import ads.advertising.AdvertisingIdInfo
import ads.advertising.AdvertisingIdProvider
import app.catalog.CatalogViewModel
import app.catalog.UpsideButtonClick
import app.di4.CheckoutComponent
import app.catalog.Collaboration
import app.configuration.ConfigurationViewModel
import app.configurationactions.ConfigurationAction
import app.details.DetailsViewModel
import app.detailsactions.DetailsAction
import app.device.DeviceInfo
import app.dishes.models.DishOpenParams
import app.dishes.DishesInteractorFactory
import app.dishes.DishesModule
import app.dishes.SuperGroupsFactory
import dagger.internal.Preconditions
import kotlinx.serialization.json.Json
import kotlinx.serialization.builtins.nullable
import app.model.KitchenStatus
import app.analytics2.ScreenProvider
import app.obtatec.OrderScreenProvider
import app.obtatec.OrdersListProvider
import androidx.activity.result.ActivityResultLauncher
import talvavik.CrashlyticsPlatform
import app.combo.ProductRepository
import app.profile.ProfileFactory
import profile.ProfileDataApiImpl
import app.profilecontrol.ProfileController
import app.profiledata.ProfileRepository
import app.profile2.ProfileScreenFactory
import app.dialog.PromoCodeInputViewModel
import app.receipts2.ReceiptsComponent
import app.receipts3.OnShareFailed as ReceiptsAction
import app.receipt.ReceiptsViewModel
import refund.ChangeDishesProvider
import refund.RefundCoastProvider
import app.registration.RegistrationFactory
import app.screens.Screen
import app.menuitems.SearchOpenParams
import app.core.AppServices
import app.factory.SourceInteractorFactory
import app.units.UnitConverter
import app.update.UpdateCheckComponent
import androidx.concurrent.futures.CallbackToFutureAdapter

class LazyProvider(
    private val kind: Int,
    private val receiver: Any
) : () -> Any? {

    /**
     * Reached only through invoke, so kind is one of the values routed here; 27, or any other
     * value not listed, falls to the update checker.
     */
    fun createViewModel(): ViewModel {
        val viewModel: ViewModel = when (kind) {
            0 -> {
                (receiver as SourceInteractorFactory).createInteractor()
            }
            2 -> {
                (receiver as CheckoutComponent).createCheckoutViewModel()
            }
            3 -> {
                (receiver as ProfileFactory).createProfileStore()
            }
            5 -> {
                CrashlyticsPlatform.buildFeatureSet(receiver as DishOpenParams).dishViewModel()
            }
            7 -> {
                AppServices.resolveInitFeatures(receiver as Screen).observeConfiguration()
            }
            11 -> {
                (receiver as DishesModule).createDishesInteractor()
            }
            12 -> {
                (receiver as DishesInteractorFactory).createStore()
            }
            13 -> {
                ScreenProvider.createSearchScreen(receiver as SearchOpenParams).searchViewModel()
            }
            15 -> {
                (receiver as SuperGroupsFactory).createSuperGroupsScreen()
            }
            16 -> {
                (receiver as OrderScreenProvider).buildOrderScreen()
            }
            17 -> {
                (receiver as OrdersListProvider).buildOrdersList()
            }
            19 -> {
                (receiver as ProfileScreenFactory).create()
            }
            20 -> {
                (receiver as ProfileController).create()
            }
            // The profile data interactor must come back non-null, because
            // checkNotNullFromProvides throws NullPointerException otherwise and no view model is
            // built.
            21 -> {
                val store = (receiver as ProfileRepository).provider
                val screen = (store as ProfileDataApiImpl).getProfileDataInteractor()
                Preconditions.checkNotNullFromProvides(screen)
                PromoCodeInputViewModel(screen)
            }
            22 -> {
                (receiver as ReceiptsComponent).createReceiptsViewModel()
            }
            24 -> {
                (receiver as ChangeDishesProvider).create()
            }
            25 -> {
                (receiver as RefundCoastProvider).create()
            }
            26 -> {
                (receiver as RegistrationFactory).create()
            }
            else -> {
                (receiver as UpdateCheckComponent).buildUpdateChecker()
            }
        }
        return viewModel
    }

    override fun invoke(): Any? {
        when (kind) {
            10 -> {
                // Returns the item count boxed as Any rather than a view model.
                return (receiver as Collaboration).items.size
            }
            14 -> {
                // Converts the fixed input 100 with the held converter and returns that result.
                return (receiver as UnitConverter).convert(100)
            }
            18 -> {
                // Reads the last kitchen saved as a JSON string; with no saved string the result
                // is null and nothing is decoded.
                val string = (receiver as ProductRepository).context
                    .getSharedPreferences("product_preference", 0).getString("last_kitchen", null)

                return if (string != null) {
                    val json = Json.Default
                    // The nullable serializer lets a stored JSON null decode to null; malformed
                    // text throws SerializationException, which is not caught here.
                    json.decodeFromString(KitchenStatus.serializer().nullable, string)
                } else null
            }
            // Side-effect kinds return Unit so the function still yields a value.
            1, 4, 6, 8, 9, 23 -> {
                performAction()
                return Unit
            }
            0, 2, 3, 5, 7, 11, 12, 13, 15, 16, 17, 19, 20, 21, 22, 24, 25, 26, 27 -> {
                return createViewModel()
            }
            else -> {
                // Reached only by kinds outside 0 to 27. get() blocks the calling thread until the
                // advertising-ID future completes.
                try {
                    val context = (receiver as DeviceInfo).context
                    return CallbackToFutureAdapter.getFuture(
                        AdvertisingIdProvider(context.applicationContext, 0, 0)
                    ).get() as AdvertisingIdInfo
                } catch (exception: Exception) {
                    // Any Exception, whether from the cast, the provider or the wait, turns into
                    // null instead of propagating.
                    return null
                }
            }
        }
    }

    /**
     * Called from invoke for kinds 1, 4, 6, 8, 9 and 23; the else branch serves 23 by dispatching
     * ReceiptsAction to ReceiptsViewModel.
     */
    fun performAction() {
        when (kind) {
            1 -> {
                (receiver as SourceInteractor).dispatch(AddressesClickAction())
            }
            4 -> {
                (receiver as ActivityResultLauncher<String>).launch("image/*")
            }
            6 -> {
                (receiver as CatalogViewModel).dispatch(UpsideButtonClick())
            }
            8 -> {
                (receiver as ConfigurationViewModel).dispatch(ConfigurationAction())
            }
            9 -> {
                (receiver as DetailsViewModel).dispatch(DetailsAction())
            }
            else -> {
                (receiver as ReceiptsViewModel).dispatch(ReceiptsAction())
            }
        }
    }
}
