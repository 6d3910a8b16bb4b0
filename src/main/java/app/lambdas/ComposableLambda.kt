/*
 * Adapts stored arguments to composable calls: the object is a Function2 called with a Composer
 * and a changed int, and caseId picks which of many screen and component functions it calls. The
 * four captured fields are cast, in order, to that function's first four parameters, followed by
 * the composer and a flags value derived from the captured flags. The incoming changed value is
 * not used. Only the flags captured at construction reach the callee, so an instance repeats the
 * same call with the same arguments each time it is invoked.
 */
package app.lambdas

import addresslist.AddressEntries
import app.addresses.AddressScreenKt
import androidx.compose.runtime.Composer
import choices.ChoiceSet
import com.google.android.gms.internal.measurement.m4_2
import components.CardComponents
import components.DialogComponents
import components.ListComponents
import content.ContentItem
import details.DetailModel
import dialogs.DialogState
import fields.FieldConfig
import flags.ChangedFlags
import forms.FormComponents
import inputfocus.FocusTarget
import androidx.compose.foundation.layout.BoxScope as BoxLayoutScope
import androidx.compose.foundation.layout.ColumnScope as ColumnLayoutScope
import androidx.compose.foundation.layout.RowScope as RowLayoutScope
import kotlinx.collections.immutable.ImmutableList as ItemList
import androidx.compose.ui.Modifier as UiModifier
import navigation.Navigator
import profile.ProfileData
import results.ResultHandler
import rows.RowModel
import screen.ScreenActions
import screen.ScreenModel
import app.ui.menu.ScreenComponents
import sections.SectionComponents
import security.SecurityScreens
import securitymodel.SecurityStatus
import app.ui.compose2.StateHolder
import styles.ColorSpec
import styles.TextStyleSpec

/**
 * Every slot is untyped. A value that does not match the cast of its case fails with an exception
 * only at call time, and the non-null casts also reject null, while the Int? slots in cases 3, 8
 * and 13 accept it.
 */
