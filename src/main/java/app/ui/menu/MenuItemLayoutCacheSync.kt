/*
 * Lays out and draws menu item cards, with a vertical anchor resolver for the constraint widgets
 * alongside. applyVerticalAnchors starts at one widget, places each widget attached to its top,
 * bottom and baseline anchors, and recurses into every widget it places. ImageTitleCard builds its
 * node tree by hand, with per-parameter change flags deciding whether it recomposes, and calls
 * priceButton for the price row. showImageWithTitle remembers a measurer, a scope and two states
 * once, then shares them between its measure, update and content lambdas. DishItem picks
 * ImageTitleCard or DishCard from a layout number, and Carousel feeds a remembered CarouselContent
 * to a HorizontalList.
 */
package app.ui.menu

import android.graphics.PorterDuffColorFilter
import android.os.Build
import com.fastrunkitchen.R
import app.flow.OutlinedFieldContent
import app.model.Button2
import app.model.ItemSize
import ui.theme.AppTheme
import ui.theme.ThemeColors
import unnamed.HashCombiner
import cachesync.NeverEqualPolicy
import androidx.compose.runtime.MutableState as ObservableValue
import cards.CardRestartLambda
import concurrency.Channels
import constraints.ConstraintMeasurer
import constraints.ConstraintScope
import constraints.ConstraintSetHolder
import androidx.compose.ui.graphics.ColorFilter
import layoutlambdas.LayoutContentLambda
import layoutlambdas.LayoutMeasureLambda
import layoutlambdas.LayoutSemanticsLambda
import layoutlambdas.LayoutUpdateLambda
import semantics.SemanticsModifiers
import slots.ComposerMarkers
import state.States
import androidx.compose.ui.unit.Density
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.ImmutableList as ItemList
import com.bumptech.glide.c_2
import ui.theme.AppColors
import androidx.compose.foundation.layout.PaddingValues
import app.carousel.CarouselContent
import app.carousel.CarouselModel
import app.ui.carousel.HorizontalList
import app.ui.list.ListItemSpec
import app.ui.scroll.ListScrollState
import app.supergroup.ReaderViewModel
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import uikit.ComposeUtils
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import ui.theme.LocalThemeColors

object MenuItemLayoutCacheSync {
    @JvmField
    var counter = 0

    // 3x3 color transform matrix applied to XYZ values
    @JvmField
    val xyzToLmsMatrix = arrayOf(
        floatArrayOf(0.401288f, 0.650173f, -0.051461f),
        floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
        floatArrayOf(-0.002079f, 0.048952f, 0.953127f),
    )

    // D65 white point in XYZ
    @JvmField
    val whitePointD65 = floatArrayOf(95.047f, 100.0f, 108.883f)

    @JvmField
    val pool = b0.a_2(3)

    /**
     * A single shared zero-length array: it has no elements, so callers can share it without any
     * of them writing into it.
     */
    @JvmField
    val emptyStrings = arrayOf<String>()

