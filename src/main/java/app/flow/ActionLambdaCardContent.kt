/*
 * Draws a card: an outer box holding a column of title, shortened subtitle and action button, plus
 * an item menu beside the column in the same box. ActionLambda is the composable body. invoke
 * opens the box node, then the column node inside it, emits their children and closes each group
 * in reverse order of opening. The button's tint follows the status read from state, so a new
 * status recomposes the body.
 */
package app.flow

import androidx.compose.foundation.layout.HorizontalAlignElement
import app.model.Button2
import buttons.ButtonSize
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import components.ActionButtons
import components.ItemMenus
import components.NodeUpdates
import components.StatusChecks
import header.Headers
import kotlinx.collections.immutable.ImmutableList as ItemList
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import status.ItemStatus
import theme.ThemeLocals
import androidx.compose.ui.Modifier
import unnamed.Helpers

/**
 * Arity 2 matches invoke's composer and changed parameters, so the card takes all its data from
 * these constructor values.
 */
class ActionLambda(

    val onClick: () -> Unit,
    val action: ItemList,
    val padding: Float,
    val title: String,
    val subtitle: String,
    val icon: Button2,
    val onActionClick: () -> Unit,
    state: MutableState<*>,

) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Only value is read, at the tint choice; because that read happens during composition, a new
     * status schedules this body again.
     */
    val state: State<*> = state

    override fun invoke(composer: Composer, changed: Int) {

        // The masked bits equal 2 only when recomposition is not forced and nothing new is
        // reported; only then, and only if the composer is skipping, is the whole body skipped.
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {

            val companion = Modifier
            val boxModifier = androidx.compose.foundation.a_2.j(
                androidx.compose.foundation.layout.f_2.e(companion), false, onClick, 7
            )
            val impl = composer as ComposerImpl

            // Clickable box holding the column and the item menu
            impl.startReplaceableGroup(733328855)
            val boxPolicy = v0.p_2.c(rj.s_2.j, false, impl)
            impl.startReplaceableGroup(-1323940314)
            val boxHash = impl.compoundKeyHash
            val boxLocals = impl.currentCompositionLocalMap
            val constructor = q2.f_2.b
            val boxContent = androidx.compose.ui.layout.a_2.i(boxModifier)
            // Checked once and reused for the column; if the applier is not an Applier, neither
            // node is created and NullPointerException is thrown.
            val validApplier = impl.applier is Applier<*>
            if (!validApplier) {
                b0.f_2.l0()
                throw NullPointerException()
            }
            impl.startReusableNode()
            // A new node is built only while inserting; on recomposition the node already at this
            // slot is reused, and the updates below refresh its policy and locals.
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy = q2.f_2.e
            NodeUpdates.set(impl, boxPolicy, setMeasurePolicy)
            val setLocals = q2.f_2.d
            NodeUpdates.set(impl, boxLocals, setLocals)
            val setKeyHash = q2.f_2.f
            // Written only on first insert or when the remembered hash differs, so an unchanged
            // hash costs no node update.
            if (impl.inserting || impl.rememberedValue() != boxHash) {
                Helpers.updateCompositeKeyHash(boxHash, impl, boxHash, setKeyHash)
            }
            Helpers.invokeContent(0, boxContent, SkippableUpdater(impl), impl, 2058660585)
            // Taken after the box content opens and used later in the item menu's modifier.
            val boxScope = androidx.compose.foundation.layout.b_2.a

            // Column with the title, the subtitle and the action button
            impl.startReplaceableGroup(-483455358)
            val columnPolicy = v0.v_2.a(v0.k_2.c, rj.s_2.v, impl)
            impl.startReplaceableGroup(-1323940314)
            val columnHash = impl.compoundKeyHash
            val columnLocals = impl.currentCompositionLocalMap
            val columnContent = androidx.compose.ui.layout.a_2.i(companion)
            if (!validApplier) {
                b0.f_2.l0()
                throw NullPointerException()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            NodeUpdates.set(impl, columnPolicy, setMeasurePolicy)
            NodeUpdates.set(impl, columnLocals, setLocals)
            if (impl.inserting || impl.rememberedValue() != columnHash) {
                Helpers.updateCompositeKeyHash(columnHash, impl, columnHash, setKeyHash)
            }
            Helpers.invokeContent(0, columnContent, SkippableUpdater(impl), impl, 2058660585)

            Headers.Title(
                title, null, androidx.compose.foundation.layout.f_2.o(companion, padding),
                null, null, 0.0f, null, impl, 432, 1016
            )

            val fillElement = androidx.compose.foundation.layout.f_2.a
            val spacing = 8f
            val subtitleModifier = androidx.compose.foundation.layout.a_2.y(
                androidx.compose.foundation.layout.a_2.A(fillElement, 0.0f, 0.0f, 0.0f, spacing, 7),
                26f, 0.0f, 2
            )

            // Subtitles longer than 25 characters are cut to 23 plus an ellipsis
            val subtitle = this.subtitle
            // Worked case: a 25-character subtitle is shown as is, while a 26-character one takes
            // the shortened path.
            val shortSubtitle = if (subtitle.length > 25 && subtitle.length > 2) {
                Helpers.concat(kotlin.text.x_2.c0(23, subtitle), "\u2026")
            } else {
                subtitle
            }

            impl.startReplaceableGroup(1009051187)
            val localColors = ThemeLocals.LocalColors
            val colors = impl.consume(localColors)
            impl.end(false)
            val textColor = colors.secondaryText()
            val fontSize = x.d_2.y(12)
            val lineHeight = x.d_2.y(14)
            g1.d6.b(
                shortSubtitle, subtitleModifier, textColor, fontSize, null, b3.n_2.e_3, null, 0L, null,
                h3.h_2(3), lineHeight, 0, false, 2, 2, null, null, impl,
                199728, 27654, 104912
            )

            val endAlignment = rj.s_2.w
            val element = HorizontalAlignElement(endAlignment)
            val size = ButtonSize.SMALL
            val tint: Long
            // state must hold an ItemStatus, or the cast throws. Each branch opens its own group
            // with a distinct key so the composer can tell which path ran last time; the end after
            // the if closes whichever group was opened.
            if (StatusChecks.isActive(state.value as ItemStatus, impl)) {
                impl.startReplaceableGroup(1825000086)
                impl.startReplaceableGroup(1009051187)
                val activeColors = impl.consume(localColors)
                impl.end(false)
                tint = activeColors.activeTint()
            } else {
                impl.startReplaceableGroup(1825000124)
                impl.startReplaceableGroup(1009051187)
                val inactiveColors = impl.consume(localColors)
                impl.end(false)
                tint = inactiveColors.inactiveTint()
            }
            impl.end(false)
            ActionButtons.ActionButton(element, icon, size, false, 0L, tint, onActionClick, impl, 384, 24)
            androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.g(companion, 16f), impl)
            // Unwinds what the column opened, innermost first; end(true) is the one that closes
            // the reusable node.
            impl.end(false)
            impl.end(true)
            impl.end(false)
            impl.end(false)

            // Composed after the column closes but before the box does, so the menu is a second
            // child of the box rather than part of the column.
            ItemMenus.ItemMenu(
                androidx.compose.foundation.layout.a_2.A(
                    boxScope.b(companion, rj.s_2.l), 0.0f, 12f, spacing, 0.0f, 9
                ),
                false, action, impl, 48
            )
            // The same unwinding for the box, which leaves every group opened in this body closed.
            impl.end(false)
            impl.end(true)
            impl.end(false)
            impl.end(false)
        }
    }
}
