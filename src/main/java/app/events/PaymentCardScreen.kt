/*
 * Builds the add-card payment screen as a two-argument composable lambda: a column modified with
 * scrollState holds a back icon, a title, a card box with number, expiry, CVV and holder fields,
 * and a pay button whose color, label and loading flag come from CreateCardState. Every field
 * reads its text from uiState and gets a Listed built from the view model with its own index from
 * 1 to 4. Transformations and the holder's done action are created only when O() returns the empty
 * sentinel and reused otherwise. After the layout, view-model effects are turned into a state and
 * passed with NewCardActionCollector to yl.e_2.f.
 */
package app.events

import androidx.compose.ui.platform.k2_2
import app.payment.format.CardNumberTransformation
import app.payment.format.ExpiryDateTransformation
import com.fastrunkitchen.R
import com.google.android.gms.internal.measurement.m4_2
import app.adapters.i1_2
import app.adapters.j1_2
import app.animation.d6
import androidx.compose.runtime.MutableState as d1_2
import cachesync.i2_2
import androidx.compose.runtime.State as j3_2
import androidx.compose.runtime.Composer as l_2
import cachesync.p_2
import kotlin.jvm.internal.Lambda
import payment.card2.CardNumberInput
import payment.card2.CreateCardState
import androidx.compose.foundation.ScrollState as s2_2

/**
 * onBack goes both to the back icon and to the effect collector, onEvent and coroutineScope only
 * to the collector, and textFieldStyle only into the keyboard-action objects of the first three
 * fields.
 */
