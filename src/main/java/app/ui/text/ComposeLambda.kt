/*
 * Packs the arguments of one of three composable calls into a single two-argument function that
 * Compose can run again when it recomposes. Each constructor stores its arguments in shared,
 * loosely typed slots and fixes kind: 0 for the Modifier form, 1 for the WalletOption form and 2
 * for the ContentState form. invoke reads kind, casts the slots back to the types that constructor
 * stored, and forwards them with the composer, the updated changed bits and defaults.
 */
package app.ui.text

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import com.bumptech.glide.d_2
import com.google.android.gms.internal.measurement.m4_2
import content.ContentState
import flags.ComposeChangedFlags
import java.io.Serializable
import kotlin.jvm.internal.Lambda
import messages.MessageParam
import payment.models.Sec3dData
import state.StateReducer
import app.util.AppUtils
import payment.card.WalletOption

// One lambda class for three recompose callbacks; kind selects the composable to call.
class ComposeLambda : Lambda<Unit>, Function2<Composer?, Int, Unit> {
    /**
     * Set once by the chosen constructor; invoke sends 0 to TimeLabel, 1 to d_2.x, and every other
     * value, which here is only 2, to m4_2.S.
     */
    private val kind: Int
    /**
     * What target, text, extra and content hold depends on kind, so each constructor and its
     * invoke branch must agree on slot order, or a cast throws ClassCastException.
     */
    private val target: Any?
    private val text: Serializable?
    private val extra: Any?
    private val content: Function<*>
    private val flag: Boolean
    /**
     * Changed bits captured from the original call, replayed by invoke instead of its own changed
     * argument.
     */
    private val changedFlags: Int
    private val defaults: Int

    constructor(
        option: WalletOption,
        secureData: Sec3dData,
        reducer: StateReducer,
        content: Function2<Composer?, Int, Unit>,
        flag: Boolean,
        changedFlags: Int,
        defaults: Int
    ) : super(2) {
        kind = 1
        target = option
        text = secureData
        extra = reducer
        this.content = content
        this.flag = flag
        this.changedFlags = changedFlags
        this.defaults = defaults
    }

    constructor(
        state: ContentState,
        flag: Boolean,
        label: String,
        onClick: () -> Unit,
        position: Int?,
        changedFlags: Int,
        defaults: Int
    ) : super(2) {
        kind = 2
        target = state
        this.flag = flag
        text = label
        content = onClick
        extra = position
        this.changedFlags = changedFlags
        this.defaults = defaults
    }

    constructor(
        modifier: Modifier,
        label: String,
        enabled: Boolean,
        message: MessageParam,
        onClick: () -> Unit,
        changedFlags: Int,
        defaults: Int
    ) : super(2) {
        kind = 0
        target = modifier
        text = label
        flag = enabled
        extra = message
        content = onClick
        this.changedFlags = changedFlags
        this.defaults = defaults
    }

    /**
     * Needed because content is cast to generic function types that the runtime cannot check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer?, changed: Int) {
        // Sets the lowest bit before passing the value through updateChangedFlags; for example, a
        // stored 6 becomes 7.
        val flags = ComposeChangedFlags.updateChangedFlags(changedFlags or 1)
        when (kind) {
            0 -> {
                AppUtils.TimeLabel(
                    (target as Modifier),
                    (text as String),
                    flag,
                    (extra as MessageParam),
                    (content as Function0<Unit>),
                    composer,
                    flags,
                    defaults
                )
            }
            1 -> {
                d_2.x(
                    (target as WalletOption),
                    (text as Sec3dData),
                    (extra as StateReducer),
                    (content as Function2<Composer?, Int, Unit>),
                    flag,
                    composer,
                    flags,
                    defaults
                )
            }
            else -> {
                // extra is cast to Int?, so a null position is forwarded as null.
                m4_2.S(
                    (target as ContentState),
                    flag,
                    (text as String),
                    (content as Function0<Unit>),
                    (extra as Int?),
                    composer,
                    flags,
                    defaults
                )
            }
        }
    }
    
}
