/*
 * Draws a product card inside a constraint layout scope: an image, a title anchored to it, and a
 * column holding the name and an optional calories line. Each composition resets the scope,
 * creates three refs and passes them to remembered constraint blocks. Those blocks are rebuilt
 * only when the refs they read change. The column is emitted as a reusable layout node by hand,
 * and its children are then composed into it. A remembered line-count state links the name's
 * layout callback to a spacer, shown only for a one-line name without calories.
 */
package app.layout

import alignment.LaunchRepository
import arrangement.Arrangements
import app.ui.compose2.BoxDefaults
import cachesync.ComposeContentLambda
import androidx.compose.runtime.Applier as ComposeNodeMarker
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState as ObservableValue
import app.adapters.StateSetter
import channels.ChannelUtils
import com.fastrunkitchen.R
import common.ComposeHelpers
import composeutils.StringResources
import composeutils.Updater
import constraint.LayoutHelper
import extensions.UiExtensions
import font.FontWeight
import graphics.ColorFilterModifier
import app.analytics2.ScreenProvider
import node.NodeOps
import state.StateFactory
import strings.CustomComboState
import ui.theme.AppTheme
import ui.theme.ThemeColors
import app.basket2.UiStateTransform
import ui.EmptyModifier
import app.profile3.ProfileUtils
import widgets.TextComposables

