// Library copies out of the R8-merged class app.ui.menu.ComposeHelpers, kept verbatim and out of the build
// (build-excluded.txt): constraint-layout core's direct solver (Direct: the horizontal and vertical
// solving passes, its Measure), kotlin-reflect internals (type attributes, Java classes of types) and
// pools, from ComposeHelpers.4.kt and ComposeHelpers.5.kt.
package app.ui.menu

import annotations.AnnotationList
import common.ObjectPool
import listutil.Lists
import measure.MeasureCallback
import solver.Measurable
import solver.WidgetContainer
import types.AnnotationsAttribute
import types.TypeAttributeSet
import types.TypeAttributeSetFactory
import reflect.descriptors.s1_2
import reflect.descriptors.z1_2
import vj.k1_2
import vj.z_2

object ComposeHelpers {

    @JvmField
    val pool2 = ObjectPool(2)

    @JvmField
    val pool = ObjectPool(3)

    /** Centres the widget horizontally between its resolved anchors according to its bias. */
    @JvmStatic
    fun applyHorizontalBias(mode: Int, measurable: Measurable, child: MeasureCallback, width: Boolean) {
        var bias = measurable.horizontalBias
        val left = measurable.leftAnchor
        var start = left.target.finalValue()
        val right = measurable.rightAnchor
        var end = right.target.finalValue()
        val marginStart = left.margin() + start
        val marginEnd = end - right.margin()
        // Anchors resolved to one coordinate leave no room to distribute, so the bias is forced to
        // 0.5 and the margins are ignored.
        if (start == end) {
            bias = 0.5f
        } else {
            start = marginStart
            end = marginEnd
        }
        val size = measurable.width()
        var space = end - start - size
        // Reversed anchors give a negative span; measuring it from start to end keeps the free
        // space positive, and the far edge is then placed at position - size.
        if (start > end) {
            space = start - end - size
        }
        // Rounds half up only when there is spare room; negative space truncates toward zero
        // instead. With start 0, end 100, width 40 and bias 0.3, space is 60 and 0.3 * 60 + 0.5 =
        // 18.5 gives 18, so the widget spans 18..58.
        val position = (if (space > 0) bias * space + 0.5f else bias * space).toInt() + start
        measurable.setFinalHorizontal(position, if (start > end) position - size else position + size)
        applyHorizontalConstraints(mode + 1, measurable, child, width)
    }

    /** Resolves the horizontal size and position of a match-constraint widget between its anchors. */
    @JvmStatic
    fun applyHorizontalDimension(mode: Int, measurable: Measurable, child: MeasureCallback, widget: Measurable, targetText: Boolean) {
        val bias = widget.horizontalBias
        val left = widget.leftAnchor
        val leftValue = left.target.finalValue()
        val start = left.margin() + leftValue
        val right = widget.rightAnchor
        val end = right.target.finalValue() - right.margin()
        // Inverted anchors leave the widget unplaced and skip the recursion into its dependants.
        if (end >= start) {
            var size = widget.width()
            // 8 marks a widget that is gone
            if (widget.visibility != 8) {
                val matchMode = widget.horizontalMatchMode
                if (matchMode == 2) {
                    val parentWidth = if (measurable is WidgetContainer) measurable.width() else measurable.parent.width()
                    // Mode 2 scales the parent width by the bias: a bias of 0.5 on a 400 wide
                    // parent gives 0.5 * 0.5 * 400 = 100.
                    size = (widget.horizontalBias * 0.5f * parentWidth).toInt()
                } else if (matchMode == 0) {
                    size = end - start
                }
                // The minimum is applied first and the maximum last, so a maximum smaller than the
                // minimum wins; a maximum of 0 or less means no limit.
                size = Math.max(widget.minMatchWidth, size)
                val maxWidth = widget.maxMatchWidth
                if (maxWidth > 0) {
                    size = Math.min(maxWidth, size)
                }
            }
            // With start 10, end 110, width 30 and bias 0.5, the widget starts at 10 + (0.5 * 70 +
            // 0.5).toInt() = 45 and ends at 75.
            val position = start + (bias * (end - start - size) + 0.5f).toInt()
            widget.setFinalHorizontal(position, size + position)
            applyHorizontalConstraints(mode + 1, widget, child, targetText)
        }
    }

