/*
 * Packs several unrelated one-argument callbacks into one Function1 whose branch is picked by
 * caseId, with inputs read back from the untyped captured fields and flag. The secondary
 * constructors fix caseId and put each value into the slot that branch casts it from, and a value
 * of the wrong type fails only when invoke runs.
 */
package app.functions

import androidx.compose.animation.core.AnimationSpec
import app.ui.compose.StateValue
import collector.StatesCollector
import drawing.DrawHelpers
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import graphics.PathOutline
import androidx.compose.ui.layout.Placeable.PlacementScope
import lazylist.ItemPlacer
import node.NodeDrawScope
import paging.CombinedStates
import paging.IdleState
import paging.StateSet
import paging.StateType
import refinement.DefaultTypeRefiner
import refinement.TypeRefiner
import sheets.SheetDefaults
import sheets.SheetState
import sheets.SheetValue
import status.Status
import typesystem.TypeConstructor
import androidx.compose.ui.unit.Density

@Suppress("UNCHECKED_CAST")
class DispatchLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val flag: Boolean,
    @JvmField val caseId: Int,
) : Function1<Any?, Any?> {

    /**
     * Builds case 4 with IdleState.INCOMPLETE as the status and flag false, so an instance made
     * here always rewrites the source side and never the mediator.
     */
    constructor(first: Any?, collector: StatesCollector?) :
        this(first, IdleState.INCOMPLETE, collector, false, 4)

    constructor(placers: ArrayList<*>?, lastPlacer: ItemPlacer?, flag: Boolean, state: StateValue?) :
        this(placers, lastPlacer, state, flag, 1)

    /**
     * Reorders its arguments to match the casts in case 2: outline and paint go to first and
     * second, and the draw condition goes to third.
     */
    constructor(shouldDraw: Function0<*>?, flag: Boolean, outline: PathOutline?, paint: Paint?) :
        this(outline, paint, shouldDraw, flag, 2)

    override operator fun invoke(p1: Any?) = when (caseId) {
        1 -> {
            val placementScope = p1 as PlacementScope
            val placers = first as List<*>
            val lastPlacer = second as ItemPlacer?
            val size = placers.size
            // Places every list entry except lastPlacer in list order, then lastPlacer itself, so
            // lastPlacer is placed once and after all the others. For [A, B, C] with lastPlacer B
            // the order is A, C, B, and a null lastPlacer places the whole list.
            for (index in 0 until size) {
                val placer = placers[index] as ItemPlacer
                if (placer !== lastPlacer) {
                    placer.place(placementScope, flag)
                }
            }
            lastPlacer?.place(placementScope, flag)
            (third as StateValue).value
            Unit
        }
        2 -> {
            val drawScope = p1 as NodeDrawScope
            drawScope.drawContent()
            // The condition is checked on each draw after the content has been drawn, so the
            // outline is either drawn over the content or not drawn at all.
            if ((third as Function0<*>).invoke() as Boolean) {
                if (flag) {
                    val outline = first as Outline
                    val paint = second as Paint
                    val offset = drawScope.contentOffset()
                    val drawContext = drawScope.canvasScope.drawContext
                    val savedSize = drawContext.size()
                    // draw shifted by the content offset, then restore canvas and size
                    drawContext.canvas().save()
                    drawContext.transform.translate(offset)
                    DrawHelpers.drawOutline(drawScope, outline, paint)
                    drawContext.canvas().restore()
                    drawContext.setSize(savedSize)
                } else {
                    DrawHelpers.drawOutline(drawScope, first as Outline, second as Paint)
                }
            }
            Unit
        }
        3 -> {
            val sheetValue = p1 as SheetValue
            val density = first as Density
            val animationSpec = second as AnimationSpec
            val confirmValueChange = third as Function1<Any?, Any?>
            SheetDefaults.threshold
            // Each call makes a new SheetState from the given sheet value, and density is assigned
            // after construction.
            val sheetState = SheetState(sheetValue, animationSpec, flag, confirmValueChange)
            sheetState.density = density
            sheetState
        }
        4 -> {
            val previous = p1 as CombinedStates?
            var source = previous?.source ?: StateSet.IDLE
            var mediator = previous?.mediator ?: StateSet.IDLE
            if (flag) {
                mediator = mediator.modify(first as StateType, second as Status)
            } else {
                source = source.modify(first as StateType, second as Status)
            }
            StatesCollector.computeNewState(third as StatesCollector, previous, source, mediator)
        }
        else -> {
            val refiner = p1 as TypeRefiner
            val descriptor = (first as TypeConstructor).declarationDescriptor()
            if (descriptor != null) {
                refiner as DefaultTypeRefiner
            }
            null
        }
    }
}
