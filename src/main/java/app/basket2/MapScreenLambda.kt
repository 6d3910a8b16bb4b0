/*
 * One function object whose mode selects between two separate jobs, and the seven constructor
 * values mean different things in each. Mode 0 takes a LazyListScope and appends the basket
 * screen's rows in a fixed order. Each row gets the screen State and the view model through a
 * composable lambda wrapper. Any other mode takes a MapView, forwards a pending start or stop
 * event, places or moves the markers, and moves the camera to frame both locations. The map branch
 * shares state with its caller through MutableState holders that it reads and writes back.
 */
package app.basket2

import android.widget.FrameLayout
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.Lifecycle
import animation2.ComposeLambda2
import app.animation.ContentAnimation
import app.catalog.CatalogTransform
import app.functions.ComposeLambda
import app.geo.MapMarkerLocation
import app.lists.ListItemContent
import app.nav.NavState
import app.screen.events2.BasketScreenState
import app.sections.SectionContent
import com.bumptech.glide.d_2
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.ui_view.ViewProvider
import deps.Dependencies
import di.PromoSheetHost
import kotlin.jvm.internal.Lambda

/**
 * The constructor values are untyped and cast inside each mode, so a value of the wrong type for
 * the selected mode fails with ClassCastException when the function is invoked.
 */