    /**
     * Resolves the vertical positions of the widgets attached to the top, bottom and
     * baseline anchors of [widget], recursing into every widget it places.
     */
    @JvmStatic
    fun applyVerticalAnchors(depth: Int, widget: w3.e_2, layoutMeasurer: x3.c_2) {
        // p is set only in the last step of this method, after all three anchor groups have been
        // walked, so a widget that was fully processed is not walked again when another anchor
        // reaches it.
        if (widget.p) {
            return
        }

        // Widgets of type w3.f_2 are left out here. Any other widget whose B() is true and whose
        // dimension is fixed goes through w3.f_2.b0, with a fresh x3.b_2(), before its own anchors
        // are read.
        if ((widget !is w3.f_2) && widget.B()) {
            if (isDimensionFixed(widget)) {
                w3.f_2.b0(widget, layoutMeasurer, x3.b_2())
            }
        }

        val topAnchor = widget.k(w3.c_2.TOP)
        val bottomAnchor = widget.k(w3.c_2.BOTTOM)

        // Both values are read once, before the loops, and every widget attached to that anchor is
        // offset from the same value.
        val resolvedTop = topAnchor.d()
        val resolvedBottom = bottomAnchor.d()

        // The set is walked only when it exists and c is set. Because it is a HashSet, sibling
        // targets are placed and recursed into in no defined order.
        if (topAnchor.a != null && topAnchor.c) {
            for (anchor in topAnchor.a as HashSet<w3.d_2>) {
                val target = anchor.d
                val nextDepth = depth + 1

                // This is computed before any branch, and targets whose B() is true go through
                // w3.f_2.b0 first, like the starting widget.
                val dimensionFixed = isDimensionFixed(target)
                if (target.B() && dimensionFixed) {
                    w3.f_2.b0(target, layoutMeasurer, x3.b_2())
                }

                val targetLeft = target.L
                val targetRight = target.N
                // For example, reaching the target through targetLeft while targetRight.f exists
                // and has c set gives true; the mirrored case through targetRight does the same.
                val anchorPairLinked =
                    (anchor === targetLeft && targetRight.f != null && targetRight.f!!.c) ||
                        (anchor === targetRight && targetLeft.f != null && targetLeft.f!!.c)

                // When r0[1] is 3 and the dimension is not fixed, the target is never placed here.
                // It goes to applyVerticalDimension only if every listed condition holds: A and z
                // are non-negative, i0 is 8 or both u and Y are zero, A() and H are false, and
                // both sides are linked.
                val dimBehavior = target.r0[1]
                if (dimBehavior == 3 && !dimensionFixed) {
                    if (dimBehavior == 3 && target.A >= 0 && target.z >= 0 &&
                        (target.i0 == 8 || (target.u == 0 && target.Y == 0f)) &&
                        !target.A() && !target.H &&
                        anchorPairLinked && !target.A()
                    ) {
                        applyVerticalDimension(nextDepth, widget, layoutMeasurer, target)
                    }
                } else if (!target.B()) {
                    // Only the reached side is attached, so the target hangs from it. With
                    // targetLeft.e() = 8, resolvedTop = 100 and m() = 40, this calls M(108, 148)
                    // and then recurses into the target.
                    if (anchor === targetLeft && targetRight.f == null) {
                        val y = targetLeft.e() + resolvedTop
                        target.M(y, y + target.m())
                        applyVerticalAnchors(nextDepth, target, layoutMeasurer)
                    } else if (anchor === targetRight && targetLeft.f == null) {
                        // Mirror case, counted back from the anchor. With resolvedTop = 100,
                        // targetRight.e() = 8 and m() = 40, y is 92 and top is 52, so M(52, 92) is
                        // called.
                        val y = resolvedTop - targetRight.e()
                        val top = y - target.m()
                        target.M(top, y)
                        applyVerticalAnchors(nextDepth, target, layoutMeasurer)
                    } else if (anchorPairLinked && !target.A()) {
                        applyVerticalBias(nextDepth, target, layoutMeasurer)
                    }
                }
            }
        }

        // Widgets of type w3.i_2 stop after their top attachments. Their bottom and baseline
        // attachments are not walked here, and p is left unset for them.
        if (widget is w3.i_2) {
            return
        }

        // The same rules as the top loop, except that offsets are taken from resolvedBottom.
        if (bottomAnchor.a != null && bottomAnchor.c) {
            for (anchor in bottomAnchor.a as HashSet<w3.d_2>) {
                val target = anchor.d
                val nextDepth = depth + 1

                val dimensionFixed = isDimensionFixed(target)
                if (target.B() && dimensionFixed) {
                    w3.f_2.b0(target, layoutMeasurer, x3.b_2())
                }

                val targetLeft = target.L
                val targetRight = target.N
                val anchorPairLinked =
                    (anchor === targetLeft && targetRight.f != null && targetRight.f!!.c) ||
                        (anchor === targetRight && targetLeft.f != null && targetLeft.f!!.c)

                val dimBehavior = target.r0[1]
                if (dimBehavior == 3 && !dimensionFixed) {
                    if (dimBehavior == 3 && target.A >= 0 && target.z >= 0 &&
                        (target.i0 == 8 || (target.u == 0 && target.Y == 0f)) &&
                        !target.A() && !target.H &&
                        anchorPairLinked && !target.A()
                    ) {
                        applyVerticalDimension(nextDepth, widget, layoutMeasurer, target)
                    }
                } else if (!target.B()) {
                    if (anchor === targetLeft && targetRight.f == null) {
                        // With targetLeft.e() = 8, resolvedBottom = 200 and m() = 40, the target
                        // gets M(208, 248).
                        val y = targetLeft.e() + resolvedBottom
                        target.M(y, y + target.m())
                        applyVerticalAnchors(nextDepth, target, layoutMeasurer)
                    } else if (anchor === targetRight && targetLeft.f == null) {
                        // With resolvedBottom = 200, targetRight.e() = 8 and m() = 40, y is 192
                        // and top is 152.
                        val y = resolvedBottom - targetRight.e()
                        val top = y - target.m()
                        target.M(top, y)
                        applyVerticalAnchors(nextDepth, target, layoutMeasurer)
                    } else if (anchorPairLinked && !target.A()) {
                        applyVerticalBias(nextDepth, target, layoutMeasurer)
                    }
                }
            }
        }

        val baselineAnchor = widget.k(w3.c_2.BASELINE)
        // Baseline attachments are read only when the anchor has a set and c is set. Its resolved
        // value is fetched once for all of them.
        if (baselineAnchor.a != null && baselineAnchor.c) {
            val resolvedBaseline = baselineAnchor.d()

            for (anchor in baselineAnchor.a as HashSet<w3.d_2>) {
                val target = anchor.d
                val nextDepth = depth + 1

                val dimensionFixed = isDimensionFixed(target)
                if (target.B() && dimensionFixed) {
                    w3.f_2.b0(target, layoutMeasurer, x3.b_2())
                }

                // Targets with r0[1] equal to 3 and a dimension that is not fixed are skipped
                // outright. Baseline attachment never sends them to applyVerticalDimension.
                if (target.r0[1] == 3 && !dimensionFixed) {
                    continue
                } else if (!target.B()) {
                    val targetBaseline = target.O
                    // Only attachments made through the target's own O anchor are handled. Any
                    // other anchor in the set is ignored.
                    if (anchor === targetBaseline) {
                        // When G is set, every edge is derived from the baseline. Example:
                        // anchor.e() = 4 and resolvedBaseline = 120 give baseline 124. With c0 =
                        // 30, offset is 94, and with X = 60, bottom is 154. Then b0 becomes 94, L
                        // gets 94, N gets 154, O gets 124, and n becomes true.
                        if (target.G) {
                            val baseline = anchor.e() + resolvedBaseline
                            val offset = baseline - target.c0
                            val bottom = target.X + offset
                            target.b0 = offset
                            target.L.l(offset)
                            target.N.l(bottom)
                            targetBaseline.l(baseline)
                            target.n = true
                        }
                        // The recursion runs whether or not G was set, so the target's own
                        // attachments are still walked.
                        applyVerticalAnchors(nextDepth, target, layoutMeasurer)
                    }
                }
            }
        }

        // p is set only after every branch above has finished, which is why the early return at
        // the top skips a widget that is already done.
        widget.p = true
    }

