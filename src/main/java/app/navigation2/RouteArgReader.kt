/*
 * A function object built around one string argKey, with its behaviour picked by variant. Variants
 * 0 and 5 read argKey from a navigation Bundle as a string. Variants 1 to 4 and 6 read the value
 * and decode it from JSON into a typed object. Variants 7 and up use argKey itself as a value
 * copied into a given screen state, or written into a map. invoke is the entry point, and the
 * helper methods branch on the same variant.
 */
package app.navigation2

import android.net.Uri
import android.os.Bundle
import address2.AddressCreateViewState
import app.bonuses3.BonusesScreenState
import app.bonuses3.InviteChangePromoCodeBlock as InvitePromoCodeBlock
import app.catalog.flow.SuperGroupsOpenParams
import app.csat.CsatUiState
import java.util.Locale
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import menu.MenuCategoriesScreenState
import app.ui.events.DetailOrderScreenState
import payment.card.CardPayParams
import app.menuitems.SearchOpenParams
import app.screen.events.PromoCodeInputScreenState
import app.bonus.flow.RegistrationViewState
import app.search.event.SearchMode
import app.search.event.SearchState
import payment.models.PaymentSource
import app.supergroup.SuperGroupState
import payment.models.Sec3dData

class RouteArgReader(
    val argKey: String,
    val variant: Int,
) : (Any?) -> Any? {
    /**
     * Only variant 0 URL-decodes the stored string (Uri.decode). A missing bundle or key gives null.
     */
    fun readString(decodedBundle: Bundle?): String? = when (variant) {
        // For example, a stored "a%20b" comes back as "a b" here, while variant 5 returns it
        // unchanged.
        0 -> decodedBundle?.getString(argKey)?.let { Uri.decode(it) }
        else -> decodedBundle?.getString(argKey)
    }

    /**
     * Returns null if the key is absent. Otherwise the string is URL-decoded and is parsed as
     * JSON into kType.
     */
    private fun typed(decodedBundle: Bundle?, kType: KType): Any? {
        // A null bundle or an absent key returns null before any decoding.
        val string = decodedBundle?.getString(argKey) ?: return null
        val decoded = Uri.decode(string)
        // The serializer is found from kType at runtime. Malformed JSON, or JSON that does not fit
        // the type, throws instead of returning null.
        return Json.decodeFromString(Json.serializersModule.serializer(kType), decoded)
    }

    /**
     * invoke reaches this for 16, 17 and every variant it does not list, so all of those end in
     * promoCode.
     */
    fun copyWithArg(x: RegistrationViewState): RegistrationViewState = when (variant) {
        16 -> x.copy(code = argKey)
        17 -> x.copy(phone = argKey)
        else -> x.copy(promoCode = argKey)
    }

    /**
     * Variant 6, and any variant outside 1 to 4, decodes as SuperGroupsOpenParams.
     */
    fun decodeTyped(decodedBundle: Bundle?): Any? = when (variant) {
        1 -> typed(decodedBundle, typeOf<PaymentSource>())
        2 -> typed(decodedBundle, typeOf<SearchOpenParams>())
        3 -> typed(decodedBundle, typeOf<CardPayParams>())
        4 -> typed(decodedBundle, typeOf<Sec3dData>())
        else -> typed(decodedBundle, typeOf<SuperGroupsOpenParams>())
    }

    override operator fun invoke(p1: Any?): Any? = when (variant) {
        0, 5 -> readString(p1 as Bundle?)
        1, 2, 3, 4, 6 -> decodeTyped(p1 as Bundle?)
        7 -> {
            val state = p1 as BonusesScreenState
            // Only InvitePromoCodeBlock entries get the promo code. Other blocks are kept as they
            // are, and the list is rebuilt as immutable.
            state.copy(structure = state.structure.map {
                if (it is InvitePromoCodeBlock) it.copy(promoCode = argKey) else it
            }.toImmutableList())
        }
        8 -> (p1 as CsatUiState).copy(comment = argKey)
        // argKey fills the first copy parameter by position.
        9 -> (p1 as AddressCreateViewState).copy(argKey)
        10 -> (p1 as MenuCategoriesScreenState).copy(groupType = argKey)
        // Besides setting the query, this switches to CATEGORIES mode and drops any previous
        // category content and result.
        11 -> (p1 as SearchState).copy(
            search = argKey,
            target = SearchMode.CATEGORIES,
            selectedCategoryContent = null,
            result = null,
        )
        12 -> (p1 as SuperGroupState).copy(currentSource = argKey)
        13 -> {
            // This is an unchecked cast. The caller's map is changed in place, and any existing
            // "viewProductCategory" entry is replaced. The branch returns Unit, not a new state.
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
        // Only the first character is capitalised, using the default locale: "abc10" becomes
        // "Abc10", and an empty argKey stays empty. The second parameter is set to null.
        15 -> (p1 as PromoCodeInputScreenState).copy(
            argKey.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() },
            null,
        )
        // Variant 16 sets code, 17 sets phone, and any other variant sets promoCode.
        16, 17 -> copyWithArg(p1 as RegistrationViewState)
        else -> copyWithArg(p1 as RegistrationViewState)
    }
}