class MapScreenLambda(
    val composable2: Any?,
    val composable3: Any?,
    val composable4: Any?,
    val composable5: Any?,
    val composable6: Any?,
    val composable7: Any?,
    val composable8: Any?,
    val mode: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Casts to generic types such as State<BasketScreenState> check only the raw type at runtime,
     * so a wrong type argument only fails later, where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?): Any? {
        // Only 0 selects the list builder; every other value runs the map branch.
        when (mode) {
            0 -> {
                // Builds the basket list content, section by section.
                val scope = param as LazyListScope
                // Rows receive the State itself, so they can read its latest value when they
                // compose. The counts and null checks below, by contrast, use the value as it is
                // while the list is built.
                val uiState = composable2 as State<BasketScreenState>
                val viewModel = composable3 as BasketViewModel
                scope.item(
                    content = composableLambdaInstance(174992155, true, SectionContent(uiState, 1))
                        as @Composable LazyItemScope.() -> Unit
                )
                scope.item(
                    content = composableLambdaInstance(903259012, true, BasketItemContent(uiState, viewModel, 2))
                        as @Composable LazyItemScope.() -> Unit
                )
                val recommendations = d_2.F(uiState).recommendations
                val navState = composable4 as NavState
                // A null key makes the lazy list key these rows by position. The recommendation
                // count is taken once here, and each row is then indexed into the same list.
                scope.items(
                    recommendations.size,
                    null,
                    ListContentType(0, recommendations, CatalogTransform.RECOMMENDATION_CONTENT_TYPE)
                        as (Int) -> Any?,
                    composableLambdaInstance(-632812321, true, ListItemContent(recommendations, navState, viewModel, 2))
                        as @Composable LazyItemScope.(Int) -> Unit
                )
                scope.item(
                    content = composableLambdaInstance(
                        -224117533,
                        true,
                        BasketBlockContent(composable5 as ContentAnimation, uiState, viewModel, 2)
                    ) as @Composable LazyItemScope.() -> Unit
                )
                val sheetHost = composable6 as PromoSheetHost
                scope.item(
                    content = composableLambdaInstance(-1351494078, true, BasketHostContent(sheetHost, uiState, viewModel, 1))
                        as @Composable LazyItemScope.() -> Unit
                )
                // This count is fixed until the list content is built again.
                val items = uiState.value.items
                val dependencies = composable7 as Dependencies
                // This row lambda uses the same composable key as the recommendations rows but a
                // different list, dependency and tag 3. NO_CONTENT_TYPE is kind 0 of
                // UiStateTransform, whose invoke returns null for any argument.
                scope.items(
                    items.size,
                    null,
                    ListContentType(1, items, UiStateTransform.NO_CONTENT_TYPE) as (Int) -> Any?,
                    composableLambdaInstance(-632812321, true, ListItemContent(items, dependencies, viewModel, 3))
                        as @Composable LazyItemScope.(Int) -> Unit
                )
                scope.item(
                    content = composableLambdaInstance(1816096673, true, BasketBlockContent(dependencies, uiState, viewModel, 3))
                        as @Composable LazyItemScope.() -> Unit
                )
                val notice = uiState.value.notice
                // The notice row is added only while the state holds a notice. When there is none,
                // no slot is added and every later row moves up one index.
                if (notice != null) {
                    scope.item(
                        content = composableLambdaInstance(381903900, true, ComposeLambda(notice, 7, viewModel))
                            as @Composable LazyItemScope.() -> Unit
                    )
                }
                // Here composable8 is a String, while the map branch reads the same slot as a
                // MutableState<Number>.
                scope.item(
                    content = composableLambdaInstance(
                        688720128,
                        true,
                        ComposeLambda2(composable8 as String, dependencies, uiState, viewModel, 5)
                    ) as @Composable LazyItemScope.() -> Unit
                )
                // This is a second row from the same sheet host, tagged 0 where the earlier one is
                // tagged 1.
                scope.item(
                    content = composableLambdaInstance(-438656417, true, BasketHostContent(sheetHost, uiState, viewModel, 0))
                        as @Composable LazyItemScope.() -> Unit
                )
                // Like the notice, the banner row exists only when the banner is present.
                val sockBanner = uiState.value.bannerState.sockBanner
                if (sockBanner != null) {
                    scope.item(
                        content = composableLambdaInstance(-1109601218, true, BasketBlockContent(sockBanner, uiState, viewModel, 1))
                            as @Composable LazyItemScope.() -> Unit
                    )
                }
                // The last two rows use the same wrapper as the second row, with tags 0 and 1.
                scope.item(
                    content = composableLambdaInstance(-1566032962, true, BasketItemContent(uiState, viewModel, 0))
                        as @Composable LazyItemScope.() -> Unit
                )
                scope.item(
                    content = composableLambdaInstance(1601557789, true, BasketItemContent(uiState, viewModel, 1))
                        as @Composable LazyItemScope.() -> Unit
                )
                return Unit
            }
            else -> {
                val mapView = param as MapView
                // Forwards a pending lifecycle event to MapKit and the view, then clears it.
                val lifecycleEvent = composable6 as MutableState<Lifecycle.Event?>
                // Only a non-null event is handled. ON_START and ON_STOP reach both MapKit and the
                // view, and any other event is dropped. The value is then reset to null, so each
                // event is forwarded once however often this branch runs.
                if (lifecycleEvent.value != null) {
                    if (lifecycleEvent.value == Lifecycle.Event.ON_START) {
                        MapKitFactory.getInstance().onStart()
                        mapView.onStart()
                    } else if (lifecycleEvent.value == Lifecycle.Event.ON_STOP) {
                        MapKitFactory.getInstance().onStop()
                        mapView.onStop()
                    }
                    lifecycleEvent.value = null
                }
                val mapObjects: MapObjectCollection = mapView.map.mapObjects
                val placemark = composable7 as MutableState<PlacemarkMapObject?>
                val from = composable2 as MapMarkerLocation
                val to = composable4 as MapMarkerLocation
                // Both markers are added only when no placemark is stored and the number state
                // equals 2. Otherwise the safe call below moves an existing marker, or does
                // nothing if there is none yet.
                if (placemark.value == null && (composable8 as MutableState<Number>).value.toInt() == 2) {
                    // Only the start marker's handle is stored, so later passes can move it.
                    placemark.value = mapObjects.addPlacemark(
                        Point(from.latitude, from.longitude),
                        ViewProvider(composable3 as FrameLayout)
                    )
                    // This marker's handle is discarded, so this code never moves it afterwards.
                    mapObjects.addPlacemark(
                        Point(to.latitude, to.longitude),
                        ViewProvider(composable5 as FrameLayout)
                    )
                } else {
                    placemark.value?.geometry = Point(from.latitude, from.longitude)
                }
                val points = listOf(
                    Point(from.latitude, from.longitude),
                    Point(to.latitude, to.longitude)
                )
                // Fits both points on screen, then zooms out by half a level.
                val minLatitude = points.minByOrNull { it.latitude }?.latitude ?: 0.0
                // With exactly two points, min and max are just the smaller and larger coordinate,
                // and the 0.0 fallbacks never apply. For example, (55.75, 37.60) and (55.70,
                // 37.65) give the corners (55.70, 37.60) and (55.75, 37.65).
                val maxLatitude = points.maxByOrNull { it.latitude }?.latitude ?: 0.0
                val minLongitude = points.minByOrNull { it.longitude }?.longitude ?: 0.0
                val maxLongitude = points.maxByOrNull { it.longitude }?.longitude ?: 0.0
                // The map computes the camera position that fits this box on screen.
                val position = mapView.map.cameraPosition(
                    Geometry.fromBoundingBox(
                        BoundingBox(Point(minLatitude, minLongitude), Point(maxLatitude, maxLongitude))
                    )
                )
                // Target, azimuth and tilt are kept and only the zoom changes, for example a
                // fitted 14.0 becomes 13.5. The move is a linear animation lasting 0.5 seconds,
                // with no completion callback.
                mapView.map.move(
                    CameraPosition(position.target, position.zoom - 0.5f, position.azimuth, position.tilt),
                    Animation(Animation.Type.LINEAR, 0.5f),
                    null
                )
                return Unit
            }
        }
    }
}