class PaymentCardScreen(
    val scrollState: s2_2,
    val viewModel: NewCardViewModel,
    val onBack: () -> Unit,
    val onEvent: (Any?) -> Unit,
    val textFieldColors: z1.k_2,
    val focusManager: k2_2,
    uiState: d1_2,
    val textFieldStyle: z1.e_2,
    val coroutineScope: d1_2,
) : Lambda<Unit>(2), Function2<l_2, Int, Unit> {
    /**
     * The constructor takes a MutableState, but the field is typed as State, so the body only
     * reads value; each read is cast to CreateCardState, and any other value type throws
     * ClassCastException.
     */
    val uiState: j3_2 = uiState

    override fun invoke(composer: l_2, changed: Int) {
        // Example: changed = 2 gives 2 and 0xb masked is 2, so when F() is true only T() runs and
        // no layout is built; changed = 3 masks to 3, so the full body runs.
        if ((changed and 0xb) == 2 && (composer as p_2).F()) {
            (composer as p_2).T()
        } else {
            val modifierCompanion = v1.i_2.b
            // The h() color used for this background is also used for the card box background and
            // for the pay button's text and progress colors.
            val rootModifier = androidx.compose.foundation.a_2.o(
                androidx.compose.foundation.layout.a_2.s(
                    androidx.compose.foundation.layout.f_2.e(
                        androidx.compose.foundation.a_2.e(modifierCompanion, a.a_2.s(composer).h())
                    )
                ),
                scrollState, false, 14
            )
            // This is the same cast as in the skip check; a Composer that is not a p_2 fails here
            // with ClassCastException.
            val composerImpl = composer as p_2

            // Root column of the screen
            composerImpl.Z(-483455358)
            val columnArrangement = v0.k_2.c
            val columnAlignment = rj.s_2.v
            // columnArrangement and columnAlignment are reused for the inner fields column, so
            // both columns get the same settings.
            val rootPolicy = v0.v_2.a(columnArrangement, columnAlignment, composerImpl)
            composerImpl.Z(-1323940314)
            val rootKeyHash = composerImpl.P
            val rootLocals = composerImpl.o()
            // This single nodeFactory is passed to n in all five layout blocks: root column, card
            // box, fields column, row and button box.
            val nodeFactory = q2.f_2.b
            val rootContent = androidx.compose.ui.layout.a_2.i(rootModifier)
            val applier = composerImpl.a_4
            // applier is a local val, so this one result is reused by the card, fields and row
            // blocks; the button block tests applier again and gets the same answer.
            val hasValidApplier = applier is androidx.compose.runtime.Applier
            if (!hasValidApplier) {
                b0.f_2.l0()
            }
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.n(nodeFactory)
            } else {
                composerImpl.o0()
            }
            // These three setters are fetched once and reused in the same order by every later
            // layout block.
            val setMeasurePolicy = q2.f_2.e
            a7.b_2.m0(composerImpl, rootPolicy, setMeasurePolicy)
            val setLocals = q2.f_2.d
            a7.b_2.m0(composerImpl, rootLocals, setLocals)
            val setKeyHash = q2.f_2.f
            // The hash read from P before the node calls is compared with O() here, and r runs
            // when O is true or the two values differ.
            if (composerImpl.O || composerImpl.O() != rootKeyHash) {
                unnamed.a_2.r(rootKeyHash, composerImpl, rootKeyHash, setKeyHash)
            }
            unnamed.a_2.s(0, rootContent, i2_2(composerImpl), composerImpl, 2058660585)

            // The back icon resource and onBack are passed together to a7.k_2.d.
            a7.k_2.d(
                R.drawable.ic_core_ui_back, androidx.compose.foundation.layout.a_2.w(modifierCompanion, 15f),
                j3.e_2(40f), j3.e_2(9f), 0L, 0L, onBack, 0.0f, false, false, 0L, composerImpl, 3504, 0, 1968
            )

            val titleModifier = androidx.compose.foundation.layout.a_2.A(modifierCompanion, 20f, 0.0f, 0.0f, 0.0f, 14)
            val titleColor = a.a_2.s(composerImpl).d()
            val titleSize = x.d_2.y(24)
            val titleWeight = b3.n_2.g
            // The title color d() is the same color used for a valid expiry date and for a filled
            // pay button.
            val titleStyle = w2.b0_2(titleColor, titleSize, titleWeight, null, 0L, null, 0, 0L, 16777208)
            d6.b(
                cb.a_2.h0(R.string.payments_card_create_title, composerImpl), titleModifier, 0L, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 48, 0, 65532
            )

            // Card box with the input fields
            val cardPadding = androidx.compose.foundation.layout.a_2.y(modifierCompanion, 20f, 0.0f, 2)
            // Built inside out: a 20f value through y, 30f through A with 13, then f_2.f, then I0
            // with 10f and the b(12f) shape, and finally the h() background.
            val cardModifier = androidx.compose.foundation.a_2.e(
                a7.k_2.I0(
                    androidx.compose.foundation.layout.f_2.f(
                        androidx.compose.foundation.layout.a_2.A(cardPadding, 0.0f, 30f, 0.0f, 0.0f, 13)
                    ),
                    10f, c1.f_2.b(12f)
                ),
                a.a_2.s(composerImpl).h()
            )
            composerImpl.Z(733328855)
            val boxAlignment = rj.s_2.j
            // boxAlignment is reused later for the pay button box.
            val cardPolicy = v0.p_2.c(boxAlignment, false, composerImpl)
            composerImpl.Z(-1323940314)
            val cardKeyHash = composerImpl.P
            val cardLocals = composerImpl.o()
            val cardContent = androidx.compose.ui.layout.a_2.i(cardModifier)
            if (!hasValidApplier) {
                b0.f_2.l0()
            }
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.n(nodeFactory)
            } else {
                composerImpl.o0()
            }
            a7.b_2.m0(composerImpl, cardPolicy, setMeasurePolicy)
            a7.b_2.m0(composerImpl, cardLocals, setLocals)
            if (composerImpl.O || composerImpl.O() != cardKeyHash) {
                unnamed.a_2.r(cardKeyHash, composerImpl, cardKeyHash, setKeyHash)
            }
            unnamed.a_2.t(0, cardContent, i2_2(composerImpl), composerImpl, 2058660585, -483455358)

            // The fields column sits inside the card box and uses the root column's arrangement
            // and alignment.
            val fieldsPolicy = v0.v_2.a(columnArrangement, columnAlignment, composerImpl)
            composerImpl.Z(-1323940314)
            val fieldsKeyHash = composerImpl.P
            val fieldsLocals = composerImpl.o()
            val fieldsContent = androidx.compose.ui.layout.a_2.i(modifierCompanion)
            if (!hasValidApplier) {
                b0.f_2.l0()
            }
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.n(nodeFactory)
            } else {
                composerImpl.o0()
            }
            a7.b_2.m0(composerImpl, fieldsPolicy, setMeasurePolicy)
            a7.b_2.m0(composerImpl, fieldsLocals, setLocals)
            if (composerImpl.O || composerImpl.O() != fieldsKeyHash) {
                unnamed.a_2.r(fieldsKeyHash, composerImpl, fieldsKeyHash, setKeyHash)
            }
            unnamed.a_2.s(0, fieldsContent, i2_2(composerImpl), composerImpl, 2058660585)

            // Card number
            val fillWidth = androidx.compose.foundation.layout.f_2.a
            val cardNumberModifier = androidx.compose.foundation.layout.a_2.A(fillWidth, 25f, 30f, 35f, 0.0f, 8)
            // Each field reads its own text from a fresh uiState.value on every pass, so the four
            // fields always show the current CreateCardState.
            val cardNumber = (uiState.value as CreateCardState).cardNumber.text
            val cardNumberShape = c1.f_2.b(6f)
            val cardNumberOptions = j1_2(0, false, 3, 6, 19)
            // The second io.f_2 argument (1, 2 and 3 for number, expiry and CVV) matches the
            // Listed index of the same field; keep the two paired when reordering fields.
            val cardNumberActions = i1_2(null, io.f_2(textFieldStyle, 1), 59)
            val cardNumberTextSize = x.d_2.y(16)
            composerImpl.Z(-838520736)
            var cardNumberTransformation = composerImpl.O()
            val empty = id.e_2.d
            // CardNumberTransformation is built only when O() returns the empty sentinel;
            // otherwise the object already returned by O() is used, so it is not recreated on each
            // pass.
            if (cardNumberTransformation == empty) {
                cardNumberTransformation = CardNumberTransformation()
                composerImpl.l0(cardNumberTransformation)
            }
            composerImpl.s(false)
            // Only this field gets textFieldColors. Its placeholder is sixteen zeros in four
            // groups of four, and the remembered object is cast back to CardNumberTransformation.
            m4_2.E(
                cardNumber, Listed(viewModel, 1), cardNumberModifier, cardNumberShape, false, cardNumberOptions,
                cardNumberActions, false, false, null, "0000 0000 0000 0000", textFieldColors,
                j3.n_2(cardNumberTextSize), 0L, null, null, 0L, 0L,
                cardNumberTransformation as CardNumberTransformation, null, null, null, 0.0f, null, null,
                composerImpl, 196608, 100663734, 0, 33285008
            )

            // Row with the expiry date and CVV
            composerImpl.Z(693286680)
            // The row uses v0.k_2.a and rj.s_2.s rather than the column settings; its children are
            // the expiry and CVV fields.
            val rowPolicy = v0.i1_2.a(v0.k_2.a, rj.s_2.s, composerImpl)
            composerImpl.Z(-1323940314)
            val rowKeyHash = composerImpl.P
            val rowLocals = composerImpl.o()
            val rowContent = androidx.compose.ui.layout.a_2.i(modifierCompanion)
            if (!hasValidApplier) {
                b0.f_2.l0()
            }
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.n(nodeFactory)
            } else {
                composerImpl.o0()
            }
            a7.b_2.m0(composerImpl, rowPolicy, setMeasurePolicy)
            a7.b_2.m0(composerImpl, rowLocals, setLocals)
            if (composerImpl.O || composerImpl.O() != rowKeyHash) {
                unnamed.a_2.r(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            unnamed.a_2.s(0, rowContent, i2_2(composerImpl), composerImpl, 2058660585)

            // f_2.s receives 100f here and 80f for the CVV field, the only size values that differ
            // between the two row children.
            val expiryModifier = androidx.compose.foundation.layout.f_2.s(
                androidx.compose.foundation.layout.a_2.F(
                    androidx.compose.foundation.layout.a_2.A(modifierCompanion, 25f, 15f, 0.0f, 0.0f, 12)
                ),
                100f, 0.0f, 2
            )
            val expiryDate = (uiState.value as CreateCardState).expiryDate.text
            val expiryShape = c1.f_2.b(6f)
            val expiryOptions = j1_2(0, false, 3, 6, 19)
            val expiryActions = i1_2(null, io.f_2(textFieldStyle, 2), 59)
            val expiryTextColor: Long
            // Example: status INCORRECT picks a(); any other status, including a valid one, picks
            // d().
            if ((uiState.value as CreateCardState).expiryDate.status == CardNumberInput.INCORRECT) {
                composerImpl.Z(295127036)
                expiryTextColor = a.a_2.s(composerImpl).a()
                composerImpl.s(false)
            } else {
                composerImpl.Z(295127138)
                expiryTextColor = a.a_2.s(composerImpl).d()
                composerImpl.s(false)
            }
            val expiryTextSize = x.d_2.y(16)
            composerImpl.Z(295127333)
            var expiryTransformation = composerImpl.O()
            // The same O()/sentinel check as for the card number, under its own group key, so each
            // field keeps its own transformation object.
            if (expiryTransformation == empty) {
                expiryTransformation = ExpiryDateTransformation()
                composerImpl.l0(expiryTransformation)
            }
            composerImpl.s(false)
            // Colors are passed as null here, but the text color argument gets expiryTextColor;
            // the placeholder is "00/00".
            m4_2.E(
                expiryDate, Listed(viewModel, 2), expiryModifier, expiryShape, true, expiryOptions, expiryActions,
                false, false, null, "00/00", null, j3.n_2(expiryTextSize), 0L, null, null, expiryTextColor, 0L,
                expiryTransformation as ExpiryDateTransformation, null, null, null, 0.0f, null, null, composerImpl,
                221184, 100663686, 0, 33221504
            )

            val cvvModifier = androidx.compose.foundation.layout.f_2.s(
                androidx.compose.foundation.layout.a_2.F(
                    androidx.compose.foundation.layout.a_2.A(modifierCompanion, 15f, 15f, 35f, 0.0f, 8)
                ),
                80f, 0.0f, 2
            )
            val cvv = (uiState.value as CreateCardState).cvv.text
            val cvvShape = c1.f_2.b(6f)
            val cvvOptions = j1_2(0, false, 3, 6, 19)
            val cvvActions = i1_2(null, io.f_2(textFieldStyle, 3), 59)
            // Unlike the other two transformations, this one is created again on every pass of the
            // body.
            val cvvTransformation = c3.s_2()
            val cvvTextSize = x.d_2.y(16)
            // The CVV field has placeholder "000" and passes no explicit text color.
            m4_2.E(
                cvv, Listed(viewModel, 3), cvvModifier, cvvShape, true, cvvOptions, cvvActions, false, false, null,
                "000", null, j3.n_2(cvvTextSize), 0L, null, null, 0L, 0L, cvvTransformation, null, null, null, 0.0f,
                null, null, composerImpl, 221184, 390, 0, 33287040
            )
            // This call comes right after the last child of the row.
            unnamed.a_2.x(composerImpl, false, true, false, false)

            // Card holder name
            val holderModifier = androidx.compose.foundation.layout.a_2.z(fillWidth, 25f, 15f, 35f, 30f)
            val holderName = (uiState.value as CreateCardState).cardHolder.text
            composerImpl.Z(-838517451)
            val keyboardController = focusManager
            val controllerChanged = composerImpl.g(keyboardController)
            var onDone = composerImpl.O()
            // onDone is rebuilt when g reports a different keyboardController or when nothing has
            // been stored yet; otherwise the stored action is reused.
            if (controllerChanged || onDone == empty) {
                onDone = ns.l0_2(13, keyboardController)
                composerImpl.l0(onDone)
            }
            @Suppress("UNCHECKED_CAST")
            val onDoneAction = onDone as Function1<Any?, Unit>
            composerImpl.s(false)
            // Only the holder field gets an action function here, with no io.f_2 style object,
            // unlike the three fields above.
            val holderActions = i1_2(onDoneAction, null, 62)
            val holderShape = c1.f_2.b(6f)
            // The holder options differ from the shared j1_2(0, false, 3, 6, 19) used by number,
            // expiry and CVV.
            val holderOptions = j1_2(0, false, 1, 0, 27)
            val holderPlaceholder = cb.a_2.h0(R.string.payments_first_name_last_name, composerImpl)
            val holderTextSize = x.d_2.y(16)
            m4_2.E(
                holderName, Listed(viewModel, 4), holderModifier, holderShape, false, holderOptions, holderActions,
                false, false, null, holderPlaceholder, null, j3.n_2(holderTextSize), 0L, null, null, 0L, 0L, null,
                null, null, null, 0.0f, null, null, composerImpl, 196608, 384, 0, 33549200
            )
            // These two calls follow the holder field, the last child of the fields column, which
            // is itself the only child of the card box.
            unnamed.a_2.x(composerImpl, false, true, false, false)
            unnamed.a_2.x(composerImpl, false, true, false, false)

            // Pay button box
            val buttonModifier = androidx.compose.foundation.layout.a_2.A(
                androidx.compose.foundation.layout.a_2.y(modifierCompanion, 20f, 0.0f, 2),
                0.0f, 57f, 0.0f, 0.0f, 13
            )
            // This single r call takes the same group keys and boxAlignment that the card box
            // block passes through separate Z calls.
            val buttonPolicy = p0.e_2.r(composerImpl, 733328855, boxAlignment, false, composerImpl, -1323940314)
            val buttonKeyHash = composerImpl.P
            val buttonLocals = composerImpl.o()
            val buttonContent = androidx.compose.ui.layout.a_2.i(buttonModifier)
            if (applier !is androidx.compose.runtime.Applier) {
                b0.f_2.l0()
            }
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.n(nodeFactory)
            } else {
                composerImpl.o0()
            }
            a7.b_2.m0(composerImpl, buttonPolicy, setMeasurePolicy)
            a7.b_2.m0(composerImpl, buttonLocals, setLocals)
            if (composerImpl.O || composerImpl.O() != buttonKeyHash) {
                unnamed.a_2.r(buttonKeyHash, composerImpl, buttonKeyHash, setKeyHash)
            }
            // The button content is invoked directly through g, not through s or t as in the
            // earlier blocks.
            buttonContent.g(i2_2(composerImpl), composerImpl, 0)
            composerImpl.Z(2058660585)
            val buttonColor: Long
            // Example: isFilled false gives the e() color; true gives d(), the title color.
            if (!(uiState.value as CreateCardState).isFilled) {
                composerImpl.Z(2134917902)
                buttonColor = a.a_2.s(composerImpl).e()
                composerImpl.s(false)
            } else {
                composerImpl.Z(2134917988)
                buttonColor = a.a_2.s(composerImpl).d()
                composerImpl.s(false)
            }
            val buttonTextColor = a.a_2.s(composerImpl).h()
            val buttonProgressColor = a.a_2.s(composerImpl).h()
            // The price from the state is the only format argument of the pay string.
            val payText = cb.a_2.i0(
                R.string.payments_pay, arrayOf<Any?>((uiState.value as CreateCardState).price), composerImpl
            )
            val isLoading = (uiState.value as CreateCardState).isLoading
            // The click action is built from focusManager, 22 and the view model, and isLoading
            // comes straight from the state.
            a7.j_2.q(
                payText, fm.u_2(keyboardController, 22, viewModel), null, buttonColor, null, 0L, buttonProgressColor,
                0.0f, isLoading, buttonTextColor, false, false, 0.0f, 0L, composerImpl, 0, 0, 15540
            )
            unnamed.a_2.x(composerImpl, false, true, false, false)
            // Two a_2.d calls follow the button box inside the root column, the first with an 8f
            // value and the second with a_2.r.
            androidx.compose.foundation.layout.a_2.d(
                androidx.compose.foundation.layout.f_2.g(modifierCompanion, 8f), composerImpl
            )
            androidx.compose.foundation.layout.a_2.d(
                androidx.compose.foundation.layout.a_2.r(modifierCompanion), composerImpl
            )
            // This run of s calls comes after all five layouts, before the effect handling starts.
            composerImpl.s(false)
            composerImpl.s(true)
            composerImpl.s(false)
            composerImpl.s(false)

            // One-off effects from the view model
            val effectState = fm.c1_2.A(viewModel.effects(), null, null, composerImpl, 2)
            // A null or non-NewCardEffect value fails this cast.
            val effect = effectState.value as NewCardEffect
            composerImpl.Z(-822832987)
            // Boolean or does not short-circuit, so all three checks run on each pass;
            // coroutineScope is not part of this condition.
            val effectKeysChanged =
                composerImpl.g(effectState) or composerImpl.i(onBack) or composerImpl.i(onEvent)
            var effectCollector = composerImpl.O()
            if (effectKeysChanged || effectCollector == empty) {
                // The collector receives onBack, coroutineScope, onEvent and the effect state, and
                // the last argument is null.
                effectCollector = NewCardActionCollector(onBack, coroutineScope, onEvent, effectState, null)
                composerImpl.l0(effectCollector)
            }
            @Suppress("UNCHECKED_CAST")
            val effectBlock = effectCollector as Function2<Any?, Any?, Any?>
            composerImpl.s(false)
            // The current effect and the stored collector are passed together to yl.e_2.f.
            yl.e_2.f(effect, effectBlock, composerImpl)
        }
    }
}
