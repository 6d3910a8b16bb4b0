/*
 * Stores the arguments of one of two composable calls and replays that call each time the Composer
 * invokes it. Each constructor fixes [kind] and fills the shared Any fields with its own types.
 * invoke casts the fields back according to [kind], so they are valid only for the constructor
 * that set them. Both calls receive the Composer and [changedFlags] with bit 0 set, passed through
 * a0.q_2.R.
 */
package app.delivery

import com.google.android.gms.internal.measurement.m4_2
import kotlin.jvm.internal.Lambda

/** Recomposes one of two composables; the constructor used selects which one. */
class ComposableWrapper : Lambda<Unit>, (androidx.compose.runtime.Composer, Int) -> Unit {
    private val kind: Int
    /**
     * A v0.w_2 when kind is 0; the text String when kind is 1.
     */
    private val variant: Any
    private val enabled: Boolean
    /**
     * A bs.g_2 when kind is 0; the ImmutableList of items when kind is 1.
     */
    private val label: Any
    private val selected: Boolean
    private val readOnly: Boolean
    private val onClick: () -> Unit
    private val changedFlags: Int

    /**
     * super(2) gives the arity of the (Composer, Int) function type that invoke implements.
     */
    constructor(
        variant: v0.w_2,
        enabled: Boolean,
        label: bs.g_2,
        selected: Boolean,
        readOnly: Boolean,
        onClick: () -> Unit,
        changedFlags: Int,
    ) : super(2) {
        kind = 0
        this.variant = variant
        this.enabled = enabled
        this.label = label
        this.selected = selected
        this.readOnly = readOnly
        this.onClick = onClick
        this.changedFlags = changedFlags
    }

    constructor(
        enabled: Boolean,
        text: String,
        selected: Boolean,
        readOnly: Boolean,
        items: kotlinx.collections.immutable.ImmutableList<*>,
        onClick: () -> Unit,
        changedFlags: Int,
    ) : super(2) {
        kind = 1
        this.enabled = enabled
        this.variant = text
        this.selected = selected
        this.readOnly = readOnly
        this.label = items
        this.onClick = onClick
        this.changedFlags = changedFlags
    }

    override fun invoke(c: androidx.compose.runtime.Composer, i: Int) {
        when (kind) {
            0 -> m4_2.L(
                variant as v0.w_2,
                enabled,
                label as bs.g_2,
                selected,
                readOnly,
                onClick,
                c,
                a0.q_2.R(changedFlags or 1),
            )
            else -> a7.k_2.b(
                enabled,
                variant as String,
                selected,
                readOnly,
                label as kotlinx.collections.immutable.ImmutableList<*>,
                onClick,
                c,
                a0.q_2.R(changedFlags or 1),
            )
        }
    }
}