@Suppress("UNCHECKED_CAST")
class ComposableLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val flags: Int,
    @JvmField val caseId: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Stores label in first and value in second, the reverse of its parameter order, and fixes
     * caseId 10. Case 10 swaps them back, so value V with label "Home" becomes first = "Home" and
     * second = V, and the call then receives V, "Home", onClick, content.
     */
    constructor(value: Any?, label: String?, onClick: Function0<*>?, content: Function2<*, *, *>?, flags: Int) :
        this(label, value, onClick, content, flags, 10)

    /**
     * Casts the generic arguments back to a Composer and an Int. A first argument that is not a
     * Composer or a second that is not a Number throws here, and the result is always Unit.
     */
    override fun invoke(c: Any?, p2: Any?): Any? {
        invoke(c as Composer, (p2 as Number).toInt())
        return Unit
    }

    /**
     * changed is accepted for the signature but never read, and every branch builds its flags from
     * the captured flags field.
     */
    fun invoke(composer: Composer, changed: Int) {
        when (caseId) {
            // Case 0 forwards three captured values to the ComposableLambdaImpl held in first,
            // then appends the composer and flags.
            0 -> (first as ComposableLambdaImpl).invoke(
                second,
                third,
                fourth,
                composer,
                ChangedFlags.update(flags) or 1
            )

            // From here on each case passes flags or 1 through ChangedFlags.update, so the lowest
            // bit is set before the update: captured flags of 6 become 7, and 7 stays 7.
            1 -> AddressScreenKt.AddressList(
                first as androidx.compose.foundation.lazy.a_2,
                second as AddressEntries,
                third as Function1<Any?, Unit>,
                fourth as Function1<Any?, Unit>,
                composer,
                ChangedFlags.update(flags or 1)
            )

            2 -> AddressScreenKt.AddressHeader(
                first as String,
                second as Function0<Unit>,
                third as Function0<Unit>,
                fourth as Function1<Any?, Unit>,
                composer,
                ChangedFlags.update(flags or 1)
            )

            3 -> m4_2.f(
                first as ItemList<*>,
                second as ChoiceSet,
                third as Function1<Any?, Unit>,
                fourth as Int?,
                composer,
                ChangedFlags.update(flags or 1)
            )

            4 -> SecurityScreens.SecurityPrompt(
                first as SecurityStatus,
                second as Function0<Unit>,
                third as Function0<Unit>,
                fourth as Function1<Any?, Unit>,
                composer,
                ChangedFlags.update(flags or 1)
            )

            5 -> m4_2.q(
                first as ColumnLayoutScope,
                second as Function0<Unit>,
                third as Function0<Unit>,
                fourth as Function0<Unit>,
                composer,
                ChangedFlags.update(flags or 1)
            )

            // Case 6 expects a ColumnScope receiver in first, as do cases 5 and 23.
            6 -> DialogComponents.EditableSection(
                first as ColumnLayoutScope,
                second as FocusTarget,
                third as Function0<Unit>,
                fourth as Function1<Any?, Unit>,
                composer,
                ChangedFlags.update(flags or 1)
            )

            7 -> FormComponents.LabeledField(
                first as UiModifier,
                second as String,
                third as String,
                fourth as FieldConfig,
                composer,
                ChangedFlags.update(flags or 1)
            )

            8 -> FormComponents.OptionPicker(
                first as UiModifier,
                second as ItemList<*>,
                third as Int?,
                fourth as Function1<Any?, Unit>,
                composer,
                ChangedFlags.update(flags or 1)
            )

            9 -> com.bumptech.glide.e_2.h(
                first as BoxLayoutScope,
                second as ScreenModel,
                third as ScreenActions,
                fourth as Function1<Any?, Unit>,
                composer,
                ChangedFlags.update(flags or 1)
            )

            // The only branch that passes second before first, which undoes the swap made by the
            // secondary constructor.
            10 -> m4_2.u(
                second,
                first as String,
                third as Function0<Unit>,
                fourth as Function2<Any?, Any?, Unit>,
                composer,
                ChangedFlags.update(flags or 1)
            )

            11 -> com.bumptech.glide.c_2.j(
                first as Navigator,
                second as String,
                third as String,
                fourth as Function0<Unit>,
                composer,
                ChangedFlags.update(flags or 1)
            )

            // Function casts check only the arity interface, not the type arguments, because of
            // erasure, so a Function0 returning a non-Unit value still passes these casts.
            12 -> ScreenComponents.ActionBar(
                first as Function0<Unit>,
                second as Function0<Unit>,
                third as Function0<Unit>,
                fourth as Function0<Unit>,
                composer,
                ChangedFlags.update(flags or 1)
            )

            13 -> ScreenComponents.InfoRow(
                first as String,
                second as Int?,
                third as String,
                fourth as Function0<Unit>,
                composer,
                ChangedFlags.update(flags or 1)
            )

            // Both StateHolder slots use star projections, so the types of their contents are not
            // checked here.
            14 -> androidx.camera.extensions.internal.sessionprocessor.d_2.i(
                first as String,
                second as ItemList<*>,
                third as StateHolder<*>,
                fourth as StateHolder<*>,
                composer,
                ChangedFlags.update(flags or 1)
            )

            15 -> SectionComponents.TextSection(
                first as androidx.compose.foundation.lazy.a_2,
                second as String,
                third as String,
                fourth as String,
                composer,
                ChangedFlags.update(flags or 1)
            )

            // The three Function0 slots share one type, so their order is not checked by any cast,
            // and swapped callbacks would run without an error.
            16 -> ListComponents.ConfirmRow(
                first as String,
                second as Function0<Unit>,
                third as Function0<Unit>,
                fourth as Function0<Unit>,
                composer,
                ChangedFlags.update(flags or 1)
            )

            17 -> CardComponents.SettingsCard(
                first as Navigator,
                second as Function0<Unit>,
                third as Function1<Any?, Unit>,
                fourth as Function1<Any?, Unit>,
                composer,
                ChangedFlags.update(flags or 1)
            )

            // Both color slots are ColorSpec, so swapping third and fourth at construction passes
            // the casts and only changes which color goes where.
            18 -> CardComponents.StyledCard(
                first as TextStyleSpec,
                second as ContentItem,
                third as ColorSpec,
                fourth as ColorSpec,
                composer,
                ChangedFlags.update(flags or 1)
            )

            19 -> DialogComponents.ActionDialog(
                first as DialogState,
                second as Function0<Unit>,
                third as Function0<Unit>,
                fourth as Function0<Unit>,
                composer,
                ChangedFlags.update(flags or 1)
            )

            20 -> com.bumptech.glide.d_2.J(
                first as DetailModel,
                second as Function0<Unit>,
                third as Function0<Unit>,
                fourth as ResultHandler,
                composer,
                ChangedFlags.update(flags or 1)
            )

            21 -> FormComponents.DetailsForm(
                first as Navigator,
                second as ProfileData,
                third as Function1<Any?, Unit>,
                fourth as Function0<Unit>,
                composer,
                ChangedFlags.update(flags or 1)
            )

            22 -> m4_2.J(
                first as Function1<Any?, Unit>,
                second as Function0<Unit>,
                third as Function0<Unit>,
                fourth as Function0<Unit>,
                composer,
                ChangedFlags.update(flags or 1)
            )

            23 -> ListComponents.ItemColumn(
                first as ColumnLayoutScope,
                second as ItemList<*>,
                third as Function1<Any?, Unit>,
                fourth as Function2<Any?, Any?, Unit>,
                composer,
                ChangedFlags.update(flags or 1)
            )

            // Case 24 is the last numbered branch, and any caseId below 0 or above 24 goes to the
            // final default call.
            24 -> ListComponents.ItemRow(
                first as RowLayoutScope,
                second as RowModel,
                third as Function1<Any?, Unit>,
                fourth as Function2<Any?, Any?, Unit>,
                composer,
                ChangedFlags.update(flags or 1)
            )

            else -> m4_2.T(
                first as String,
                second as Function0<Unit>,
                third as Function2<Any?, Any?, Unit>,
                fourth as Function1<Any?, Unit>,
                composer,
                ChangedFlags.update(flags or 1)
            )
        }
    }
}