    /** Centres the widget vertically between its resolved anchors according to its bias. */
    @JvmStatic
    fun applyVerticalBias(mode: Int, measurable: Measurable, child: MeasureCallback) {
        var bias = measurable.verticalBias
        val top = measurable.topAnchor
        var start = top.target.finalValue()
        val bottom = measurable.bottomAnchor
        var end = bottom.target.finalValue()
        val marginStart = top.margin() + start
        val marginEnd = end - bottom.margin()
        if (start == end) {
            bias = 0.5f
        } else {
            start = marginStart
            end = marginEnd
        }
        val size = measurable.height()
        var space = end - start - size
        if (start > end) {
            space = start - end - size
        }
        val offset = (if (space > 0) bias * space + 0.5f else bias * space).toInt()
        var begin = start + offset
        var finish = begin + size
        // Reversed anchors place the widget backwards from start, so begin moves down by the
        // offset and finish ends below begin.
        if (start > end) {
            begin = start - offset
            finish = begin - size
        }
        measurable.setFinalVertical(begin, finish)
        applyVerticalAnchors(mode + 1, measurable, child)
    }

    /** Resolves the vertical size and position of a match-constraint widget between its anchors. */
    @JvmStatic
    fun applyVerticalDimension(mode: Int, measurable: Measurable, child: MeasureCallback, widget: Measurable) {
        val bias = widget.verticalBias
        val top = widget.topAnchor
        val topValue = top.target.finalValue()
        val start = top.margin() + topValue
        val bottom = widget.bottomAnchor
        val end = bottom.target.finalValue() - bottom.margin()
        if (end >= start) {
            var size = widget.height()
            // 8 marks a widget that is gone
            if (widget.visibility != 8) {
                val matchMode = widget.verticalMatchMode
                if (matchMode == 2) {
                    // Mode 2 takes the vertical bias as the share of the parent height, halved, as
                    // on the horizontal axis.
                    size = (bias * 0.5f * (if (measurable is WidgetContainer) measurable.height() else measurable.parent.height())).toInt()
                } else if (matchMode == 0) {
                    size = end - start
                }
                // Minimum first and maximum last, so a conflicting maximum wins; a maximum of 0 or
                // less means no limit.
                size = Math.max(widget.minMatchHeight, size)
                val maxHeight = widget.maxMatchHeight
                if (maxHeight > 0) {
                    size = Math.min(maxHeight, size)
                }
            }
            val position = start + (bias * (end - start - size) + 0.5f).toInt()
            widget.setFinalVertical(position, size + position)
            applyVerticalAnchors(mode + 1, widget, child)
        }
    }

    @JvmStatic
    fun AnnotationList.toTypeAttributes(): TypeAttributeSet {
        val attributes: TypeAttributeSet
        // An empty list maps to the shared empty set rather than building a new one.
        if (isEmpty()) {
            attributes = TypeAttributeSet.empty
        } else {
            val list = Lists.listOf(AnnotationsAttribute(this))
            attributes = TypeAttributeSetFactory.create(list)
        }
        return attributes
    }


    @JvmField
    val defaultCurrency = x3.b_2()

    @JvmStatic
    fun kotlinToJavaClass(descriptor: gi.m_2): Class<*>? {
        // Only descriptors that are gi.g_2 and pass hj.h_2.b get a class. If the lookup then
        // fails, s1_2 is thrown rather than returning null.
        return if (descriptor is gi.g_2 && hj.h_2.b(descriptor)) {
            z1_2.k(descriptor) ?: throw s1_2(
                "Class object for the class " + descriptor.name + " cannot be found (classId=" +
                    lj.c_2.f(descriptor) + ")"
            )
        } else {
            null
        }
    }

    @JvmStatic
    fun typeToJavaClass(type: z_2): Class<*>? {
        val classLiteralValue = kotlinToJavaClass(type.y0().a()) ?: return null
        // If k1_2.f fails, the class is returned as is. Otherwise the result depends on the type
        // from hj.h_2.h.
        return if (!k1_2.f(type)) {
            classLiteralValue
        } else {
            val underlyingType = hj.h_2.h(type) ?: return null
            if (k1_2.f(underlyingType) || di.l_2.H(underlyingType)) null else classLiteralValue
        }
    }
}
