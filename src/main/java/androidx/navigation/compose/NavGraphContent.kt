/*
 * Serves as one four-argument lambda class whose variant field picks among unrelated bodies:
 * navigation destination content (0, 1 and any unlisted value), lazy-list item content (2, 3, 5,
 * 6, 7) and a banner click handler (4). The Function4 invoke casts its arguments to the types each
 * variant expects and forwards to content or to the index-based invoke. The saveableStateHolder
 * and owner fields carry different objects per variant, such as a state holder, click lambda, item
 * list, paged items, banner config, view model or State. Each branch casts them on use, so a
 * mismatched variant fails with ClassCastException.
 */
package androidx.navigation.compose

import actions.ViewModelAction
import androidx.compose.animation.AnimatedContentScope as AnimatedScope
import banners.BannerConfig
import banners.BannerItem
import kotlin.jvm.functions.Function4 as Callback4
import callbacks.EventCallback
import clicks.ClickAction
import com.google.android.gms.internal.measurement.m4_2
import composition.ComposableLambdas
import dividers.DividerComposables
import gestures.SwipeKind
import itemactions.ItemClickAction
import itemactions.ItemViewModel
import items.ListItem
import itemui.ItemComposables
import kotlin.jvm.internal.Lambda
import lambdas.ActionWrapper
import lines.LineEntry
import listing.ListingItem
import listingui.ListingComposables
import listingui.ListingViewModel
import listscreen.ListScreenModel
import listscreen.ListScreenModelImpl
import androidx.navigation.NavBackStackEntry as BackStackEntry
import navigation.RouteController
import navigation.RouteControllerAction
import navigation.RouteControllerCallback
import paging.PagedItems
import records.RecordItem
import recordscreen.RecordViewModel
import rows.RowComposables
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.State
import saveable.SaveableHolder
import screenui.ScreenComposables
import screenui.ScreenModel
import screenui.ScreenState
import sectionmodel.ClickableSectionItem
import sectionmodel.InteractiveSectionItem
import sectionmodel.ListSectionItem
import sectionmodel.PairSectionItem
import sectionmodel.PlainSectionItem
import sectionmodel.SectionItem
import sections.SectionAction
import sections.SectionComposables
import sections.SectionViewModel
import services.ServiceHandle
import slots.SlotSentinels
import ui.theme.ThemeColors
import theme.ThemeLocals
import tracking.Tracker
import ui.UiModifierRoot