class ProductCardContent(
    val recomposeTrigger: ObservableValue<Unit>,
    val constraintScope: LayoutHelper,
    val onClick: () -> Unit,
    val data: Any?,
    val horizontalPadding: Float,
    val shape: ColorFilterModifier?,
    val changedFlags: Int,
    val titleRes: Int?,
    val quantity: Int?,
    val calories: Int?,
    val name: String,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The cast to ComposerImpl gives access to the group, remember and node calls used below.
        val composerImpl = composer as ComposerImpl
        // Composes when the masked changed bits differ from 2 or the composer cannot skip;
        // otherwise the whole body is skipped at the else branch.
        if (changed and 11 != 2 || !composerImpl.skipping()) {
            this.recomposeTrigger.value = Unit
            val scope = this.constraintScope
            // Clears refs and constraints from the previous pass, so each composition builds its
            // refs in an empty scope.
            scope.reset()
            val refs = scope.createRefs()
            val imageRef = refs.first()
            val columnRef = refs.second()
            // The third ref is made from the refs' own scope, cast to LayoutHelper.
            val titleRef = (refs.scope as LayoutHelper).createRef()
            val data = this.data
            val modifier = EmptyModifier.instance
            // The image uses the shared UiStateTransform.imageBlock, unlike the title and column,
            // whose blocks are remembered per ref.
            val imageModifier = LayoutHelper.constrainAs(
                androidx.compose.foundation.layout.a_2.w(
                    androidx.compose.foundation.layout.f_2.o(modifier, 40),
                    this.horizontalPadding,
                ),
                imageRef,
                UiStateTransform.imageBlock,
            )
            // Placeholder and error use the same drawable resource, so a loading image and a
            // failed image look alike.
            val placeholder = com.bumptech.glide.d_2.l1(R.drawable.img_core_ui_empty_plate, composerImpl)
            val error = com.bumptech.glide.d_2.l1(R.drawable.img_core_ui_empty_plate, composerImpl)
            val shape = this.shape
            val changedFlags = this.changedFlags
            // The image receives part of this lambda's changedFlags, shifted and masked, as its
            // changed argument.
            UiExtensions.image(data, imageModifier, placeholder, error, shape, composerImpl, (changedFlags shr 9) and 896)
            composerImpl.startGroup(-1863709188)
            val imageChanged = composerImpl.changed(imageRef)
            var titleConstraints = composerImpl.rememberedValue()
            val empty = ScreenProvider.empty
            // The stored block is reused until imageRef reports a change or nothing has been
            // stored yet, which the empty sentinel marks.
            if (imageChanged || titleConstraints === empty) {
                titleConstraints = AnchorConstraints(imageRef, 0)
                composerImpl.updateRememberedValue(titleConstraints)
            }
            val titleBlock = titleConstraints as (Any?) -> Unit
            composerImpl.end(false)
            val titleModifier = LayoutHelper.constrainAs(modifier, titleRef, titleBlock)
            composerImpl.startGroup(-1863709025)
            // titleRes wins over quantity. With titleRes null and quantity 3 the title reads "×
            // 3", and with both null it is empty.
            val title = if (titleRes != null) {
                StringResources.string(titleRes, composerImpl)
            } else if (quantity != null) {
                "× $quantity"
            } else {
                ""
            }
            composerImpl.end(false)
            val titleFontSize = ProfileUtils.sp(16)
            val titleLineHeight = ProfileUtils.sp(19)
            composerImpl.startGroup(1009051187)
            val colorsLocal = AppTheme.localColors
            // Theme colors are read from the composition local each time they are needed, inside
            // their own group.
            val themeColors = composerImpl.consume(colorsLocal) as ThemeColors
            composerImpl.end(false)
            val titleColor = themeColors.textPrimary()
            val fontWeight = FontWeight.titleWeight
            TextComposables.text(title, titleModifier, titleColor, titleFontSize, null, fontWeight, null, 0L, null, null, titleLineHeight, 0, false, 0, 0, null, null, composerImpl, 199680, 6, 130000)
            composerImpl.startGroup(-1863708628)
            // Uses or, not ||, so both changed calls run and the composer records both refs on
            // every pass.
            val refsChanged = composerImpl.changed(imageRef) or composerImpl.changed(titleRef)
            var columnConstraints = composerImpl.rememberedValue()
            if (refsChanged || columnConstraints === empty) {
                // Rebuilt when either ref changes, since the column is placed against both the
                // image and the title.
                columnConstraints = DoubleAnchorConstraints(imageRef, titleRef, 2)
                composerImpl.updateRememberedValue(columnConstraints)
            }
            val columnBlock = columnConstraints as (Any?) -> Unit
            composerImpl.end(false)
            val columnModifier = LayoutHelper.constrainAs(modifier, columnRef, columnBlock)
            composerImpl.startGroup(-483455358)
            val measurePolicy = BoxDefaults.measurePolicy(Arrangements.top, LaunchRepository.start, composerImpl)
            composerImpl.startGroup(-1323940314)
            val keyHash = composerImpl.compoundKeyHash
            val locals = composerImpl.currentLocals()
            val factory = NodeOps.create
            val content = androidx.compose.ui.layout.a_2.i(columnModifier)
            // The column node can only be emitted into a compatible applier
            if (composerImpl.applier !is ComposeNodeMarker) {
                ChannelUtils.invalidApplier()
            }
            // Opens a reusable node: on first insertion a new node is built from the factory, and
            // later passes reuse the existing one.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            // Measure policy and composition locals are applied to the node through Updater on
            // every pass.
            Updater.set(composerImpl, measurePolicy, NodeOps.setMeasurePolicy)
            Updater.set(composerImpl, locals, NodeOps.setLocals)
            val setKeyHash = NodeOps.setKeyHash
            // The key hash is written only while inserting or when the stored value differs from
            // the current one.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                ComposeHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            // Composes the content derived from the column modifier into the node before its
            // children.
            content.invoke(ComposeContentLambda(composerImpl), composerImpl, 0)
            composerImpl.startGroup(2058660585)
            composerImpl.startGroup(687494485)
            // The line-count state is remembered once with an initial value of 0 and survives
            // later recompositions.
            var lineCountState = composerImpl.rememberedValue()
            if (lineCountState === empty) {
                lineCountState = StateFactory.mutableInt(0)
                composerImpl.updateRememberedValue(lineCountState)
            }
            val lineCount = lineCountState as ObservableValue<*>
            composerImpl.end(false)
            composerImpl.startGroup(687494528)
            // A single-line name without calories gets extra top spacing
            if (calories == null && (lineCount.value as Number).toInt() == 1) {
                // lineCount is read before the name below is laid out, so this check sees the
                // value left by an earlier layout. On the first pass it is 0, so no spacer
                // appears.
                androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.g(modifier, 10), composerImpl)
            }
            composerImpl.end(false)
            val nameFontSize = ProfileUtils.sp(16)
            val nameLineHeight = ProfileUtils.sp(19)
            composerImpl.startGroup(1009051187)
            val themeColors2 = composerImpl.consume(colorsLocal) as ThemeColors
            composerImpl.end(false)
            val nameColor = themeColors2.textPrimary()
            val name = this.name
            composerImpl.startGroup(687494818)
            var layoutCallback = composerImpl.rememberedValue()
            if (layoutCallback === empty) {
                // The layout callback is built once around the same state object read above, so
                // both refer to one value.
                layoutCallback = StateSetter(lineCount, 7)
                composerImpl.updateRememberedValue(layoutCallback)
            }
            val onTextLayout = layoutCallback as (Any?) -> Unit
            composerImpl.end(false)
            // The name has no modifier and no font weight, unlike the title and calories, and
            // takes the remembered callback as its layout hook.
            TextComposables.text(
                name,
                null,
                nameColor,
                nameFontSize,
                null,
                null,
                null,
                0L,
                null,
                null,
                nameLineHeight,
                0,
                false,
                0,
                0,
                onTextLayout,
                null,
                composerImpl,
                (changedFlags shr 3) and 14 or 3072,
                196614,
                97266,
            )
            composerImpl.startGroup(-1863707847)
            // The calories line appears only when calories is non-null; for example, 250 is passed
            // as the argument of the core_ui_calories string.
            if (calories != null) {
                val caloriesModifier = androidx.compose.foundation.layout.a_2.A(modifier, 0.0f, 5, 0.0f, 0.0f, 13)
                val caloriesText = CustomComboState.formatted(R.string.core_ui_calories, arrayOf<Any>(calories), composerImpl)
                val caloriesFontSize = ProfileUtils.sp(14)
                val caloriesLineHeight = ProfileUtils.sp(18)
                composerImpl.startGroup(1009051187)
                val themeColors3 = composerImpl.consume(colorsLocal) as ThemeColors
                composerImpl.end(false)
                TextComposables.text(
                    caloriesText,
                    caloriesModifier,
                    themeColors3.textSecondary(),
                    caloriesFontSize,
                    null,
                    fontWeight,
                    null,
                    0L,
                    null,
                    null,
                    caloriesLineHeight,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composerImpl,
                    199728,
                    6,
                    130000,
                )
            }
            // Closes the groups and node opened for the column, so that every start is paired with
            // an end in order.
            ComposeHelpers.endLayoutGroups(composerImpl, false, false, true, false)
            composerImpl.end(false)
        } else {
            // Nothing changed and skipping is allowed, so the composer jumps past this group and
            // keeps the previous output.
            composerImpl.skipToGroupEnd()
        }
    }
}
