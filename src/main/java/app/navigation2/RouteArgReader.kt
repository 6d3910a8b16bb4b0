package app.navigation2

import android.os.Bundle
import address2.AddressCreateViewState
import app.bonuses3.BonusesScreenState
import app.bonuses3.InvitePromoCodeBlock
import app.catalog.flow.SuperGroupsOpenParams
import app.csat.CsatUiState
import java.util.Locale
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.serialization.json.Json
import menu.MenuCategoriesScreenState
import app.ui.events.DetailOrderScreenState
import payment.card.CardPayParams
import payment.PaymentArgs
import app.screen.events.PromoCodeInputScreenState
import app.bonus.flow.RegistrationViewState
import search.SearchMode
import app.search.event.SearchState
import payment.models.PaymentSource
import app.supergroup.SuperGroupState
import payment.models.Sec3dData

/**
 * For variants 0 to 6, argKey is a bundle key. For the rest, argKey itself is the value copied
 * into the given state.
 */
class RouteArgReader(
    val argKey: String,
    val variant: Int,
) : (Any?) -> Any? {
    /**
     * Only variant 0 passes the stored string through F0. A missing bundle or key gives null.
     */
    fun readString(decodedBundle: Bundle?): String? = when (variant) {
        0 -> decodedBundle?.getString(argKey)?.let { com.bumptech.glide.e_2.F0(it) }
        else -> decodedBundle?.getString(argKey)
    }

    /**
     * Returns null if the key is absent. Otherwise the string goes through F0 and is parsed as
     * JSON into kType.
     */
    private fun typed(decodedBundle: Bundle?, kType: KType): Any? {
        val string = decodedBundle?.getString(argKey) ?: return null
        val decoded = com.bumptech.glide.e_2.F0(string)
        return Json.decodeFromString(com.bumptech.glide.c_2.o0(Json.serializersModule, kType), decoded)
    }

    fun copyWithArg(x: RegistrationViewState): RegistrationViewState = when (variant) {
        16 -> x.copy(name = argKey)
        17 -> x.copy(phoneCode = argKey)
        else -> x.copy(screenState = argKey)
    }

    fun decodeTyped(decodedBundle: Bundle?): Any? = when (variant) {
        1 -> typed(decodedBundle, typeOf<PaymentArgs>())
        2 -> typed(decodedBundle, typeOf<Sec3dData>())
        3 -> typed(decodedBundle, typeOf<PaymentSource>())
        4 -> typed(decodedBundle, typeOf<CardPayParams>())
        else -> typed(decodedBundle, typeOf<SuperGroupsOpenParams>())
    }

    override operator fun invoke(p1: Any?): Any? = when (variant) {
        0, 5 -> readString(p1 as Bundle?)
        // Variant 6 reaches the else branch of decodeTyped and decodes SuperGroupsOpenParams.
        1, 2, 3, 4, 6 -> decodeTyped(p1 as Bundle?)
        7 -> {
            val state = p1 as BonusesScreenState
            // Only InvitePromoCodeBlock entries get the promo code. Other blocks stay as they are.
            state.copy(structure = com.bumptech.glide.d_2.R1(state.structure.map {
                if (it is InvitePromoCodeBlock) it.copy(promoCode = argKey) else it
            }))
        }
        8 -> (p1 as CsatUiState).copy(before = argKey)
        9 -> (p1 as AddressCreateViewState).copy(argKey)
        10 -> (p1 as MenuCategoriesScreenState).copy(productId = argKey)
        // Entering a query switches to category mode and drops the earlier selection and results.
        11 -> (p1 as SearchState).copy(
            query = argKey,
            mode = SearchMode.CATEGORIES,
            selectedCategory = null,
            searchResult = null,
        )
        12 -> (p1 as SuperGroupState).copy(querySearch = argKey)
        13 -> {
            // The map is changed in place and any existing viewProductCategory entry is replaced.
            val map = p1 as MutableMap<String, Any?>
            map["viewProductCategory"] = mapOf(
                "productCategory" to mapOf(
                    "ids" to mapOf(
                        "veldarex" to argKey
                    )
                )
            )
            Unit
        }
        14 -> {
            val state = p1 as DetailOrderScreenState
            state.copy(mapEntities = state.mapEntities.copy(selectedMarkerId = argKey))
        }
        // Only the first letter is title-cased, using the default locale. For example, "abc"
        // becomes "Abc".
        15 -> (p1 as PromoCodeInputScreenState).copy(
            argKey.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() },
            null,
        )
        // Variant 16 sets name, 17 sets phoneCode, and any other variant sets screenState.
        16, 17 -> copyWithArg(p1 as RegistrationViewState)
        else -> copyWithArg(p1 as RegistrationViewState)
    }
}
