/*
 * Supplies the bodies of several one-argument lambdas: box child placement, drawing of an animated
 * checkbox, syncing a MapKit map view with zone and camera state, and building two lazy lists, one
 * for an order detail sheet and one for an item list. Each kind reads the six untyped slots
 * through casts, so the caller must fill them in the order that kind expects; a wrong type can
 * fail with a ClassCastException when the lambda runs. Kind 2 resets each observable flag it acts
 * on, so a flag triggers its action once per set.
 */
package app.ui.compose2

import android.graphics.Path
import androidx.lifecycle.Lifecycle
import app.actions.ActionHandler
import app.address.GeoCoordinate
import app.address.GeoPoint
import app.address.ZoneItem2
import app.appbar.AppBarLambda
import app.basket2.ComposeLambda
import app.basket2.ListItemMapper
import app.chat.ui.ChatLambdaSelector
import app.collections.CollectionUtils
import app.control.Controller
import app.control.ControllerState
import app.controls.CheckboxDimens
import app.controls.CheckmarkState
import app.courier.CourierStyles
import app.courier.DetailOrderViewModel
import app.courier.OrderDetailSheetLambda
import app.courier.OrderItemLambda
import app.courier.OrderStatusItemLambda
import app.delivery.MapViewHelper
import app.di.DiComponent
import app.drawing.DrawScope
import app.drawing.FillStyle
import app.drawing.StrokeStyle
import app.geometry.CanvasSize
import app.graphics.Color
import app.graphics.OvalPath
import kotlinx.collections.immutable.ImmutableList as ItemList
import app.lambdas.TextStyle
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import app.markers.OrderDelivery
import app.markers.OrderEvent
import app.markers.OrderNearby
import app.math.MathUtils
import app.navigation2.SwitchLambda
import app.order2.DetailOrder
import app.obtatec.OrderProvider
import app.profile3.ProfileUtils
import app.profileedit.SlideSpecs
import app.tasks.LazyListBuilder
import app.tasks.LazyListScope
import animation2.ComposeLambda2
import app.ui.compose.InstaLoadingLazyListLambda
import app.ui.menu.Providers
import app.nav.MultiCaseLambda
import androidx.compose.runtime.State as CompositionState
import androidx.compose.runtime.MutableState as ObservableValue
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.LinearRing
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polygon
import com.yandex.mapkit.mapview.MapView
import java.util.ArrayList
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// Shared body of several lambdas; [kind] selects which one runs.
class LazyContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(src: Any?): Any? {
        return when (kind) {
            0 -> {
                val placementScope = src as PlacementScope
                val placeables = first as Array<Placeable?>
                val measurables = second as List<Measurable>
                val measureScope = third as MeasureScope
                val wrapContentWidth = fourth as Ref.IntRef
                val wrapContentHeight = fifth as Ref.IntRef
                val boxMeasurePolicy = sixth as BoxMeasurePolicy
                // The index i keeps each placeable paired with the measurable at the same
                // position. The slots come from BoxMeasurePolicy, which fills all of them; an
                // empty slot would throw at the non-null cast.
                var i = 0
                for (placeable in placeables) {
                    // Every child is aligned within the final wrap-content width and height, using
                    // the policy's alignment and the current layout direction.
                    BoxLayouts.placeInBox(placementScope, placeable as Placeable, measurables[i], measureScope.getLayoutDirection(), wrapContentWidth.element, wrapContentHeight.element, boxMeasurePolicy.alignment)
                    i++
                }
                Unit
            }
            1 -> {
                val layoutScope = src as DrawScope
                // The stroke width is floored to whole pixels, e.g. 2.75 px becomes 2, giving a
                // half width of 1 that is used to inset the outline.
                val radiusPx = Math.floor(layoutScope.toPx(CheckboxDimens.radiusStart).toDouble()).toFloat()
                val startColor = ((second as CompositionState).getValue() as Color).value
                val endColor = ((third as CompositionState).getValue() as Color).value
                val radiusEndPx = layoutScope.toPx(CheckboxDimens.radiusEnd)
                val radiusHalfPx = radiusPx / 2.0f
                val strokeStyle = StrokeStyle(radiusPx, 0f, 0, 0, 30)
                val size = CanvasSize.minDimension(layoutScope.getSize())
                // When the start and end colors are equal, one filled rounded square of the full
                // minimum dimension is drawn with corner radius radiusEndPx; otherwise a fill and
                // an outline are drawn separately.
                if (Color.valuesEqual(startColor, endColor)) {
                    DrawScope.drawRoundRect(layoutScope, startColor, 0L, com.bumptech.glide.c_2.r(size, size), ProfileUtils.packTwoFloats(radiusEndPx, radiusEndPx), FillStyle.fill, 226)
                } else {
                    // The fill is inset by the stroke width on each side, and its corner radius
                    // shrinks by the same amount, clamped at 0. With size 40, stroke 2 and
                    // radiusEndPx 4, it starts at (2, 2), gets 36 as both size arguments and has
                    // corner radius 2.
                    DrawScope.drawRoundRect(
                        layoutScope,
                        startColor,
                        MathUtils.offsetOf(radiusPx, radiusPx),
                        com.bumptech.glide.c_2.r(size - 2 * radiusPx, size - 2 * radiusPx),
                        ProfileUtils.packTwoFloats(Math.max(0f, radiusEndPx - radiusPx), Math.max(0f, radiusEndPx - radiusPx)),
                        FillStyle.fill, 224
                    )
                    // The outline is inset by half the stroke width, so the stroke, centred on its
                    // path, covers the outer ring. With the same numbers it starts at (1, 1), gets
                    // 38 as both size arguments and has corner radius 3.
                    DrawScope.drawRoundRect(
                        layoutScope,
                        endColor,
                        MathUtils.offsetOf(radiusHalfPx, radiusHalfPx),
                        com.bumptech.glide.c_2.r(size - radiusPx, size - radiusPx),
                        ProfileUtils.packTwoFloats(radiusEndPx - radiusHalfPx, radiusEndPx - radiusHalfPx),
                        strokeStyle, 224
                    )
                }
                val checkColor = ((fourth as CompositionState).getValue() as Color).value
                val progress = ((fifth as CompositionState).getValue() as Number).toFloat()
                val boxProgress = ((sixth as CompositionState).getValue() as Number).toFloat()
                val state = first as CheckmarkState
                val strokeStyle2 = StrokeStyle(radiusPx, 0f, 2, 0, 26)
                val size2 = CanvasSize.minDimension(layoutScope.getSize())
                // The checkmark's middle and right points slide towards the centre as boxProgress
                // goes from 0 to 1. At 0 the points are (0.2, 0.5), (0.4, 0.7) and (0.8, 0.3)
                // times the size; at 1 all three lie on the line y = 0.5.
                val x1 = MathUtils.lerp(0.4f, 0.5f, boxProgress)
                val y1 = MathUtils.lerp(0.7f, 0.5f, boxProgress)
                val x2 = MathUtils.lerp(0.5f, 0.5f, boxProgress)
                val y2 = MathUtils.lerp(0.3f, 0.5f, boxProgress)
                // The start path is reset and rebuilt on every draw, so no segments carry over
                // from an earlier frame.
                val startPoint = state.start as OvalPath
                startPoint.reset()
                // x2 is always 0.5, since both lerp ends are equal, so the start point's vertical
                // coordinate is fixed at half the size.
                startPoint.path.moveTo(0.2f * size2, x2 * size2)
                startPoint.path.lineTo(x1 * size2, y1 * size2)
                startPoint.path.lineTo(0.8f * size2, y2 * size2)
                val startPath = state.start
                val pathMeasure = state.pathMeasure
                val androidPath: Path? = if (startPath != null) {
                    if (startPath !is OvalPath) {
                        throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
                    }
                    startPath.path
                } else {
                    null
                }
                // The measured path is the full checkmark. The reset dest path then receives only
                // the part from 0 to progress times its length, e.g. progress 0.5 draws the first
                // half.
                pathMeasure.measure.setPath(androidPath, false)
                val destPath = state.dest
                (destPath as OvalPath).reset()
                pathMeasure.getSegment(0f, pathMeasure.measure.length * progress, destPath)
                // The partial checkmark is stroked in the check colour with the floored stroke
                // width.
                DrawScope.drawPath(layoutScope, state.dest, checkColor, strokeStyle2, 52)
                Unit
            }
            2 -> {
                val mapView = src as MapView
                val shouldInitializePolygons = third as ObservableValue<Boolean>
                // Polygons are rebuilt only while the flag is set and the zone list is non-empty.
                // The map's objects are cleared first so zones are not drawn twice. The flag is
                // reset only after drawing, so an empty list leaves it set for a later pass.
                if (shouldInitializePolygons.getValue()) {
                    val zones = first as ItemList
                    if (!zones.isEmpty()) {
                        val mapObjectCollection = mapView.getMap().getMapObjects()
                        mapObjectCollection.clear()
                        for (zone in zones as Iterable<ZoneItem2>) {
                            val polygonPoints = ArrayList<Point>(CollectionUtils.sizeOrDefault(zone.areaPoints, 10))
                            for (areaPoint in zone.areaPoints as Iterable<GeoPoint>) {
                                polygonPoints.add(Point(areaPoint.latitude, areaPoint.longitude))
                            }
                            val isActive = zone.active
                            // Active zones get one fill and stroke colour pair and inactive zones
                            // another. Each polygon has a single outer ring and no holes, and is
                            // stroked 4 units wide.
                            val fillColor = if (isActive) 872401920 else 335544320
                            val strokeColor = if (isActive) -13312 else -7763575
                            val linearRing = LinearRing(polygonPoints)
                            val polygonMapObject = mapObjectCollection.addPolygon(Polygon(linearRing, emptyList()))
                            polygonMapObject.setFillColor(fillColor)
                            polygonMapObject.setStrokeWidth(4.0f)
                            polygonMapObject.setStrokeColor(strokeColor)
                        }
                        shouldInitializePolygons.setValue(false)
                    }
                }
                val shouldMoveToDefaultLocation = fourth as ObservableValue<Boolean>
                // The default camera move runs once per set flag, at zoom 10, and then clears the
                // flag.
                if (shouldMoveToDefaultLocation.getValue()) {
                    MapViewHelper.moveToPoint(mapView, 55.7516699, 37.6107091, 10.0f)
                    shouldMoveToDefaultLocation.setValue(false)
                }
                val shouldMoveToUserLocation = fifth as ObservableValue<Boolean>
                // The move to the user's location waits for a non-null coordinate. The flag stays
                // set until one arrives, and then the camera goes there at zoom 17.
                if (shouldMoveToUserLocation.getValue()) {
                    val userCoordinate = second as GeoCoordinate?
                    if (userCoordinate != null) {
                        MapViewHelper.moveToPoint(mapView, userCoordinate.latitude, userCoordinate.longitude, 17.0f)
                        shouldMoveToUserLocation.setValue(false)
                    }
                }
                val event = sixth as ObservableValue<Lifecycle.Event?>
                // A pending lifecycle event is consumed once: ON_START starts MapKit and the view,
                // ON_STOP stops both, and any other event is cleared without action.
                if (event.getValue() != null) {
                    if (event.getValue() == Lifecycle.Event.ON_START) {
                        MapKitFactory.getInstance().onStart()
                        mapView.onStart()
                    } else if (event.getValue() == Lifecycle.Event.ON_STOP) {
                        MapKitFactory.getInstance().onStop()
                        mapView.onStop()
                    }
                    event.setValue(null)
                }
                Unit
            }
            3 -> {
                // Kind 3 builds the order detail sheet. The entries follow the sequence of the
                // calls below, with optional sections guarded by the order's flags and status.
                val orderDetailSheetState = src as LazyListScope
                LazyListScope.addItem(orderDetailSheetState, CourierStyles.firstStyle)
                val detailOrder = first as DetailOrder
                val viewModel = second as DetailOrderViewModel
                val composerState = fifth as CompositionState
                val coroutineScope = third as OrderProvider
                val lambda1 = AppBarLambda(detailOrder, 15, viewModel)
                LazyListScope.addItem(orderDetailSheetState, TextStyle(lambda1, true, -1826418435))
                val orderItemLambda = OrderItemLambda(detailOrder, 3)
                LazyListScope.addItem(orderDetailSheetState, TextStyle(orderItemLambda, true, 2125665052))
                val orderStatusItemLambda = OrderStatusItemLambda(coroutineScope, detailOrder, 0)
                LazyListScope.addItem(orderDetailSheetState, TextStyle(orderStatusItemLambda, true, 1782781243))
                // The courier section appears only when the partner differs from the one excluded
                // value and the status is OrderNearby or OrderDelivery; the fourth slot is cast
                // only on this path.
                if (detailOrder.partner != "samokat" && (detailOrder.orderStatus is OrderNearby || detailOrder.orderStatus is OrderDelivery)) {
                    val tabRowScopeImpl = ComposeLambda(detailOrder, fourth as DiComponent, composerState, 9)
                    LazyListScope.addItem(orderDetailSheetState, TextStyle(tabRowScopeImpl, true, -348563359))
                }
                // An OrderEvent status adds CourierStyles.secondStyle and one row per event from
                // the provider state, keyed through ChatLambdaSelector.eventKeys.
                if (detailOrder.orderStatus is OrderEvent) {
                    LazyListScope.addItem(orderDetailSheetState, CourierStyles.secondStyle)
                    val events = Providers.stateOf(composerState).events
                    val lambda2 = ListItemMapper(10, events, ChatLambdaSelector.eventKeys)
                    val lambda3 = SwitchLambda(events, sixth as ActionHandler, viewModel, 7)
                    (orderDetailSheetState as LazyListBuilder).items(events.size, null, lambda2, TextStyle(lambda3, true, -632812321))
                }
                // The details entry is skipped while the provider state's details value is null.
                if (Providers.stateOf(composerState).details.value != null) {
                    val lambda4 = OrderDetailSheetLambda(composerState, viewModel, 2)
                    LazyListScope.addItem(orderDetailSheetState, TextStyle(lambda4, true, -377375488))
                }
                LazyListScope.addItem(orderDetailSheetState, CourierStyles.thirdStyle)
                val lambda5 = ChatLambdaSelector.itemKeys
                // One row per order item, counted from detailOrder.items and keyed through
                // ChatLambdaSelector.itemKeys.
                val orderItems = detailOrder.items
                val lambda6 = ListItemMapper(11, orderItems, lambda5)
                val lambda7 = androidx.navigation.compose.r_2(orderItems, 5, coroutineScope)
                val lazyListBuilder = orderDetailSheetState as LazyListBuilder
                lazyListBuilder.items(orderItems.size, null, lambda6, TextStyle(lambda7, true, -632812321))
                // Two entries are optional: the ComposeLambda2 entry when
                // canChangeAppliancesNumber is set, and the cancel entry further down when
                // canCancel is set.
                if (detailOrder.canChangeAppliancesNumber) {
                    val composeLambda2 = ComposeLambda2(coroutineScope, detailOrder, composerState, viewModel, 9)
                    LazyListScope.addItem(orderDetailSheetState, TextStyle(composeLambda2, true, -1110064671))
                }
                val orderStatusItemLambda2 = OrderStatusItemLambda(coroutineScope, detailOrder, 1)
                LazyListScope.addItem(orderDetailSheetState, TextStyle(orderStatusItemLambda2, true, 1097013625))
                val orderItemLambda2 = OrderItemLambda(detailOrder, 0)
                LazyListScope.addItem(orderDetailSheetState, TextStyle(orderItemLambda2, true, 754129816))
                val orderItemLambda3 = OrderItemLambda(detailOrder, 1)
                LazyListScope.addItem(orderDetailSheetState, TextStyle(orderItemLambda3, true, 411246007))
                val orderItemLambda4 = OrderItemLambda(detailOrder, 2)
                LazyListScope.addItem(orderDetailSheetState, TextStyle(orderItemLambda4, true, 68362198))
                if (detailOrder.canCancel) {
                    val orderDetailSheetLambda = OrderDetailSheetLambda(composerState, viewModel, 1)
                    LazyListScope.addItem(orderDetailSheetState, TextStyle(orderDetailSheetLambda, true, -1452948480))
                }
                LazyListScope.addItem(orderDetailSheetState, CourierStyles.fourthStyle)
                Unit
            }
            else -> {
                // The remaining kinds build a list of three SlideSpecs entries, one row per item
                // in the first slot, and two trailing entries tied to the selected state. The
                // fifth and sixth slots must hold a mutable state and a one-argument function.
                val orderDetailSheetState = src as LazyListScope
                LazyListScope.addItem(orderDetailSheetState, SlideSpecs.slideIn)
                LazyListScope.addItem(orderDetailSheetState, SlideSpecs.slideOut)
                val state = second as ObservableValue<Any?>
                val items = first as ItemList
                val route = third as Controller
                val controller = fourth as ControllerState
                // composeLambda3 is not added itself; it is passed into the SwitchLambda used for
                // each row.
                val composeLambda3 = MultiCaseLambda(state, items, route, controller, 13)
                LazyListScope.addItem(orderDetailSheetState, SlideSpecs.slideBack)
                val specs = items.size
                val composeLambda4 = InstaLoadingLazyListLambda(28, items)
                val lambda8 = SwitchLambda(items, composeLambda3, state, 11)
                (orderDetailSheetState as LazyListBuilder).items(specs, null, composeLambda4, TextStyle(lambda8, true, -1091073711))
                val selectedState = fifth as ObservableValue<Any?>
                val toMoveLambda = ComposeLambda2(selectedState, route, items, state, 10)
                LazyListScope.addItem(orderDetailSheetState, TextStyle(toMoveLambda, true, -631700379))
                val onSelect = sixth as Function1<Any?, Any?>
                val yandexMapMarketingTracker = ComposeLambda2(state, items, selectedState, onSelect, 11)
                LazyListScope.addItem(orderDetailSheetState, TextStyle(yandexMapMarketingTracker, true, 1622591812))
                Unit
            }
        }
    }

}
