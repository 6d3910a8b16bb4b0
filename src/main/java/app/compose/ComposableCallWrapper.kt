/*
 * Wraps one of eleven composable calls in a two-argument function object, so a composer and
 * changed flags can later replay that call with the arguments captured at construction. A
 * constructor stores the arguments in three untyped slots plus two ints and picks a variant
 * number. invoke switches on that number, casts each slot back to the type its target expects, and
 * forwards the call. Which int holds the changed flags depends on the variant, so the constructor
 * used and the branch taken must agree.
 */
package app.compose

import android.net.Uri

import app.common.CommonUtils
import app.core.ScaffoldComposables
import app.functions.ContentLambda
import app.layout.MeasureRules
import app.layout.SubcomposeState
import app.lazy.items.LazyItemComposables
import app.material.SurfaceStyle
import app.promo.PromoItem
import androidx.compose.runtime.Composer as ComposerApi
import app.support.LayoutComposables
import app.text.TextAppearance
import androidx.compose.ui.Modifier as UiModifier
import app.ui.common.DialogComposables
import app.ui.input.InputComposables
import app.ui.widgets.WidgetComposables
import app.ui.window.DialogOptions

import kotlin.jvm.internal.Lambda

import unnamed.Outlines

class ComposableCallWrapper : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke: each value from 0 to 10 maps to one call, and any other value
     * falls through to the scaffold call.
     */
    @JvmField val variant: Int
    /**
     * Holds the changed flags for most variants, but the item index for variants 0, 1 and 8, whose
     * constructors put the caller's flags in defaults instead.
     */
    @JvmField val changed: Int
    @JvmField val target: Any?
    @JvmField val option: Any?
    @JvmField val content: Any?
    @JvmField val defaults: Int

    /**
     * Builds variant 8: the index goes into changed and the flags into defaults, matching the
     * branch that passes changed first and derives its changed flags from defaults.
     */
    constructor(index: Int, text: String, item: PromoItem, onClick: Function0<*>, flags: Int) : super(2) {
        variant = 8
        changed = index
        target = text
        option = item
        content = onClick
        defaults = flags
    }

    /**
     * Builds variant 1, keeping the key in option, the index in changed and the caller's flags in
     * defaults.
     */
    constructor(key: Any?, index: Int, pinnedItems: PinnedItems, itemContent: Function2<*, *, *>, flags: Int) : super(2) {
        variant = 1
        option = key
        changed = index
        target = pinnedItems
        content = itemContent
        defaults = flags
    }

    /**
     * General form for the other variants: the caller passes the variant and must put each
     * argument in the slot its branch casts it from, or invoke fails with a ClassCastException.
     */
    constructor(target: Any?, option: Any?, content: Any?, changed: Int, defaults: Int, variant: Int) : super(2) {
        this.variant = variant
        this.target = target
        this.option = option
        this.content = content
        this.changed = changed
        this.defaults = defaults
    }

    constructor(itemProvider: ItemProvider, key: Any?, index: Int, contentType: Any?, flags: Int) : super(2) {
        variant = 0
        target = itemProvider
        option = key
        changed = index
        content = contentType
        defaults = flags
    }

    /**
     * Untyped entry point reached through Function2: it casts the composer, unboxes the flags,
     * then returns Unit because the typed overload returns nothing.
     */
    override fun invoke(composer: Any?, flags: Any?): Any? {
        invoke(composer as ComposerApi, (flags as Number).toInt())
        return Unit
    }

    /**
     * Copies the fields into locals once, then dispatches. Every branch ORs 1 into the stored
     * flags before passing them through CommonUtils.updateChangedFlags; for example, stored flags
     * 6 become 7 first.
     */
    fun invoke(composer: ComposerApi, flags: Int) {
        val changed = changed
        val option = option
        val content = content
        val defaults = defaults
        val target = target
        when (variant) {
            0 -> LazyItemComposables.itemContent(
                target as ItemProvider, option, changed, content, composer,
                CommonUtils.updateChangedFlags(defaults or 1)
            )
            1 -> LayoutComposables.pinnableItem(
                option, changed, target as PinnedItems, content as Function2<*, *, *>, composer,
                CommonUtils.updateChangedFlags(defaults or 1)
            )
            2 -> {
                // Passes target to Outlines.consume before the card call; target itself is not an
                // argument of the card.
                Outlines.consume(target)
                WidgetComposables.card(
                    option as UiModifier, content as ContentLambda, composer,
                    CommonUtils.updateChangedFlags(changed or 1), defaults
                )
            }
            3 -> WidgetComposables.styledSurface(
                target as SurfaceStyle, option as UiModifier, content as ContentLambda, composer,
                CommonUtils.updateChangedFlags(changed or 1), defaults
            )
            4 -> androidx.compose.ui.layout.a_2.a(
                target as UiModifier, option as Function2<*, *, *>, content as MeasureRules, composer,
                CommonUtils.updateChangedFlags(changed or 1), defaults
            )
            5 -> LayoutComposables.subcomposeLayout(
                target as SubcomposeState, option as UiModifier, content as Function2<*, *, *>, composer,
                CommonUtils.updateChangedFlags(changed or 1), defaults
            )
            6 -> InputComposables.selectableRow(
                target as Function1<*, *>, option as UiModifier, content as Function1<*, *>, composer,
                CommonUtils.updateChangedFlags(changed or 1), defaults
            )
            7 -> DialogComposables.dialog(
                target as Function0<*>, option as DialogOptions, content as Function2<*, *, *>, composer,
                CommonUtils.updateChangedFlags(changed or 1), defaults
            )
            8 -> com.bumptech.glide.d_2.L(
                changed, target as String, option as PromoItem, content as Function0<*>, composer,
                CommonUtils.updateChangedFlags(defaults or 1)
            )
            9 -> com.bumptech.glide.d_2.p(
                target as Uri, option as String, content as Function0<*>, composer,
                CommonUtils.updateChangedFlags(changed or 1), defaults
            )
            10 -> com.bumptech.glide.c_2.s(
                target as UiModifier, option as String, content as TextAppearance, composer,
                CommonUtils.updateChangedFlags(changed or 1), defaults
            )
            else -> ScaffoldComposables.scaffold(
                target as ContentLambda, option as Function2<*, *, *>, content as ContentLambda, composer,
                CommonUtils.updateChangedFlags(changed or 1), defaults
            )
        }
    }
}