    /**
     * Builds a card by hand: an outer row holds a box with the image and either a loading overlay
     * or an image/bullet overlay, then a column with the title, the price button and an optional
     * edit box. The int parameters carry three-bit change slots per parameter plus a default mask,
     * i.
     */
    @JvmStatic
    fun ImageTitleCard(
        title: String,
        subtitle: String,
        bulletPoints: kotlinx.collections.immutable.ImmutableList<*>,
        crossedBulletPoints: kotlinx.collections.immutable.ImmutableList<*>,
        imageUrl: String?,
        imageDescription: String?,
        weightText: String?,
        price: Button2,
        onCardClick: Function0<Unit>,
        onCtaClick: Function0<Unit>,
        isLoading: Boolean,
        onQuantityChange: Function0<Unit>?,
        modifier: v1.l_2,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        changed1: Int,
        i: Int,
    ) {
        // modifier2 starts as the caller's modifier and is replaced by modifier3 only in the
        // composing branch. The restart lambda registered at the end therefore gets the defaulted
        // modifier after a full pass, and the original one after a skipped pass.
        var modifier2 = modifier
        // The cast throws ClassCastException if a different Composer implementation is passed in.
        val composerImpl = composer as j1.p_2
        composerImpl.a0(1674727875)
        var changed2: Int
        // Each parameter owns three bits, starting at bit 1. title uses mask 14 (bits 1–3). If bit
        // 0 of i is set, the slot is forced to 6. Otherwise, if the caller left the slot empty, it
        // gets 4 when g(title) is true and 2 when it is false.
        if ((i and 1) != 0) {
            changed2 = changed or 6
        } else {
            changed2 = changed
            if ((changed and 14) == 0) {
                changed2 = changed or if (composerImpl.g(title)) 4 else 2
            }
        }
        // subtitle uses the next slot: mask 112 (bits 4–6), with 48 as the forced value and 32 or
        // 16 from g. Each later parameter shifts these numbers left by three bits.
        if ((i and 2) != 0) {
            changed2 = changed2 or 48
        } else if ((changed and 112) == 0) {
            changed2 = changed2 or if (composerImpl.g(subtitle)) 32 else 16
        }
        if ((i and 4) != 0) {
            changed2 = changed2 or 384
        } else if ((changed and 896) == 0) {
            changed2 = changed2 or if (composerImpl.g(bulletPoints)) 256 else 128
        }
        if ((i and 8) != 0) {
            changed2 = changed2 or 3072
        } else if ((changed and 7168) == 0) {
            changed2 = changed2 or if (composerImpl.g(crossedBulletPoints)) 2048 else 1024
        }
        if ((i and 16) != 0) {
            changed2 = changed2 or 24576
        } else if ((57344 and changed) == 0) {
            changed2 = changed2 or if (composerImpl.g(imageUrl)) 16384 else 8192
        }
        if ((i and 32) != 0) {
            changed2 = changed2 or 196608
        } else if ((458752 and changed) == 0) {
            changed2 = changed2 or if (composerImpl.g(imageDescription)) 131072 else 65536
        }
        if ((i and 64) != 0) {
            changed2 = changed2 or 1572864
        } else if ((changed and 3670016) == 0) {
            changed2 = changed2 or if (composerImpl.g(weightText)) 1048576 else 524288
        }
        if ((i and 128) != 0) {
            changed2 = changed2 or 12582912
        } else if ((changed and 29360128) == 0) {
            changed2 = changed2 or if (composerImpl.g(price)) 8388608 else 4194304
        }
        if ((i and 256) != 0) {
            changed2 = changed2 or 100663296
        } else if ((changed and 234881024) == 0) {
            changed2 = changed2 or if (composerImpl.i(onCardClick)) 67108864 else 33554432
        }
        if ((i and 512) != 0) {
            changed2 = changed2 or 805306368
        } else if ((changed and 1879048192) == 0) {
            changed2 = changed2 or if (composerImpl.i(onCtaClick)) 536870912 else 268435456
        }
        // The first word runs out after ten parameters, so isLoading, onQuantityChange and
        // modifier start again at bit 1 of changed1, with masks 14, 112 and 896 and default bits
        // 1024, 2048 and 4096 of i.
        var changed3: Int
        if ((i and 1024) != 0) {
            changed3 = changed1 or 6
        } else {
            changed3 = changed1
            if ((changed1 and 14) == 0) {
                changed3 = changed1 or if (composerImpl.h(isLoading)) 4 else 2
            }
        }
        if ((i and 2048) != 0) {
            changed3 = changed3 or 48
        } else if ((changed1 and 112) == 0) {
            changed3 = changed3 or if (composerImpl.i(onQuantityChange)) 32 else 16
        }
        if ((i and 4096) != 0) {
            changed3 = changed3 or 384
        } else if ((changed1 and 896) == 0) {
            changed3 = changed3 or if (composerImpl.g(modifier)) 256 else 128
        }
        // The body is skipped only when both masked flag words equal their fixed patterns and F()
        // returns true. Any slot outside the pattern sends control to the full composing branch.
        if (((changed2 and 1533916891) == 306783378) && ((changed3 and 731) == 146) && composerImpl.F()) {
            composerImpl.T()
        } else {
            // Bit 4096 of i selects the default modifier androidx.compose.foundation.layout.f_2.a
            // in place of the caller's.
            val modifier3 = if ((i and 4096) != 0) {
                androidx.compose.foundation.layout.f_2.a
            } else {
                modifier
            }
            // A non-null weightText dims the image, the bullet list and the title to half alpha,
            // and it also leaves the row without the click handler.
            val hasWeight = weightText != null
            composerImpl.Z(1676738773)
            composerImpl.Z(1676738795)
            val clickModifier: v1.l_2
            if (hasWeight) {
                clickModifier = modifier3
            } else {
                composerImpl.Z(1982565485)
                // onCtaClick sits in bits 28–30, mask 1879048192. Only the pattern 536870912 (bit
                // 29 alone) forces a new callback. For instance, 268435456 (bit 28) keeps the
                // stored one.
                val orCreate = if ((changed2 and 1879048192) == 536870912) 1 else 0
                val rememberedValue = composerImpl.O()
                // The stored callback is reused unless the flag above asks for a rebuild or the
                // slot still holds the id.e_2.d marker, as it does on the first pass.
                val onClick = (
                    if (orCreate != 0 || rememberedValue == id.e_2.d) {
                        HashCombiner.rememberCallback(19, onCtaClick, composerImpl)
                    } else {
                        rememberedValue
                    }
                    ) as Function0<Unit>
                composerImpl.s(false)
                clickModifier = androidx.compose.foundation.a_2.j(modifier3, false, onClick, 7)
            }
            composerImpl.s(false)
            composerImpl.s(false)
            // The same 10f inset is reused for the row's second inset, for the overlay inside the
            // box and for the column's start inset.
            val padding = 10f
            val rowModifier = androidx.compose.foundation.layout.a_2.x(clickModifier, 20f, padding)
            composerImpl.Z(693286680)
            val rowArrangement = v0.k_2.a
            val verticalAlignment = rj.s_2.s
            modifier2 = modifier3
            // rowArrangement and verticalAlignment are shared by this row, the overlay row and the
            // price row.
            val rowPolicy = v0.i1_2.a(rowArrangement, verticalAlignment, composerImpl)
            composerImpl.Z(-1323940314)
            val rowKey = composerImpl.P
            val rowLocals = composerImpl.o()
            val nodeConstructor = q2.f_2.b
            val rowContent = androidx.compose.ui.layout.a_2.i(rowModifier)
            // The applier check is computed once and reused for the row, box, overlay, column and
            // price row. The edit box repeats the check on a_4 directly. When the check fails,
            // b0.f_2.l0() is called and a NullPointerException is thrown.
            val hasValidApplier = composerImpl.a_4 is androidx.compose.runtime.Applier
            if (!hasValidApplier) {
                b0.f_2.l0()
                throw NullPointerException()
            }
            composerImpl.c0()
            // When O is true, a node is created with nodeConstructor; otherwise o0() is called.
            // Every container below repeats this choice.
            if (composerImpl.O) {
                composerImpl.n(nodeConstructor)
            } else {
                composerImpl.o0()
            }
            // The policy and the locals are written through q2.f_2.e and q2.f_2.d in that order.
            // The key hash goes through q2.f_2.f only when O is true or the stored value differs
            // from rowKey.
            ComposeUpdater.set(composerImpl, rowPolicy, q2.f_2.e)
            ComposeUpdater.set(composerImpl, rowLocals, q2.f_2.d)
            if (composerImpl.O || composerImpl.O() != rowKey) {
                HashCombiner.updateCompositeKeyHash(rowKey, composerImpl, rowKey, q2.f_2.f)
            }
            HashCombiner.invokeContent(0, rowContent, j1.i2_2(composerImpl), composerImpl, 2058660585)
            val rowScope = v0.k1_2.a
            composerImpl.Z(733328855)
            val modifierCompanion = v1.i_2.b
            val boxAlignment = rj.s_2.j
            // The box uses rj.s_2.j alignment and modifierCompanion, so it is sized by its
            // children and not by the caller's modifier.
            val boxPolicy = v0.p_2.c(boxAlignment, false, composerImpl)
            composerImpl.Z(-1323940314)
            val boxKey = composerImpl.P
            val boxLocals = composerImpl.o()
            val boxContent = androidx.compose.ui.layout.a_2.i(modifierCompanion)
            if (!hasValidApplier) {
                b0.f_2.l0()
                throw NullPointerException()
            }
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.n(nodeConstructor)
            } else {
                composerImpl.o0()
            }
            ComposeUpdater.set(composerImpl, boxPolicy, q2.f_2.e)
            ComposeUpdater.set(composerImpl, boxLocals, q2.f_2.d)
            if (composerImpl.O || composerImpl.O() != boxKey) {
                HashCombiner.updateCompositeKeyHash(boxKey, composerImpl, boxKey, q2.f_2.f)
            }
            HashCombiner.invokeContent(0, boxContent, j1.i2_2(composerImpl), composerImpl, 2058660585)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val imageModifier = androidx.compose.foundation.layout.f_2.o(modifierCompanion, 162f)
            val contentScale = ku.k_2.n
            // Shifting by 3 moves subtitle's slot (bits 4–6) down to bits 1–3, so masking with 0xe
            // passes it as the first parameter's flags of bf.d_2.a, ORed with the constant
            // 0x1801b0.
            val shifted = changed2 shr 3
            bf.d_2.a(
                subtitle, null, imageModifier, null, contentScale, if (hasWeight) 0.5f else 1.0f, null,
                composerImpl, (shifted and 0xe) or 0x1801b0, 824,
            )
            // While isLoading is true, only the overlay built from crossedBulletPoints is shown.
            // The image and bullet overlay below are not emitted.
            if (isLoading) {
                composerImpl.Z(-456036410)
                // crossedBulletPoints sits in bits 10–12. After the shift by 3 it lands in bits
                // 7–9, which 0x380 selects: the slot of the third argument, the position
                // crossedBulletPoints takes in this call.
                CardOverlays.listOverlay(
                    androidx.compose.foundation.layout.a_2.w(boxScope.b(modifierCompanion, rj.s_2.l), padding),
                    hasWeight, crossedBulletPoints, composerImpl, shifted and 0x380,
                )
                composerImpl.s(false)
            } else {
                composerImpl.Z(-456036134)
                // The overlay row is aligned with rj.s_2.l inside the box and inset by the shared
                // padding.
                val overlayModifier =
                    androidx.compose.foundation.layout.a_2.w(boxScope.b(modifierCompanion, rj.s_2.l), padding)
                composerImpl.Z(693286680)
                val overlayPolicy = v0.i1_2.a(rowArrangement, verticalAlignment, composerImpl)
                composerImpl.Z(-1323940314)
                val overlayKey = composerImpl.P
                val overlayLocals = composerImpl.o()
                val overlayContent = androidx.compose.ui.layout.a_2.i(overlayModifier)
                if (!hasValidApplier) {
                    b0.f_2.l0()
                    throw NullPointerException()
                }
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.n(nodeConstructor)
                } else {
                    composerImpl.o0()
                }
                ComposeUpdater.set(composerImpl, overlayPolicy, q2.f_2.e)
                ComposeUpdater.set(composerImpl, overlayLocals, q2.f_2.d)
                if (composerImpl.O || composerImpl.O() != overlayKey) {
                    HashCombiner.updateCompositeKeyHash(overlayKey, composerImpl, overlayKey, q2.f_2.f)
                }
                HashCombiner.invokeContentInGroup(
                    0, overlayContent, j1.i2_2(composerImpl), composerImpl, 2058660585, -1391138365,
                )
                // With a null imageUrl nothing is drawn here. Otherwise, shifting by 12 moves
                // imageUrl's bits 13–15 to 1–3 (0xe) and imageDescription's bits 16–18 to 4–6
                // (0x70), matching their argument positions.
                if (imageUrl != null) {
                    val shifted12 = changed2 shr 12
                    com.bumptech.glide.d_2.d(
                        imageUrl, imageDescription, hasWeight, composerImpl,
                        (shifted12 and 0x70) or (shifted12 and 0xe), 0,
                    )
                }
                composerImpl.s(false)
                composerImpl.Z(-1391138231)
                // The 3f-wide element is emitted only when bulletPoints has entries, so an empty
                // list leaves no gap.
                if (!bulletPoints.isEmpty()) {
                    androidx.compose.foundation.layout.a_2.d(
                        androidx.compose.foundation.layout.f_2.r(modifierCompanion, 3f), composerImpl,
                    )
                }
                composerImpl.s(false)
                val iconSize = 36f
                // The 36f size is applied by both nested modifier calls. bulletPoints' slot (bits
                // 7–9), shifted by 3, becomes bits 4–6 (0x70), the second argument, ORed with
                // 0xc06. Alpha follows hasWeight, and the text size is 15.
                com.bumptech.glide.d_2.l(
                    androidx.compose.foundation.layout.f_2.i(
                        androidx.compose.foundation.layout.f_2.s(modifierCompanion, iconSize, 0f, 2),
                        iconSize, 0f, 2,
                    ),
                    bulletPoints, if (hasWeight) 0.5f else 1.0f, x.d_2.y(15), composerImpl,
                    (shifted and 0x70) or 0xc06, 0,
                )
                HashCombiner.endGroups(composerImpl, false, true, false, false)
                composerImpl.s(false)
            }
            HashCombiner.endGroups(composerImpl, false, true, false, false)
            // The column takes its modifier from rowScope.b with a start inset of padding. Its
            // policy is built from v0.k_2.c and rj.s_2.v.
            val columnModifier =
                androidx.compose.foundation.layout.a_2.A(rowScope.b(modifierCompanion), padding, 0f, 0f, 0f, 14)
            composerImpl.Z(-483455358)
            val columnPolicy = v0.v_2.a(v0.k_2.c, rj.s_2.v, composerImpl)
            composerImpl.Z(-1323940314)
            val columnKey = composerImpl.P
            val columnLocals = composerImpl.o()
            val columnContent = androidx.compose.ui.layout.a_2.i(columnModifier)
            if (!hasValidApplier) {
                b0.f_2.l0()
                throw NullPointerException()
            }
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.n(nodeConstructor)
            } else {
                composerImpl.o0()
            }
            ComposeUpdater.set(composerImpl, columnPolicy, q2.f_2.e)
            ComposeUpdater.set(composerImpl, columnLocals, q2.f_2.d)
            if (composerImpl.O || composerImpl.O() != columnKey) {
                HashCombiner.updateCompositeKeyHash(columnKey, composerImpl, columnKey, q2.f_2.f)
            }
            HashCombiner.invokeContentInGroup(
                0, columnContent, j1.i2_2(composerImpl), composerImpl, 2058660585, 1009051187,
            )
            val colorsKey = AppTheme.localColors
            // The theme value is read through composerImpl.l and cast. A provider of any other
            // type would throw ClassCastException here and at the two later reads.
            val colors = composerImpl.l(colorsKey) as ThemeColors
            composerImpl.s(false)
            val titleColor = colors.contentColor()
            // title's own slot (changed2 and 0xe) is passed through unshifted because title is the
            // first argument. With a weight, the content color is drawn at 0.5 alpha.
            g1.d6.b(
                title, null, if (hasWeight) b2.t_2.c(titleColor, 0.5f) else titleColor, x.d_2.y(16), null,
                b3.n_2.f, null, 0L, null, null, 0L, 2, false, 3, 0, null, null, composerImpl,
                (changed2 and 0xe) or 0x30c00, 3120, 120786,
            )
            val priceRowModifier = androidx.compose.foundation.layout.a_2.q(
                androidx.compose.foundation.layout.a_2.A(modifierCompanion, 0f, 16f, 0f, 0f, 13), 1,
            )
            composerImpl.Z(693286680)
            val priceRowPolicy = v0.i1_2.a(rowArrangement, verticalAlignment, composerImpl)
            composerImpl.Z(-1323940314)
            val priceRowKey = composerImpl.P
            val priceRowLocals = composerImpl.o()
            val priceRowContent = androidx.compose.ui.layout.a_2.i(priceRowModifier)
            if (!hasValidApplier) {
                b0.f_2.l0()
                throw NullPointerException()
            }
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.n(nodeConstructor)
            } else {
                composerImpl.o0()
            }
            ComposeUpdater.set(composerImpl, priceRowPolicy, q2.f_2.e)
            ComposeUpdater.set(composerImpl, priceRowLocals, q2.f_2.d)
            if (composerImpl.O || composerImpl.O() != priceRowKey) {
                HashCombiner.updateCompositeKeyHash(priceRowKey, composerImpl, priceRowKey, q2.f_2.f)
            }
            HashCombiner.invokeContent(0, priceRowContent, j1.i2_2(composerImpl), composerImpl, 2058660585)
            // noEditAction is passed as priceButton's isEnabled, so the old price text can appear
            // only when onQuantityChange is null.
            val noEditAction = onQuantityChange == null
            // price's slot (bits 22–24) shifted by 18 lands in bits 4–6 (0x70), the second
            // argument. onCardClick's slot (bits 25–27) shifted by 6 lands in bits 19–21
            // (0x380000), the seventh argument's slot.
            priceButton(
                modifierCompanion, price, ItemSize.SMALL, noEditAction, 0L, 0L, onCardClick, composerImpl,
                ((changed2 shr 18) and 0x70) or 0x186 or (0x380000 and (changed2 shr 6)), 48,
            )
            composerImpl.Z(-456034245)
            // The edit box is shown only when there is no weight text and onQuantityChange is set.
            // In that case it is also the edit box's click handler.
            if (weightText == null && onQuantityChange != null) {
                androidx.compose.foundation.layout.a_2.d(
                    androidx.compose.foundation.layout.f_2.r(modifierCompanion, 12f), composerImpl,
                )
                // The edit box takes the rest of the row through rowScope.a with weight 1.0 and
                // fill set to true.
                val editShapeModifier = ModifierExtensions.withShape(
                    rowScope.a(androidx.compose.foundation.layout.f_2.b, 1.0f, true), 0f, c1.f_2.a, 1,
                )
                composerImpl.Z(1009051187)
                val editColors = composerImpl.l(colorsKey) as ThemeColors
                composerImpl.s(false)
                // The background uses the theme surface color. The click handler is
                // onQuantityChange, which the condition above guarantees is non-null.
                val editModifier = androidx.compose.foundation.a_2.j(
                    androidx.compose.foundation.a_2.e(editShapeModifier, editColors.surfaceColor()), false,
                    onQuantityChange, 7,
                )
                val editPolicy = p0.e_2.r(composerImpl, 733328855, boxAlignment, false, composerImpl, -1323940314)
                val editKey = composerImpl.P
                val editLocals = composerImpl.o()
                val editContent = androidx.compose.ui.layout.a_2.i(editModifier)
                if (composerImpl.a_4 !is androidx.compose.runtime.Applier) {
                    b0.f_2.l0()
                    throw NullPointerException()
                }
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.n(nodeConstructor)
                } else {
                    composerImpl.o0()
                }
                ComposeUpdater.set(composerImpl, editPolicy, q2.f_2.e)
                ComposeUpdater.set(composerImpl, editLocals, q2.f_2.d)
                if (composerImpl.O || composerImpl.O() != editKey) {
                    HashCombiner.updateCompositeKeyHash(editKey, composerImpl, editKey, q2.f_2.f)
                }
                HashCombiner.invokeContent(0, editContent, j1.i2_2(composerImpl), composerImpl, 2058660585)
                val iconModifier =
                    boxScope.b(androidx.compose.foundation.layout.f_2.o(modifierCompanion, 22f), rj.s_2.n)
                val painter = com.bumptech.glide.d_2.l1(R.drawable.ic_core_ui_edit, composerImpl)
                composerImpl.Z(1009051187)
                val iconColors = composerImpl.l(colorsKey) as ThemeColors
                composerImpl.s(false)
                val tint = iconColors.contentColor()
                // On API 29 and above the filter comes from b2.m_2.a.a; below that, a
                // PorterDuffColorFilter is built from the same tint and mode value.
                androidx.compose.foundation.a_2.b(
                    painter, null, iconModifier, null, null, 0f,
                    b2.l_2(
                        tint, 5,
                        if (Build.VERSION.SDK_INT >= 29) {
                            b2.m_2.a.a(tint, 5)
                        } else {
                            PorterDuffColorFilter(
                                androidx.compose.ui.graphics.a_2.t(tint),
                                androidx.compose.ui.graphics.a_2.v(5),
                            )
                        },
                    ),
                    composerImpl, 56, 56,
                )
                HashCombiner.endGroups(composerImpl, false, true, false, false)
            }
            HashCombiner.endGroups(composerImpl, false, false, true, false)
            HashCombiner.endGroups(composerImpl, false, false, true, false)
            HashCombiner.endGroups(composerImpl, false, false, true, false)
            composerImpl.s(false)
        }
        // When w() returns a scope, it is given an OutlinedFieldContent holding every argument and
        // both flag words, so a later recomposition can call this card again with the same inputs.
        val scopeUpdateScope = composerImpl.w()
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = OutlinedFieldContent(
                title, subtitle, bulletPoints, crossedBulletPoints, imageUrl, imageDescription, weightText, price,
                onCardClick, onCtaClick, isLoading, onQuantityChange, modifier2, changed, changed1, i,
            )
        }
    }

    // showImageWithTitle, priceButton, DishItem and Carousel are members of app.ui.menu.ComposeHelpers
    // (ComposeHelpers.4.kt), moved here unchanged from its pieces .4, .5 and .9: no start-closure file
    // calls them, and their parts (the constraint-layout content lambda, Button2 and the price button,
    // DishCard, CarouselModel and CarouselContent) are in no file of the build yet.
    @JvmStatic
    fun showImageWithTitle(
        image: Any,
        title: String,
        content: Int?,
        actionTextRes: Int?,
        imageSize: Int?,
        colorFilter: ColorFilter?,
        cornerRadius: Float,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // Bits 4 to 0x40 of defaults mark which optional parameters take their defaults. The image
        // and the title have no default bit.
        var cornerRadius = cornerRadius
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(115480460)
        // Each default bit set resets its value. For example, defaults = 0x24 makes contentRes and
        // filter null and keeps the other inputs as passed.
        val contentRes: Int? = if ((defaults and 4) != 0) null else content
        val actionRes: Int? = if ((defaults and 8) != 0) null else actionTextRes
        val size: Int? = if ((defaults and 0x10) != 0) null else imageSize
        val filter: ColorFilter? = if ((defaults and 0x20) != 0) null else colorFilter
        if ((defaults and 0x40) != 0) {
            cornerRadius = 0f
        }
        val fill = androidx.compose.foundation.layout.f_2.a
        val padding = 20f
        // The layout is inset by 20f on three sides and 30f on the fourth.
        val modifier = androidx.compose.foundation.layout.a_2.z(fill, padding, padding, 30f, padding)
        composerImpl.startReplaceableGroup(-2033384074)
        // The result of Channels.create is not kept.
        Channels.create(0, 0, null, 7)
        composerImpl.startReplaceableGroup(-270254335)
        composerImpl.end(false)
        val density = composerImpl.consume(androidx.compose.ui.platform.k1_2.e) as Density
        composerImpl.startReplaceableGroup(-492369756)
        // Each slot is positional. The object is created only when the slot still holds
        // ComposerMarkers.empty and is reused on later passes, so moving or removing one of these
        // blocks would hand a stored object to the wrong variable.
        var measurerSlot = composerImpl.rememberedValue()
        val empty = ComposerMarkers.empty
        if (measurerSlot === empty) {
            measurerSlot = ConstraintMeasurer(density)
            composerImpl.updateRememberedValue(measurerSlot)
        }
        composerImpl.end(false)
        val measurer = measurerSlot as ConstraintMeasurer
        // The scope must be remembered before setHolder, because the holder is built from it on
        // the first pass.
        composerImpl.startReplaceableGroup(-492369756)
        var scopeSlot = composerImpl.rememberedValue()
        if (scopeSlot === empty) {
            scopeSlot = ConstraintScope()
            composerImpl.updateRememberedValue(scopeSlot)
        }
        composerImpl.end(false)
        val scope = scopeSlot as ConstraintScope
        composerImpl.startReplaceableGroup(-492369756)
        var flagSlot = composerImpl.rememberedValue()
        if (flagSlot === empty) {
            flagSlot = States.mutableStateOf(false)
            composerImpl.updateRememberedValue(flagSlot)
        }
        composerImpl.end(false)
        val flagState = flagSlot as ObservableValue<Boolean>
        composerImpl.startReplaceableGroup(-492369756)
        var setSlot = composerImpl.rememberedValue()
        if (setSlot === empty) {
            setSlot = ConstraintSetHolder(scope)
            composerImpl.updateRememberedValue(setSlot)
        }
        composerImpl.end(false)
        val setHolder = setSlot as ConstraintSetHolder
        composerImpl.startReplaceableGroup(-492369756)
        var unitSlot = composerImpl.rememberedValue()
        if (unitSlot === empty) {
            // This state is created with NeverEqualPolicy.instance. It is shared by the measure
            // policy and the content lambda.
            unitSlot = States.mutableStateOfWithPolicy(Unit, NeverEqualPolicy.instance)
            composerImpl.updateRememberedValue(unitSlot)
        }
        composerImpl.end(false)
        val unitState = unitSlot as ObservableValue<Unit>
        // measurePolicy, onUpdate and the content lambda share unitState, setHolder and flagState,
        // so they all work on the same remembered objects across passes.
        val measurePolicy = LayoutMeasureLambda(unitState, measurer, setHolder, flagState, 1)
        val onUpdate = LayoutUpdateLambda(flagState, setHolder, 1)
        // The semantics lambda gets the same measurer, and the content lambda gets the resolved
        // defaults along with the image and the title.
        androidx.compose.ui.layout.a_2.a(
            SemanticsModifiers.semantics(modifier, false, LayoutSemanticsLambda(measurer, 1)),
            ComposeUtils.composableLambda(
                composerImpl, -1908965773,
                LayoutContentLambda(unitState, scope, onUpdate, image, cornerRadius, filter, changed, contentRes, size, actionRes, title)
            ),
            measurePolicy, composerImpl, 48, 0
        )
        composerImpl.end(false)
        // The restart lambda stores the already-defaulted values together with the original
        // defaults mask.
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.block = CardRestartLambda(image, title, contentRes, actionRes, size, filter, cornerRadius, changed, defaults)
        }
    }

    @Composable
    @JvmStatic
    fun priceButton(
        modifier: Modifier,
        button: Button2,
        itemLayout: ItemSize,
        isEnabled: Boolean = true,
        backgroundColor: Color = LocalThemeColors.current.buttonColor,
        textColor: Color = LocalThemeColors.current.disabledButtonColor,
        onPriceButtonClicked: () -> Unit
    ) {
        // disabled is read once and steers the label, background, content color and enabled state
        // below.
        val disabled = button.disabled

        Row(modifier = modifier) {
            val oldPrice = button.oldPrice
            // An old price is highlighted only while the button is usable
            val hasDeal = oldPrice != null && !disabled

            // The width rule is chosen by ordinal. Ordinal 0 adds no constraint, ordinal 1 sets a
            // 137.dp minimum width, and any other ordinal throws NoWhenBranchMatchedException.
            val sizeModifier: Modifier = when (itemLayout.ordinal) {
                0 -> Modifier
                1 -> Modifier.widthIn(min = 137.dp)
                else -> throw NoWhenBranchMatchedException()
            }

            val enabled = !disabled

            // A disabled button shows its own label, otherwise the formatted price
            val label = (if (button.disabled) button else null)?.label ?: formatPrice(button.price)

            // textColor defaults to the disabled button color, so a disabled button uses it as its
            // background.
            val buttonBackground = if (disabled) textColor else backgroundColor

            // Unlike hasDeal, the old price text also needs isEnabled. With isEnabled false, a
            // usable button that has an old price gets the deal color but no old price text.
            val oldPriceText = if (isEnabled && !button.disabled && oldPrice != null) {
                formatPrice(oldPrice)
            } else {
                null
            }

            // Disabled buttons get the default content color at 0.5 alpha. Buttons with a deal get
            // AppColors.dealText, and all others keep onButtonColor.
            var contentColor = LocalThemeColors.current.onButtonColor
            if (disabled) {
                contentColor = contentColor.copy(alpha = 0.5f)
            } else if (hasDeal) {
                contentColor = AppColors.dealText
            }

            // The wrapper is rebuilt only when the onPriceButtonClicked instance changes.
            val onClick = remember(onPriceButtonClicked) { { onPriceButtonClicked() } }

            c_2.p(label, oldPriceText, onClick, buttonBackground, sizeModifier, enabled, contentColor)
        }
    }

    /**
     * Shows a dish either as an image-title card (layout type 1) or as a regular dish card.
     */
    @Composable
    @JvmStatic
    fun DishItem(
        layoutType: Int,
        name: String,
        imageUrl: String,
        tags: ItemList<*>,
        badges: ItemList<*>,
        subtitle: String?,
        caption: String?,
        showOldPrice: Boolean,
        button: Button2,
        onPriceButtonClicked: () -> Unit,
        onDishClick: () -> Unit,
        isSelected: Boolean,
        onSecondaryAction: (() -> Unit)?,
        modifier: Modifier = Modifier.fillMaxWidth()
    ) {
        // Only layoutType 1 selects ImageTitleCard. Every other value, including 0 and negative
        // numbers, shows DishCard.
        if (layoutType == 1) {
            // The arguments map by position. subtitle becomes ImageTitleCard's imageUrl, caption
            // its imageDescription, button.label its weightText and isSelected its isLoading. A
            // non-null label therefore dims the card and removes its row click.
            ImageTitleCard(
                name, imageUrl, tags, badges, subtitle, caption, button.label, button,
                onPriceButtonClicked, onDishClick, isSelected, onSecondaryAction, modifier
            )
        } else {
            DishCard(
                name, imageUrl, tags, badges, subtitle, caption, showOldPrice, button,
                onPriceButtonClicked, onDishClick, isSelected, modifier
            )
        }
    }


    /**
     * Horizontal list of the carousel's items. Top padding is added only when
     * the carousel holds more than one item.
     */
    @Composable
    @JvmStatic
    fun Carousel(
        modifier: Modifier,
        carousel: CarouselModel,
        containerWidth: Float,
        scrollState: ListScrollState,
        basketAnimator: Function2<*, *, *>,
        prefetchScheduler: ListItemSpec,
        imageRequester: Function2<*, *, *>,
        cartAnimator: Function2<*, *, *>,
        bindingsResolver: Function2<*, *, *>,
        emitter: Function2<*, *, *>,
        loadingIndicator: () -> Unit
    ) {
        // scrollState is handed straight to HorizontalList and is not one of the remember keys
        // below.
        val paddedModifier = androidx.compose.foundation.layout.f_2.e(modifier)
        // Example: a carousel with 0 or 1 items gets no top padding, while 3 items get 20.dp.
        val contentPadding = PaddingValues(
            top = if (carousel.items.size <= 1) 0.dp else 20.dp
        )
        // CarouselContent is rebuilt whenever any of these nine inputs changes, and is reused
        // across recompositions otherwise.
        val sourceHandler = remember(
            basketAnimator,
            carousel,
            emitter,
            imageRequester,
            cartAnimator,
            bindingsResolver,
            loadingIndicator,
            prefetchScheduler,
            containerWidth
        ) {
            CarouselContent(
                carousel,
                basketAnimator,
                emitter,
                imageRequester,
                cartAnimator,
                bindingsResolver,
                loadingIndicator,
                prefetchScheduler,
                containerWidth
            )
        }
        HorizontalList(
            modifier = paddedModifier,
            state = scrollState,
            contentPadding = contentPadding,
            content = sourceHandler
        )
    }
}