// Shared body of several four-argument lambdas; [variant] selects which one runs.
class NavGraphContent(
    val saveableStateHolder: Any?,
    val variant: Int,
    val owner: Any?
) : Lambda<Any?>(4), Callback4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Renders destination content for variant 0, variant 1 and any variant reaching the else
     * branch. The caller drops the incoming Int flags, so no skip check is done on this path.
     */
    fun content(
        scope: AnimatedScope,
        entry: BackStackEntry,
        composer: Composer
    ) {
        when (variant) {
            0 -> {
                // Looks up the last entry in owner's list that equals entry; when none matches,
                // nothing is emitted for this destination.
                val lastOrNull = ((owner as State<*>).value as List<BackStackEntry>).lastOrNull { entry == it }
                if (lastOrNull != null) {
                    // Passes the matched entry rather than the incoming one, together with the
                    // holder and a composable lambda keyed -1425390790 that wraps
                    // layout.c_2(lastOrNull, 15, scope).
                    com.bumptech.glide.c_2.m(
                        lastOrNull,
                        saveableStateHolder as SaveableHolder,
                        ComposableLambdas.composableLambda(
                            composer,
                            -1425390790,
                            androidx.compose.foundation.layout.c_2(lastOrNull, 15, scope)
                        ),
                        composer,
                        456
                    )
                }
                return
            }
            1 -> {
                // Here owner is a RouteController and saveableStateHolder is a Function0. The
                // action and both RouteControllerCallback objects wrap the same controller with
                // different numbers.
                val controller = owner as RouteController
                val action = RouteControllerAction(controller, 3)
                val callback = RouteControllerCallback(controller, 2)
                val composerImpl = composer as ComposerImpl
                // Remember pattern inside a replaceable group: the ActionWrapper is rebuilt only
                // when the onClick instance changes or the slot still holds the empty sentinel.
                // Recompositions with the same onClick reuse the stored wrapper.
                composerImpl.startReplaceableGroup(-520328152)
                val onClick = saveableStateHolder as Function0<*>
                val changed = composerImpl.changedInstance(onClick)
                var remembered = composerImpl.rememberedValue()
                if (changed || remembered === SlotSentinels.EMPTY) {
                    remembered = ActionWrapper(13, onClick)
                    composerImpl.updateRememberedValue(remembered)
                }
                val rememberedClick = remembered as Function0<*>
                // Closes the group opened by startReplaceableGroup above, so m4_2.J runs outside
                // it.
                composerImpl.end(false)
                m4_2.J(action, callback, rememberedClick, RouteControllerCallback(controller, 3), composerImpl, 0)
                return
            }
            else -> {
                // Variants reaching here read owner as a State holding a ScreenState and
                // saveableStateHolder as a ScreenModel.
                ScreenComposables.screen(
                    8,
                    composer,
                    saveableStateHolder as ScreenModel,
                    (owner as State<*>).value as ScreenState
                )
                return
            }
        }
    }

    /**
     * Renders one lazy-list item at index for variants 2, 3, 5, 6 and 7 (7 takes the else branch).
     * Each branch first decides from the changed flags whether the item can be skipped.
     */
    fun invoke(
        itemScope: androidx.compose.foundation.lazy.a_2,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        val rootModifier = UiModifierRoot.INSTANCE
        when (variant) {
            2 -> {
                // When the caller leaves bits 1 to 3 of changed at 0, the composer is asked about
                // itemScope: 4 if it changed, 2 if not. Bits 4 to 6 are filled the same way for
                // index, with 32 or 16.
                val dirty = if ((changed and 0xe) == 0) {
                    (if ((composer as ComposerImpl).changed(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                // Skips the item when its arguments are unchanged.
                if (((if ((changed and 0x70) == 0) dirty or (if (!(composer as ComposerImpl).changed(index)) 16 else 32) else dirty) and 0x2db) == 146) {
                    // With changed = 128 and neither itemScope nor index changed, the bits are 128
                    // | 2 | 16 = 146, which survives the 0x2db mask, so the item is skipped while
                    // the composer is skipping. A changed itemScope gives 148, which masks to 144,
                    // so the item is recomposed.
                    val skippingComposer = composer as ComposerImpl
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                // saveableStateHolder holds the section list here and owner the SectionViewModel;
                // an index outside the list throws.
                val item = (saveableStateHolder as List<*>)[index] as SectionItem
                val composerImpl = composer as ComposerImpl
                // Each item kind gets its own replaceable group with a distinct key, so an item
                // that changes kind does not inherit remembered slots from another kind's group.
                // The final else opens an empty group for kinds not listed.
                composerImpl.startReplaceableGroup(-1688729160)
                val isPlain = item is PlainSectionItem
                // Every item except plain and list items first gets a_2.d with f_2.g(rootModifier,
                // 24f).
                if (!isPlain && item !is ListSectionItem) {
                    androidx.compose.foundation.layout.a_2.d(
                        androidx.compose.foundation.layout.f_2.g(rootModifier, 24f),
                        composerImpl
                    )
                }
                composerImpl.end(false)
                if (item is ListSectionItem) {
                    composerImpl.startReplaceableGroup(-1688728840)
                    // An empty entries list still opens and closes the group but emits nothing,
                    // including no 17f and 4f calls.
                    if (!item.entries.isEmpty()) {
                        androidx.compose.foundation.layout.a_2.d(
                            androidx.compose.foundation.layout.f_2.g(rootModifier, 17f),
                            composerImpl
                        )
                        SectionComposables.listSection(item.entries, composerImpl, 0)
                        androidx.compose.foundation.layout.a_2.d(
                            androidx.compose.foundation.layout.f_2.g(rootModifier, 4f),
                            composerImpl
                        )
                    }
                    composerImpl.end(false)
                } else if (item is InteractiveSectionItem) {
                    composerImpl.startReplaceableGroup(-1688728524)
                    val viewModel = owner as SectionViewModel
                    SectionComposables.interactiveSection(
                        item,
                        SectionAction(viewModel, 0),
                        SectionAction(viewModel, 1),
                        ViewModelAction(15, viewModel),
                        composerImpl,
                        0
                    )
                    composerImpl.end(false)
                } else if (item is ClickableSectionItem) {
                    composerImpl.startReplaceableGroup(-1688728007)
                    SectionComposables.clickableSection(item, SectionAction(owner as SectionViewModel, 2), composerImpl, 0)
                    composerImpl.end(false)
                } else if (item is PairSectionItem) {
                    composerImpl.startReplaceableGroup(-1688727801)
                    SectionComposables.pairSection(item.first, item.second, composerImpl, 0)
                    androidx.compose.foundation.layout.a_2.d(
                        androidx.compose.foundation.layout.f_2.g(rootModifier, 4f),
                        composerImpl
                    )
                    composerImpl.end(false)
                } else if (isPlain) {
                    composerImpl.startReplaceableGroup(-1688727558)
                    SectionComposables.plainSection(item as PlainSectionItem, composerImpl, 0)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceableGroup(-1688727518)
                    composerImpl.end(false)
                }
                return
            }
            3 -> {
                // Skips the item when its index is unchanged.
                if (((if ((changed and 0x70) == 0) changed or (if (!(composer as ComposerImpl).changed(index)) 16 else 32) else changed) and 0x2d1) == 144) {
                    // Only the index bits and the 0x2d1 mask count here, so itemScope is ignored.
                    // With changed = 128 and an unchanged index, 128 | 16 = 144 and the item can
                    // skip; a changed index gives 160, which masks to 128, and the item
                    // recomposes.
                    val skippingComposer = composer as ComposerImpl
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                // Items come from the paged source through get(index); the click action captures
                // both the item and owner as an ItemViewModel.
                val item = (saveableStateHolder as PagedItems).get(index) as ListItem
                ItemComposables.itemRow(item, ItemClickAction(item, owner as ItemViewModel), composer, 0)
                return
            }
            5 -> {
                val dirty = if ((changed and 0xe) == 0) {
                    (if (!(composer as ComposerImpl).changed(itemScope)) 2 else 4) or changed
                } else {
                    changed
                }
                if (((if ((changed and 0x70) == 0) dirty or (if (!(composer as ComposerImpl).changed(index)) 16 else 32) else dirty) and 0x2db) == 146) {
                    val skippingComposer = composer as ComposerImpl
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                val line = (saveableStateHolder as List<*>)[index] as LineEntry
                (((owner as ListScreenModel) as ListScreenModelImpl).service as ServiceHandle).javaClass
                val caption = line.caption
                val title = line.title
                val quantity = line.quantity
                // A quantity above 1 is appended, so title Tea with quantity 3 gives Tea (x3).
                // Quantities of 1 or less, including 0 and negatives, leave the title alone.
                val label = if (quantity > 1) "$title (x$quantity)" else title
                RowComposables.lineRow(line.image, composer, caption, label)
                val padded = androidx.compose.foundation.layout.a_2.y(rootModifier, 20f, 0.0f, 2)
                val composerImpl = composer as ComposerImpl
                // The theme colors are read inside their own small group, closed before the
                // divider is drawn with colors.dividerColor on a modifier from a_2.y(rootModifier,
                // 20f, 0.0f, 2).
                composerImpl.startReplaceableGroup(1009051187)
                val colors = composerImpl.consume(ThemeLocals.COLORS) as ThemeColors
                composerImpl.end(false)
                DividerComposables.divider(padded, colors.dividerColor, 0.0f, 0.0f, composer, 6, 12)
                return
            }
            6 -> {
                var dirty = if ((changed and 0xe) == 0) {
                    (if (!(composer as ComposerImpl).changed(itemScope)) 2 else 4) or changed
                } else {
                    changed
                }
                // Same skip rule as variants 2 and 5, written with a mutable dirty so the
                // resulting bits can also feed the row's flags below.
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (!(composer as ComposerImpl).changed(index)) 16 else 32)
                }
                if ((dirty and 0x2db) == 146) {
                    val skippingComposer = composer as ComposerImpl
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                val record = (saveableStateHolder as List<*>)[index] as RecordItem
                // The flags argument always works out to 0: dirty and 0xe is at most 14, shifting
                // right by 3 leaves 0 or 1, and masking with 0xe clears it. The ClickAction
                // captures the view model, the number 23 and the record.
                androidx.camera.extensions.internal.sessionprocessor.d_2.q(
                    record,
                    ClickAction(owner as RecordViewModel, 23, record),
                    composer,
                    (((dirty and 0xe) shr 3) and 0xe) or 0
                )
                return
            }
            else -> {
                var dirty = if ((changed and 0xe) == 0) {
                    (if (!(composer as ComposerImpl).changed(itemScope)) 2 else 4) or changed
                } else {
                    changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (!(composer as ComposerImpl).changed(index)) 16 else 32)
                }
                if ((dirty and 0x2db) == 146) {
                    val skippingComposer = composer as ComposerImpl
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                // Listing rows mirror variant 6, with ClickAction number 29 and the same
                // always-zero flags. Every row is followed by a_2.d of f_2.g(a_2.s(rootModifier),
                // 20f).
                val listing = (saveableStateHolder as List<*>)[index] as ListingItem
                ListingComposables.listingRow(
                    listing,
                    ClickAction(owner as ListingViewModel, 29, listing),
                    composer,
                    ((dirty and 0xe) shr 3) and 0xe
                )
                androidx.compose.foundation.layout.a_2.d(
                    androidx.compose.foundation.layout.f_2.g(androidx.compose.foundation.layout.a_2.s(rootModifier), 20f),
                    composer
                )
                return
            }
        }
    }

    /**
     * Dispatches on variant. Variants 0, 1 and anything unlisted render destination content,
     * discarding p4 after checking that it is a Number. Variants 2, 3, 5, 6 and 7 forward to the
     * index-based invoke with p4 as the changed flags, and variant 4 handles a banner click.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = p1 as AnimatedScope
                val entry = p2 as BackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                content(scope, entry, composer)
                return Unit
            }
            1 -> {
                val scope = p1 as AnimatedScope
                val entry = p2 as BackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                content(scope, entry, composer)
                return Unit
            }
            2 -> {
                invoke(p1 as androidx.compose.foundation.lazy.a_2, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
                return Unit
            }
            3 -> {
                invoke(p1 as androidx.compose.foundation.lazy.a_2, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
                return Unit
            }
            4 -> {
                // Banner click: reports the event and tracks it under the banner type.
                val item = p1 as BannerItem
                val position = (p2 as Number).toInt()
                val source = p3 as String?
                val destination = p4 as String?
                val bannerType: String
                // Only the reported type differs between the two branches: new_banner when
                // useNewBanner is set, banner otherwise.
                if ((saveableStateHolder as BannerConfig).useNewBanner) {
                    val swipe = SwipeKind.HORIZONTAL_SWIPE
                    bannerType = "new_banner"
                } else {
                    val swipe = SwipeKind.HORIZONTAL_SWIPE
                    bannerType = "banner"
                }
                (owner as EventCallback).onEvent(item.id, bannerType, position, item.label, source ?: "")
                // A null source becomes an empty string for onEvent but falls back to the title
                // for tracking, as does a null destination. With source null, destination home and
                // title Sale, the call tracks (Sale, type, home).
                val title = item.title
                Tracker.track(source ?: title, bannerType, destination ?: title)
                return Unit
            }
            5 -> {
                invoke(p1 as androidx.compose.foundation.lazy.a_2, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
                return Unit
            }
            6 -> {
                invoke(p1 as androidx.compose.foundation.lazy.a_2, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
                return Unit
            }
            7 -> {
                invoke(p1 as androidx.compose.foundation.lazy.a_2, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
                return Unit
            }
            else -> {
                val scope = p1 as AnimatedScope
                val entry = p2 as BackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()
                content(scope, entry, composer)
                return Unit
            }
        }
    }
}
