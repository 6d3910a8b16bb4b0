/*
 * Renders one composable chosen by index, casting the two untyped arguments first and second to
 * the types that call expects. All three values are fixed at construction, so every invocation
 * takes the same branch. If index is paired with wrongly typed arguments, a ClassCastException is
 * thrown during composition, not when the instance is built.
 */
package app.supergroup

import androidx.compose.runtime.Composable
import app.onboarding.state.SberPayBanner
import app.bonus.flow.PhoneEntryScreen
import app.bonus.flow.RegistrationViewModel
import app.markers.SealedMarker
import app.payment.PaymentsState
import app.receipt.HeaderText
import app.receipt.ReceiptCard
import app.receipts3.ReceiptItemModel
import app.session.PaymentsScreenOpenParams
import app.session.PaymentsViewModel
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import app.ui.menu.ComposeHelpers
import app.ui.menu.ContentCard
import app.ui.menu.TagRow
import app.ui.menu.CloseIconButton
import kotlinx.collections.immutable.ImmutableList as ItemList
import app.model.MenuCategory
import app.payment.CompanyDiscountRow
import app.payment.PaymentsContent
import app.payment.PaymentsScreen
import ui.OrderStatusLabel
import app.helpers.renderItemList
import androidx.navigation.NavBackStackEntry
import payment.models.CompanyDiscount
import tips.TipsState

internal class IndexedContentLambda(
    private val index: Int,
    private val first: Any?,
    private val second: Any?
) {
    @Composable
    operator fun invoke() {
        // Indices 0 to 13 each pick a call; every other value, negatives included, falls to
        // ContentCard with a TipsState and a one-argument callback.
        when (index) {
            0 -> ComposeHelpers.showCategoryItem(
                (first as ColumnScope),
                (second as MenuCategory)
            )
            // first supplies Render as a member extension, and second is the BoxScope receiver it
            // renders into.
            1 -> with(first as SberPayBanner) {
                (second as BoxScope).Render()
            }
            // drawPriceLabel is called as an extension on BoxScope declared inside ComposeHelpers,
            // which is why ComposeHelpers is brought in as a receiver.
            2 -> with(ComposeHelpers) {
                (first as BoxScope).drawPriceLabel(
                (second as SealedMarker)
            ) }
            // A null second passes the Int? cast and is forwarded as null.
            3 -> ComposeHelpers.DishDetailHeader(
                (first as SealedMarker),
                (second as Int?)
            )
            4 -> OrderStatusLabel(
                (first as Modifier),
                (second as SealedMarker)
            )
            5 -> PaymentsContent(
                (first as PaymentsState),
                (second as PaymentsViewModel)
            )
            6 -> PaymentsScreen(
                (first as PaymentsScreenOpenParams),
                (second as NavBackStackEntry)
            )
            7 -> CompanyDiscountRow(
                (first as CompanyDiscount),
                (second as Function0<Unit>)
            )
            // Only the list type is checked at runtime; elements reach the callback as Any?.
            8 -> renderItemList(
                (first as ItemList<*>),
                (second as (Any?) -> Unit)
            )
            // CloseIconButton needs a BoxScope receiver, which first provides.
            9 -> with(first as BoxScope) { CloseIconButton(
                (second as Function0<Unit>)
            ) }
            10 -> ReceiptCard(
                (first as ReceiptItemModel),
                (second as Function0<Unit>)
            )
            11 -> HeaderText(
                (first as Modifier),
                (second as String)
            )
            12 -> PhoneEntryScreen.showPhoneField(
                (first as String),
                (second as RegistrationViewModel)
            )
            13 -> TagRow(
                (first as ColumnScope),
                (second as ItemList<String>)
            )
            else -> ContentCard(
                (first as TipsState),
                (second as (Any?) -> Unit)
            )
        }
    }
}
