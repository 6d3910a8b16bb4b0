/*
 * Groups unrelated four-argument callbacks behind one function type, with `kind` choosing the
 * branch. The `state` argument holds what that branch needs: a selection manager, slot holder,
 * paragraph intrinsics, SQLite query, scale state, dish list state or a two-argument function.
 * Each branch casts the arguments to the types its caller passes. The font branch returns a
 * `Typeface`, the cursor branch a new `SQLiteCursor`, and the rest `Unit`.
 */
package app.ui

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.text.platform.TypefaceDirtyTrackerLinkedList
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram
import app.collapsedpager.CollapsedPagerScope
import app.compose.SlotContent
import app.image.RemoteImage
import app.media.ImageDefaults
import app.model.Dish
import app.pager.PagerDefaults
import app.slot.SlotHolder
import kotlin.jvm.internal.Lambda

/** Four-argument function shared by several call sites; [kind] selects the behaviour. */
class SwitchLambda4(
    val kind: Int,
    val state: Any?,
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        0 -> {
            val isInTouchMode = p1 as Boolean
            val layoutCoordinates = p2 as LayoutCoordinates
            var position = p3 as Offset
            val adjustment = p4 as SelectionAdjustment
            val size = layoutCoordinates.size
            val width = size.width.toFloat()
            val height = size.height.toFloat()
            // A position outside the layout bounds is clamped into them.
            val inside = position.x in 0f..width && position.y in 0f..height
            // Each axis is clamped on its own. In a 100 by 50 layout, position (-4, 60) becomes
            // (0, 50).
            if (!inside) {
                val x = if (position.x < 0f) 0f else if (position.x > width) width else position.x
                val y = if (position.y < 0f) 0f else if (position.y > height) height else position.y
                position = Offset(x, y)
            }
            val manager = state as SelectionManager
            val positionInContainer = manager.convertToContainerCoordinates(layoutCoordinates, position)
            // A new selection starts only from a specified position. The previous layout is
            // cleared, then the update runs with an unspecified previous position on the end
            // handle, then focus is requested and the toolbar hidden.
            if (positionInContainer.isSpecified) {
                manager.isInTouchMode = isInTouchMode
                manager.previousSelectionLayout = null
                manager.updateSelection(positionInContainer, Offset.Unspecified, false, adjustment)
                manager.focusRequester.requestFocus()
                manager.showToolbar = false
            }
            Unit
        }
        1 -> {
            val composer = p3 as Composer
            // When the flags in `p4` match the tested pattern and the composer is skipping, the
            // group is skipped; otherwise the holder's slot is composed.
            if (((p4 as Number).toInt() and 0x281) == 128 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                SlotContent((state as SlotHolder).slot, null, composer, 0, 2)
            }
            Unit
        }
        2 -> {
            val intrinsics = state as AndroidParagraphIntrinsics
            // `p1` to `p4` are the family, weight, style and synthesis passed straight to the
            // resolver.
            val result = intrinsics.fontFamilyResolver.resolve(
                p1 as FontFamily?,
                p2 as FontWeight,
                p3 as FontStyle,
                p4 as FontSynthesis,
            )
            if (result !is TypefaceResult.Immutable) {
                // Remember the mutable result so later font changes can be detected.
                val newHead = TypefaceDirtyTrackerLinkedList(result, intrinsics.resolvedTypefaces)
                intrinsics.resolvedTypefaces = newHead
                newHead.typeface
            } else {
                result.value as Typeface
            }
        }
        3 -> {
            val driver = p2 as SQLiteCursorDriver?
            val editTable = p3 as String?
            val query = p4 as SQLiteQuery
            (state as SupportSQLiteQuery).bindTo(FrameworkSQLiteProgram(query))
            SQLiteCursor(driver, editTable, query)
        }
        4 -> {
            val zoom = (p3 as Number).toFloat()
            val scale = state as MutableState<Float>
            // Each zoom multiplies into the stored scale: 1.5 followed by 2.0 gives 3.0.
            scale.value = scale.value * zoom
            Unit
        }
        5 -> {
            val scope = p1 as CollapsedPagerScope
            val page = (p2 as Number).toInt()
            val composer = p3 as Composer
            val changed = (p4 as Number).toInt()
            var dirty = changed
            // Flags for scope and page are filled from `composer.changed` only when the caller's
            // flags leave those bits unset.
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(scope)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(page)) 32 else 16)
            }
            if ((dirty and 0x2db) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = scope.align(
                    androidx.compose.foundation.layout.a_2.h(
                        androidx.compose.foundation.layout.a_2.y(
                            androidx.compose.foundation.layout.f_2.e(Modifier),
                            30f,
                            0f,
                            2,
                        ),
                    ),
                    PagerDefaults.ALIGNMENT,
                )
                var imageUrl: String? = null
                // A null list, missing dish or missing image leaves the URL null, and
                // `RemoteImage` is still called with it.
                val dishes = com.bumptech.glide.e_2.D(state as State<*>).a
                if (dishes != null) {
                    val dish = dishes.get(page) as Dish?
                    if (dish != null) {
                        val image = dish.image
                        if (image != null) {
                            imageUrl = image.url
                        }
                    }
                }
                RemoteImage(imageUrl, null, modifier, null, ImageDefaults.SCALE, 0f, null, composer, 1572912, 952)
            }
            Unit
        }
        else -> {
            (state as Function2<Any?, Int, Any?>).invoke(p3, 0)
            // Only `p3` is forwarded, with 0 as the second argument, and the result is dropped.
            Unit
        }
    }
}
