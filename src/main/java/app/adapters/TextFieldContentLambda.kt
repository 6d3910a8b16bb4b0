/*
 * Restart lambda that re-runs one of three text field composables with the arguments it captured.
 * The first constructor always sets type 2 and fills the fields in core-field order. The second
 * takes the public field arguments plus an explicit type. The Function2 entry casts its arguments
 * to a Composer and a Number and forwards to the typed invoke. That invoke dispatches on type and
 * reads the shared, multi-purpose fields according to which constructor filled them.
 */
package app.adapters

import composables.TextFields
import fieldsupport.FieldSupport
import flags.ChangedFlags
import kotlin.jvm.functions.Function3 as ThreeArgFunction
import input.FieldValue
import androidx.compose.ui.text.input.ImeOptions as ImeSettings
import androidx.compose.ui.text.input.VisualTransformation as VisualTransform
import interaction.InteractionSource
import androidx.compose.ui.Modifier as UiModifier
import androidx.compose.ui.graphics.Brush as BrushSpec
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle as TextStyling

// Restart lambda of the text field composables; type selects which one is called again
class TextFieldContentLambda : (Any?, Any?) -> Unit {
    /**
     * Chooses both the composable that is called and how the dual-purpose fields below are read.
     */
    val type: Int
    /**
     * A String for type 0 and a FieldValue otherwise; invoke casts it back to that type.
     */
    val value: Any?
    val onValueChange: Function1<Any?, Unit>
    val modifier: UiModifier
    val textStyle: TextStyling
    val visualTransformation: VisualTransform
    val onTextLayout: Function1<Any?, Unit>
    val interactionSource: InteractionSource
    val cursorBrush: BrushSpec
    /**
     * Holds softWrap when built by the first constructor and enabled when built by the second;
     * invoke passes it in the matching slot of each target.
     */
    val enabledOrSoftWrap: Boolean
    val maxLines: Int
    val minLines: Int
    /**
     * Holds ImeSettings from the first constructor and KeyboardSettings from the second, and
     * invoke casts it back per branch. The stored type therefore has to agree with the type
     * chosen.
     */
    val options: Any?
    val keyboardActions: KeyboardActionSet
    /**
     * Holds enabled from the first constructor and readOnly from the second.
     */
    val readOnlyOrEnabled: Boolean
    /**
     * Holds readOnly from the first constructor and singleLine from the second.
     */
    val singleLineOrReadOnly: Boolean
    val decorationBox: ThreeArgFunction<Any?, Any?, Any?, Unit>
    /**
     * Change bits from the original call. invoke forwards changed with its lowest bit forced on
     * through ChangedFlags.update, so 6 becomes 7, and changed2 unaltered through the same update.
     */
    val changed: Int
    val changed2: Int
    /**
     * Passed straight through to the called composable.
     */
    val defaultFlags: Int

    constructor(
        value: FieldValue,
        onValueChange: Function1<Any?, Unit>,
        modifier: UiModifier,
        textStyle: TextStyling,
        visualTransformation: VisualTransform,
        onTextLayout: Function1<Any?, Unit>,
        interactionSource: InteractionSource,
        cursorBrush: BrushSpec,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        imeOptions: ImeSettings,
        keyboardActions: KeyboardActionSet,
        enabled: Boolean,
        readOnly: Boolean,
        decorationBox: ThreeArgFunction<Any?, Any?, Any?, Unit>,
        changed: Int,
        changed2: Int,
        defaultFlags: Int
    ) {
        // Type 2 routes invoke to coreField, the one branch that reads options as ImeSettings.
        type = 2
        this.value = value
        this.onValueChange = onValueChange
        this.modifier = modifier
        this.textStyle = textStyle
        this.visualTransformation = visualTransformation
        this.onTextLayout = onTextLayout
        this.interactionSource = interactionSource
        this.cursorBrush = cursorBrush
        this.enabledOrSoftWrap = softWrap
        this.maxLines = maxLines
        this.minLines = minLines
        this.options = imeOptions
        this.keyboardActions = keyboardActions
        this.readOnlyOrEnabled = enabled
        this.singleLineOrReadOnly = readOnly
        this.decorationBox = decorationBox
        this.changed = changed
        this.changed2 = changed2
        this.defaultFlags = defaultFlags
    }

    constructor(
        value: Any?,
        onValueChange: Function1<Any?, Unit>,
        modifier: UiModifier,
        enabled: Boolean,
        readOnly: Boolean,
        textStyle: TextStyling,
        keyboardOptions: KeyboardSettings,
        keyboardActions: KeyboardActionSet,
        singleLine: Boolean,
        maxLines: Int,
        minLines: Int,
        visualTransformation: VisualTransform,
        onTextLayout: Function1<Any?, Unit>,
        interactionSource: InteractionSource,
        cursorBrush: BrushSpec,
        decorationBox: ThreeArgFunction<Any?, Any?, Any?, Unit>,
        changed: Int,
        changed2: Int,
        defaultFlags: Int,
        type: Int
    ) {
        // Types 0 and 1 read options back as KeyboardSettings, which is what this constructor
        // stores.
        this.type = type
        this.value = value
        this.onValueChange = onValueChange
        this.modifier = modifier
        this.enabledOrSoftWrap = enabled
        this.readOnlyOrEnabled = readOnly
        this.textStyle = textStyle
        this.options = keyboardOptions
        this.keyboardActions = keyboardActions
        this.singleLineOrReadOnly = singleLine
        this.maxLines = maxLines
        this.minLines = minLines
        this.visualTransformation = visualTransformation
        this.onTextLayout = onTextLayout
        this.interactionSource = interactionSource
        this.cursorBrush = cursorBrush
        this.decorationBox = decorationBox
        this.changed = changed
        this.changed2 = changed2
        this.defaultFlags = defaultFlags
    }

    /**
     * The second argument carries the change bits as a Number; the first is the Composer.
     */
    override fun invoke(p0: Any?, composerInstance: Any?) {
        invoke(p0 as Composer, (composerInstance as Number).toInt())
    }

    fun invoke(composer: Composer, changedBits: Int) {
        // coreField receives the fields in the first constructor's parameter order, and the other
        // two receive them in the second constructor's order.
        when (type) {
            0 -> TextFields.fieldForString(
                value as String, onValueChange, modifier, enabledOrSoftWrap, readOnlyOrEnabled, textStyle,
                options as KeyboardSettings, keyboardActions, singleLineOrReadOnly, maxLines, minLines,
                visualTransformation, onTextLayout, interactionSource, cursorBrush, decorationBox, composer,
                ChangedFlags.update(changed or 1), ChangedFlags.update(changed2), defaultFlags
            )
            1 -> TextFields.fieldForValue(
                value as FieldValue, onValueChange, modifier, enabledOrSoftWrap, readOnlyOrEnabled, textStyle,
                options as KeyboardSettings, keyboardActions, singleLineOrReadOnly, maxLines, minLines,
                visualTransformation, onTextLayout, interactionSource, cursorBrush, decorationBox, composer,
                ChangedFlags.update(changed or 1), ChangedFlags.update(changed2), defaultFlags
            )
            else -> FieldSupport.coreField(
                value as FieldValue, onValueChange, modifier, textStyle, visualTransformation, onTextLayout,
                interactionSource, cursorBrush, enabledOrSoftWrap, maxLines, minLines, options as ImeSettings,
                keyboardActions, readOnlyOrEnabled, singleLineOrReadOnly, decorationBox, composer,
                ChangedFlags.update(changed or 1), ChangedFlags.update(changed2), defaultFlags
            )
        }
    }
}
